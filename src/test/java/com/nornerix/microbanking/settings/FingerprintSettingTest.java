/*
 * Covers turning on fingerprint use from the home's Fingerprint menu entry, against a BankServer
 * started and logged into for each test. openSheet fakes a ready device and checks that the
 * manifest requests USE_FINGERPRINT. It then opens the page through SettingsScreensTest.homeMenu,
 * submits TestBank.PIN, and asserts that the first child fragment is FingerPrintDialogFragment.
 * Tests then fire the shadow sensor, idle, and check the latest dialog's checkboxes, the
 * preferences, a toast or the page's child fragments. The sensor field is assigned only in
 * openSheet, so openSheet must be called first.
 */
package com.nornerix.microbanking.settings;

import android.Manifest;
import android.app.Application;
import android.app.KeyguardManager;
import android.content.pm.PackageManager;
import android.hardware.fingerprint.FingerprintManager;
import android.widget.CheckBox;
import android.widget.EditText;

import com.nornerix.microbanking.R;
import com.nornerix.microbanking.TestBank;
import com.nornerix.microbanking.main.MainActivity;
import com.nornerix.microbanking.message_dialogs.EnterPinDialogFragment;
import com.nornerix.microbanking.message_dialogs.FingerPrintDialogFragment;
import com.nornerix.microbanking.persitance.TmkSharedPreferences;
import com.nornerix.microbanking.settings.EnableDisableBiometric.BiometricEnableDisableFragment;

import java.util.Arrays;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowFingerprintManager;
import org.robolectric.shadows.ShadowToast;

import androidkeystore.AndroidKeyStoreProvider;
import bankserver.BankServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Fingerprint for login and payment, opened from the home's menu; the sensor is ShadowFingerprintManager. */
@RunWith(RobolectricTestRunner.class)
public class FingerprintSettingTest {

    BankServer server;
    /**
     * Opened on the application, the same store the app writes to, so the flags set by clicks can
     * be read back here.
     */
    TmkSharedPreferences preferences;
    ShadowFingerprintManager sensor;

    @Before
    public void setUp() {
        server = TestBank.start();
        TestBank.login();
        preferences = new TmkSharedPreferences(RuntimeEnvironment.getApplication());
    }

    @After
    public void tearDown() {
        TestBank.stop(server);
    }

    /** A device with an enrolled finger; the Fingerprint page of the home, PIN entered, its sheet open. */
    private BiometricEnableDisableFragment openSheet() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        FingerprintManager fingerprints = app.getSystemService(FingerprintManager.class);
        // The shadow of the same FingerprintManager the sheet uses, so later success calls reach
        // the sheet.
        sensor = Shadow.extract(fingerprints);
        sensor.setIsHardwareDetected(true);
        sensor.setDefaultFingerprints(1);
        shadowOf(app.getSystemService(KeyguardManager.class)).setIsKeyguardSecure(true);
        // A normal permission: a device grants it at install when the manifest asks for it.
        assertTrue(Arrays.asList(app.getPackageManager().getPackageInfo(app.getPackageName(),
                PackageManager.GET_PERMISSIONS).requestedPermissions).contains(Manifest.permission.USE_FINGERPRINT));
        // Granted on the application shadow after confirming that the manifest requests it.
        shadowOf(app).grantPermissions(Manifest.permission.USE_FINGERPRINT);
        AndroidKeyStoreProvider.install();

        // Opens the page through the shared helper in SettingsScreensTest, which selects the
        // home's menu entry and idles.
        MainActivity home = SettingsScreensTest.homeMenu("Fingerprint");
        BiometricEnableDisableFragment page = (BiometricEnableDisableFragment)
                home.getSupportFragmentManager().findFragmentById(android.R.id.content);
        ((EditText) page.getView().findViewById(R.id.edittextEnterPin)).setText(TestBank.PIN);
        // Submitting the PIN is what opens the fingerprint sheet, after the looper is idled.
        page.getView().findViewById(R.id.buttonSubmit).performClick();
        shadowOf(android.os.Looper.getMainLooper()).idle();
        // The sheet is added as a child of the page, not of the home.
        assertTrue(page.getChildFragmentManager().getFragments().get(0) instanceof FingerPrintDialogFragment);
        return page;
    }

    @Test
    public void fingerprintEnablesLoginAfterThePinAndAScan() throws Exception {
        openSheet();
        // A match after the PIN opens a dialog with login and payment checkboxes.
        sensor.authenticationSucceeds();
        shadowOf(android.os.Looper.getMainLooper()).idle();
        CheckBox login = ShadowDialog.getLatestDialog().findViewById(R.id.checkboxLogin);
        login.performClick();
        // Clicking the login box sets only the login flag; the payment flag stays off.
        assertTrue(preferences.getFingerPrintLoginEnableClicked());
        assertFalse(preferences.getFingerPrintPaymentEnableClicked());
    }

    @Test
    public void aScanWithoutTheStoredFingerprintPinHandsNoPinOn() throws Exception {
        openSheet();
        // The stored PIN is cleared after the sheet opens but before the scan, so the match has no
        // PIN to hand on.
        preferences.setMpinForEnableBiometric(null);
        sensor.authenticationSucceeds();
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertEquals("Enable fingerprint first!", ShadowToast.getTextOfLatestToast());
        // The latest dialog has no checkboxLogin, so the checkbox dialog never opened.
        assertNull(ShadowDialog.getLatestDialog().findViewById(R.id.checkboxLogin));
    }

    @Test
    public void useMpinClosesTheSheetAndAsksForThePin() throws Exception {
        BiometricEnableDisableFragment page = openSheet();
        FingerPrintDialogFragment sheet = (FingerPrintDialogFragment) page.getChildFragmentManager().getFragments().get(0);
        sheet.getView().findViewById(R.id.btn_use_mpin).performClick();
        // Advances the clock by a full second so delayed work runs: afterwards the sheet is gone
        // and the PIN dialog is the only child.
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1));
        assertEquals(1, page.getChildFragmentManager().getFragments().size());
        assertTrue(page.getChildFragmentManager().getFragments().get(0) instanceof EnterPinDialogFragment);
    }
}
