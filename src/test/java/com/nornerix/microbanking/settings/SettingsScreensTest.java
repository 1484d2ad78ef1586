/*
 * Walks the settings screens against a BankServer started and logged into for each test, using the
 * same TmkSharedPreferences the app writes to. homeMenu, which FingerprintSettingTest also uses,
 * builds MainActivity, fills a RoboMenu through onCreateOptionsMenu, and selects the entry whose
 * title matches. The tests cover the Settings list and its OTP validation row, language and SMS
 * mode, the tabbed SettingsFragment with account rows, the disclaimer, and the favourite account,
 * validation and tickets screens. tearDown puts back the locale and Constant.HAS_OTP_VERIFICATION,
 * because tests change them.
 */
package com.nornerix.microbanking.settings;

import android.Manifest;
import android.app.Application;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.Switch;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.afollestad.materialdialogs.MaterialDialog;
import com.nornerix.microbanking.R;
import com.nornerix.microbanking.TestBank;
import com.nornerix.microbanking.main.MainActivity;
import com.nornerix.microbanking.model.favrioute_account.FavriouteAccountActivity;
import com.nornerix.microbanking.persitance.TmkSharedPreferences;
import com.nornerix.microbanking.settings.beneficiary.BeneficiaryActivity;
import com.nornerix.microbanking.settings.changePin.ChangePinnActivity;
import com.nornerix.microbanking.settings.ticketsList.TicketsActivity;
import com.nornerix.microbanking.utility.Constant;
import com.nornerix.microbanking.utility.LocaleUtils;
import com.nornerix.microbanking.validationSettings.SettingValidation;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.fakes.RoboMenu;
import org.robolectric.shadows.ShadowDialog;

import java.util.Locale;

import bankserver.BankServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Settings menu, mode and language, tabbed settings, disclaimer, and the plain screens. */
@RunWith(RobolectricTestRunner.class)
public class SettingsScreensTest {

    BankServer server;
    TmkSharedPreferences preferences;
    Locale defaultLocale;

    @Before
    public void setUp() {
        // Captured before any test switches language, so tearDown can restore it.
        defaultLocale = Locale.getDefault();
        server = TestBank.start();
        TestBank.login();
        preferences = new TmkSharedPreferences(RuntimeEnvironment.getApplication());
    }

    @After
    public void tearDown() {
        TestBank.stop(server);
        // The app keeps these in static fields, which outlive the test.
        LocaleUtils.setLocale(null);
        Locale.setDefault(defaultLocale);
        Constant.HAS_OTP_VERIFICATION = false;
    }

    /** Opens the home and picks its menu entry with this title. */
    static MainActivity homeMenu(String title) {
        MainActivity home = Robolectric.buildActivity(MainActivity.class).setup().get();
        RoboMenu menu = new RoboMenu(home);
        // Fills the menu by hand, the way the framework would before an item is selected.
        home.onCreateOptionsMenu(menu);
        for (int i = 0; i < menu.size(); i++) {
            MenuItem item = menu.getItem(i);
            // contentEquals compares against the CharSequence title, which need not be a String.
            if (title.contentEquals(item.getTitle())) {
                home.onOptionsItemSelected(item);
                // Idled so whatever the selection starts, an activity or a fragment page, is in
                // place when the home is returned.
                shadowOf(android.os.Looper.getMainLooper()).idle();
                return home;
            }
        }
        // Fails the test with the missing title if no entry matches.
        throw new AssertionError("no home menu entry " + title);
    }

