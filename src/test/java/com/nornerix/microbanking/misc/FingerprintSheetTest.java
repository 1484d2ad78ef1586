/*
 * Drives the login fingerprint sheet (InittalFingerprint) and the payment sheet
 * (FingerPrintDialogFragment) under Robolectric, against a BankServer that TestBank starts and
 * logs into before each test and stops after it. showSheet fakes a ready device: sensor hardware,
 * one enrolled finger, a secure keyguard, the fingerprint permission and the key store provider.
 * It then shows the login sheet over a bare activity, with a listener that records every callback
 * in heard. Tests fire success or failure on the ShadowFingerprintManager and idle the main looper
 * so the callbacks run before the asserts on heard or on toasts. The sensor field is set only by
 * showSheet, so showSheet must run before any authentication call.
 */
package com.nornerix.microbanking.misc;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.app.KeyguardManager;
import android.content.Context;
import android.hardware.fingerprint.FingerprintManager;
import android.os.Looper;

import androidx.appcompat.app.AppCompatActivity;

import com.nornerix.microbanking.TestBank;
import com.nornerix.microbanking.message_dialogs.FingerPrintDialogFragment;
import com.nornerix.microbanking.message_dialogs.InittalFingerprint;
import com.nornerix.microbanking.persitance.TmkSharedPreferences;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowFingerprintManager;
import org.robolectric.shadows.ShadowServiceManager;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import androidkeystore.AndroidKeyStoreProvider;
import bankserver.BankServer;

/** The fingerprint sheets: a match hands over the stored mPIN once fingerprint login is on, a wrong finger says so. */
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
        TestBank.stop(server);
    }

    private ShadowFingerprintManager sensor;
    /**
     * Callback log in arrival order: a PIN success is stored as "pin " plus the PIN and a failure
     * as its message. Its toString gives the bracketed, comma-separated list the tests compare
     * against.
     */
    private final List<String> heard = new ArrayList<>();

    /** A device with an enrolled finger and the sheet shown over a plain activity. */
    private void showSheet() {
        Application app = RuntimeEnvironment.getApplication();
        // Shadow.extract returns the Robolectric shadow behind the app's FingerprintManager. The
        // tests later fire authenticationSucceeds and authenticationFails on this same instance,
        // which is the one the sheet listens to.
        sensor = Shadow.extract(app.getSystemService(FingerprintManager.class));
        sensor.setIsHardwareDetected(true);
        sensor.setDefaultFingerprints(1);
        shadowOf(app.getSystemService(KeyguardManager.class)).setIsKeyguardSecure(true);
        shadowOf(app).grantPermissions(Manifest.permission.USE_FINGERPRINT);
        // Installed before the sheet is shown, so the provider is already registered when the
        // sheet starts.
        AndroidKeyStoreProvider.install();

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

            // Left empty because no test here checks the use-mPIN path of this sheet.
            @Override
            public void onUsemPin() {
            }
        });
        sheet.show(host.getSupportFragmentManager(), "");
        // Idling commits the show transaction, so the sheet is attached and listening before any
        // test fires the sensor.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void aMatchHandsTheStoredPinToTheListener() {
        // Set before the sheet is shown. The PIN the listener receives is expected to equal
        // TestBank.PIN, which this test takes as stored by the login in setUp.
        preferences().setFingerPrintLoginEnableClicked(true);
        showSheet();
        // A failure and then a success, so heard ends as [Sorry , Unable to match the finger
        // print, pin <TestBank.PIN>]: the mismatch message first, then the PIN entry.
        sensor.authenticationFails();
        sensor.authenticationSucceeds();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("[Sorry , Unable to match the finger print, pin " + TestBank.PIN + "]", heard.toString());
    }

    @Test
    public void aMatchHandsNoPinOnWhileFingerprintLoginIsOffOrItsPinIsMissing() {
        // The login flag is never set here, so a success only raises the toast.
        showSheet();
        sensor.authenticationSucceeds();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("Enable fingerprint first!", ShadowToast.getTextOfLatestToast());

        preferences().setFingerPrintLoginEnableClicked(true);
        // Second case: the login flag is on but the stored PIN is cleared, and the same toast
        // follows.
        preferences().setMpinForEnableBiometric(null);
        // Without this reset, the toast from the first case has the same text and would satisfy
        // the next assert even if no new toast were shown.
        ShadowToast.reset();
        sensor.authenticationSucceeds();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("Enable fingerprint first!", ShadowToast.getTextOfLatestToast());
        // heard stays empty across both cases, so onPinAccessSuccess was never reached.
        assertEquals("[]", heard.toString());
    }

    @Test
    public void bothSheetsSayTheScannerIsMissingWhereTheDeviceHasNoFingerprintService() {
        // Marked unavailable before any activity is built, so both sheets find no fingerprint
        // service.
        ShadowServiceManager.setServiceAvailability(Context.FINGERPRINT_SERVICE, false);
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        InittalFingerprint.getInstance().show(host.getSupportFragmentManager(), "login");
        FingerPrintDialogFragment.newInstance("").show(host.getSupportFragmentManager(), "payment");
        shadowOf(Looper.getMainLooper()).idle();
        // Three toasts across the two sheets, and the last of them reads that the scanner is
        // missing.
        assertEquals(3, ShadowToast.shownToastCount());
        assertEquals("Fingerprint Scanner not detected in Device", ShadowToast.getTextOfLatestToast());
    }

    private TmkSharedPreferences preferences() {
        return new TmkSharedPreferences(RuntimeEnvironment.getApplication());
    }
}
