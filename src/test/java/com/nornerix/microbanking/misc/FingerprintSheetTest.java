package com.nornerix.microbanking.misc;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.app.KeyguardManager;
import android.hardware.fingerprint.FingerprintManager;
import android.os.Looper;

import androidx.appcompat.app.AppCompatActivity;

import com.nornerix.microbanking.TestBank;
import com.nornerix.microbanking.message_dialogs.InittalFingerprint;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowFingerprintManager;

import java.util.ArrayList;
import java.util.List;

import androidkeystore.AndroidKeyStoreProvider;
import bankserver.BankServer;

/** The fingerprint sheet: a match hands over the stored mPIN, a wrong finger says so. */
@RunWith(RobolectricTestRunner.class)
public class FingerprintSheetTest {
    private BankServer server;

    @Before
    public void setUp() {
        server = TestBank.start();
        TestBank.login();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void aMatchHandsTheStoredPinToTheListener() {
        Application app = RuntimeEnvironment.getApplication();
        ShadowFingerprintManager sensor = Shadow.extract(app.getSystemService(FingerprintManager.class));
        sensor.setIsHardwareDetected(true);
        sensor.setDefaultFingerprints(1);
        shadowOf(app.getSystemService(KeyguardManager.class)).setIsKeyguardSecure(true);
        shadowOf(app).grantPermissions(Manifest.permission.USE_FINGERPRINT);
        AndroidKeyStoreProvider.install();

        final List<String> heard = new ArrayList<>();
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        InittalFingerprint sheet = InittalFingerprint.getInstance();
        sheet.setOnFingerPrintListener(new InittalFingerprint.OnFingerPrintListener() {
            @Override
            public void onPinAccessSuccess(String pin) {
                heard.add("pin " + pin);
            }

            @Override
            public void onPinAccessFaild(String msg) {
                heard.add(msg);
            }

            @Override
            public void onUsemPin() {
            }
        });
        sheet.show(host.getSupportFragmentManager(), "");
        shadowOf(Looper.getMainLooper()).idle();

        sensor.authenticationFails();
        sensor.authenticationSucceeds();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("[Sorry , Unable to match the finger print, pin " + TestBank.PIN + "]", heard.toString());
    }
}