    @Test
    public void menuOpensEachScreenAndShowsValidationOnlyWithActiveOtpFeature() {
        MainActivity home = homeMenu("Settings");
        Intent next = shadowOf(home).getNextStartedActivity();
        assertEquals(SettingActivity.class.getName(), next.getComponent().getClassName());

        // An inactive transaction_otp feature: no validation row.
        Constant.HAS_OTP_VERIFICATION = false;
        // Kept so the stored features can be put back halfway through the test.
        String demoFeatures = preferences.getBankingServices();
        preferences.setBankingServices("[{\"uniqueIdentifier\":\"transaction_otp\",\"status\":\"Inactive\",\"type\":\"feature\"}]");
        SettingActivity settings = Robolectric.buildActivity(SettingActivity.class, next).setup().get();
        assertEquals(View.GONE, settings.binding.validationLayout.getVisibility());
        assertEquals("Settings", ((TextView) settings.findViewById(R.id.toolbar_title)).getText().toString());

        // The demo customer's active transaction_otp feature, stored at login, shows it.
        preferences.setBankingServices(demoFeatures);
        // Built again from the same intent, now with the restored features.
        settings = Robolectric.buildActivity(SettingActivity.class, next).setup().get();
        assertEquals(View.VISIBLE, settings.binding.validationLayout.getVisibility());

        Class<?>[] screens = {AppSettingActivity.class, BeneficiaryActivity.class, FavriouteAccountActivity.class,
                ChangePinnActivity.class, DisclaimerActivity.class, SettingValidation.class};
        ViewGroup rows = (ViewGroup) settings.binding.getRoot();
        for (int i = 0; i < screens.length; i++) {
            // Child i + 1 of the root opens screens[i], and child 0 is never clicked. For example,
            // i = 2 clicks child 3 and expects FavriouteAccountActivity. The last row, validation,
            // opens only because it is visible here.
            rows.getChildAt(i + 1).performClick();
            assertEquals(screens[i].getName(), shadowOf(settings).getNextStartedActivity().getComponent().getClassName());
        }
    }

    @Test
    public void languageIsStoredAndScreenRecreatedInItAndSmsModeNeedsThePermission() {
        ActivityController<AppSettingActivity> controller = Robolectric.buildActivity(AppSettingActivity.class).setup();
        // Idling lets the click store the choice and recreate the screen; controller.get then
        // returns the new instance.
        controller.get().findViewById(R.id.rbNepali).performClick();
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertTrue(preferences.isNepaleseLanguage());
        AppSettingActivity recreated = controller.get();
        // The recreated screen runs in Nepali, locale "ne".
        assertEquals("ne", recreated.getResources().getConfiguration().getLocales().get(0).getLanguage());
        assertTrue(((RadioButton) recreated.findViewById(R.id.rbNepali)).isChecked());

        // The permission is granted before the switch flips, so SMS mode is kept.
        shadowOf((Application) RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_PHONE_STATE);
        ((Switch) recreated.findViewById(R.id.swSMS)).setChecked(true);
        assertTrue(preferences.isSmsMde());
        // SMS and internet are exclusive, so turning SMS on leaves the internet switch off.
        assertFalse(((Switch) recreated.findViewById(R.id.swInternet)).isChecked());
    }

    @Test
    public void refusedPermissionFallsBackToInternetMode() {
        AppSettingActivity activity = Robolectric.buildActivity(AppSettingActivity.class).setup().get();
        ((Switch) activity.findViewById(R.id.swSMS)).setChecked(true);
        // Reuses the code of the request the switch made, so the denied result is matched to it.
        int requestCode = shadowOf(activity).getLastRequestedPermission().requestCode;
        activity.onRequestPermissionsResult(requestCode, new String[]{Manifest.permission.READ_PHONE_STATE},
                new int[]{PackageManager.PERMISSION_DENIED});

        MaterialDialog dialog = (MaterialDialog) ShadowDialog.getLatestDialog();
        assertEquals("Permission Required", dialog.getTitleView().getText().toString());
        // A denial leaves SMS mode off and turns the internet switch back on.
        assertFalse(preferences.isSmsMde());
        assertFalse(((Switch) activity.findViewById(R.id.swSMS)).isChecked());
        assertTrue(((Switch) activity.findViewById(R.id.swInternet)).isChecked());
    }

    @Test
    public void homeHostsTabbedSettingsWithTheCustomersAccounts() {
        MainActivity home = homeMenu("Accounts and Mode");
        Fragment page = home.getSupportFragmentManager().findFragmentById(android.R.id.content);
        assertTrue(page instanceof SettingsFragment);
        ViewPager pager = page.getView().findViewById(R.id.pagerSettings);
        // Three pages; only the titles of pages 0 and 2 are checked.
        assertEquals(3, pager.getAdapter().getCount());
        assertEquals("Accounts", pager.getAdapter().getPageTitle(0).toString());
        assertEquals("Disclaimer", pager.getAdapter().getPageTitle(2).toString());
        RecyclerView accounts = page.getView().findViewById(R.id.rvAccounts);
        // The customer's three accounts.
        assertEquals(3, accounts.getAdapter().getItemCount());
        assertNotNull(page.getView().findViewById(R.id.swSMS));

        // Each row names its branch from the branches the login kept; the info button shares the account.
        String[] branches = {"Head Office-001", "Pokhara-002", "Head Office-001"};
        // Walks from the last row to the first and scrolls to each one so its holder is bound.
        // This leaves position 0 at the top, so getChildAt(0) below is row 0.
        for (int i = branches.length - 1; i >= 0; i--) {
            accounts.scrollToPosition(i);
            shadowOf(android.os.Looper.getMainLooper()).idle();
            View row = accounts.findViewHolderForAdapterPosition(i).itemView;
            assertEquals(branches[i], ((TextView) row.findViewById(R.id.tv_branch)).getText().toString());
        }
        // Accrued interest shown on the first account.
        assertEquals("NPR 312.50", ((TextView) accounts.getChildAt(0).findViewById(R.id.tv_accurated_intrest)).getText().toString());
        accounts.getChildAt(0).findViewById(R.id.iv_download_invoice).performClick();
        androidx.appcompat.app.AlertDialog info = (androidx.appcompat.app.AlertDialog) ShadowDialog.getLatestDialog();
        TextView message = info.findViewById(android.R.id.message);
        // The message ends with the branch name only, "Head Office", while the row shows "Head
        // Office-001".
        assertTrue(message.getText().toString().endsWith("Account Type: Saving\n\nBranch : Head Office"));
        // The positive button shares the same message through a chooser, checked next.
        info.getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(android.os.Looper.getMainLooper()).idle();
        Intent chooser = shadowOf(home).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        assertEquals(message.getText().toString(),
                ((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT)).getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void disclaimerFetchesTheBankNameAndSpellsOutItsSuffixes() {
        // With no stored bank name, the screen has to fetch it from the server.
        preferences.setBankName(null);
        server.data.getAsJsonObject("bank").addProperty("bankName", "Demo Pvt Ltd Bank");
        DisclaimerActivity activity = Robolectric.buildActivity(DisclaimerActivity.class).setup().get();
        TextView loanText = activity.findViewById(R.id.tvEULAtext2);
        TestBank.idleUntil(() -> loanText.getText().length() > 0);
        // Pvt and Ltd in the fetched name appear spelled out as Private and Limited.
        assertTrue(loanText.getText().toString().contains("Your consent to use Demo Private Limited Bank Official"));
        assertTrue(((TextView) activity.findViewById(R.id.tvEULAtext)).getText().toString()
                .contains(activity.getString(R.string.app_name)));
    }

    @Test
    public void favouriteAccountValidationAndTicketsScreensShowWhatTheAppHolds() {
        FavriouteAccountActivity accounts = Robolectric.buildActivity(FavriouteAccountActivity.class).setup().get();
        RecyclerView list = accounts.findViewById(R.id.rvAccounts);
        assertEquals(3, list.getAdapter().getItemCount());

        // Turned on here; tearDown turns it off again.
        Constant.HAS_OTP_VERIFICATION = true;
        SettingValidation validation = Robolectric.buildActivity(SettingValidation.class).setup().get();
        String text = ((TextView) validation.findViewById(R.id.tvValidation)).getText().toString();
        // The text is passed as the failure message so a mismatch shows what was on screen.
        assertTrue(text, text.startsWith("OTP verification for transactions: On\ntransaction_otp: Active"));

        // The tickets screen only needs to build with its content view in place.
        assertNotNull(Robolectric.buildActivity(TicketsActivity.class).setup().get().findViewById(android.R.id.content));
    }
}
