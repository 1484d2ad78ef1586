/*
 * Covers login, the home screen, the services search and the session-refused path, with a fresh
 * test bank server for each test. Tests that start past login call TestBank.login() first; the
 * others type into LoginActivity and follow the intent it starts. Asynchronous results are awaited
 * with TestBank.idleUntil, which checks a condition on views or on the next started activity.
 * Started activities are then built by hand from the recorded intent.
 */
package com.nornerix.microbanking.main;

import android.content.Intent;
import android.widget.EditText;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.afollestad.materialdialogs.MaterialDialog;
import com.nornerix.microbanking.R;
import com.nornerix.microbanking.TestBank;
import com.nornerix.microbanking.login.LoginActivity;
import com.nornerix.microbanking.model.ServiceDetail;
import com.nornerix.microbanking.topupAll.TopUpActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.parceler.Parcels;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import bankserver.BankServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Login, home, services grid and lock screen against the bank server stand-in. */
@RunWith(RobolectricTestRunner.class)
public class StartJobsTest {

    /**
     * Held per test so the session test can clear its tokens store.
     */
    BankServer server;

    @Before
    public void setUp() {
        server = TestBank.start();
    }

    @After
    public void tearDown() {
        TestBank.stop(server);
    }

    /** Types into the login screen, taps Login and returns the screen it opened (null if none). */
    private Intent logIn(LoginActivity login, String mobile, String pin) {
        ((EditText) login.findViewById(R.id.etMobileNumber)).setText(mobile);
        ((EditText) login.findViewById(R.id.etMpin)).setText(pin);
        // Login sends a request, so its outcome is not visible right after the click.
        login.findViewById(R.id.btnLogin).performClick();
        final ShadowActivity shadow = shadowOf(login);
        final Intent[] started = new Intent[1];
        // Stops on either outcome: a started screen on success, or a MaterialDialog on a refused
        // login. The lambda keeps the intent because getNextStartedActivity removes it from the
        // shadow's queue.
        TestBank.idleUntil(() -> (started[0] = shadow.getNextStartedActivity()) != null
                || ShadowDialog.getLatestDialog() instanceof MaterialDialog);
        // Null when the dialog appeared and nothing was started.
        return started[0];
    }

    private MainActivity openHome(Intent intent) {
        MainActivity home = Robolectric.buildActivity(MainActivity.class, intent).setup().get();
        // Home counts as ready once the balance text is filled and the payments pager has an
        // adapter; both come from server calls.
        TestBank.idleUntil(() -> home.accountDetailsBinding.profileBalance.getText().length() > 0
                && home.viewPagerPayments.getAdapter() != null);
        return home;
    }

    @Test
    public void goodPinOpensHomeWithNameAccountsAndBalance() {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        Intent next = logIn(login, TestBank.MOBILE, TestBank.PIN);
        // A good PIN leads straight to MainActivity, and that same intent is then used to build
        // it.
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());

        MainActivity home = openHome(next);
        assertEquals("Sita Sharma", home.accountDetailsBinding.tvusername.getText().toString());
        assertEquals(3, home.accountDetailsBinding.listAccountSpinner.getCount());
        assertEquals("0010100000001", home.accountDetailsBinding.profileAccount.getText().toString());
        // The profile card shows account 0010100000001, with the balance written as "NPR" and two
        // decimals.
        assertEquals("NPR 25000.00", home.accountDetailsBinding.profileBalance.getText().toString());
    }

    @Test
    public void wrongPinShowsTheServersMessage() {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        // A wrong PIN starts nothing, so logIn returns null once the dialog appears.
        assertNull(logIn(login, TestBank.MOBILE, "9999"));
        MaterialDialog dialog = (MaterialDialog) ShadowDialog.getLatestDialog();
        assertEquals("Invalid mobile number or mPIN", dialog.getContentView().getText().toString());
    }

    @Test
    public void emptyFieldShowsItsError() {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        // Checked without idling: with both fields empty, the mobile field gets its error and no
        // screen starts.
        login.findViewById(R.id.btnLogin).performClick();
        assertEquals("Mobile number must not be empty",
                ((EditText) login.findViewById(R.id.etMobileNumber)).getError().toString());
        assertNull(shadowOf(login).getNextStartedActivity());
    }

    @Test
    public void searchedServiceOpensTopUpWithIt() {
        TestBank.login();
        MainActivity home = openHome(new Intent());
        ViewPager pager = home.viewPagerPayments;
        int ride = 0;
        // Scans the page titles for the one named Ride.
        while (!"Ride".equals(pager.getAdapter().getPageTitle(ride).toString())) {
            ride++;
        }
        // Passing false switches without animation, so the page becomes current at once.
        pager.setCurrentItem(ride, false);
        ((EditText) home.findViewById(R.id.searchViewPayments)).setText("tOOt");
        // The mixed-case query "tOOt" must narrow the grid to one service, so the search ignores
        // case; the wait lasts until both the adapter count and the laid-out rows are one.
        TestBank.idleUntil(() -> {
            return currentGrid(pager).getAdapter().getItemCount() == 1 && currentGrid(pager).getChildCount() == 1;
        });
        currentGrid(pager).getChildAt(0).performClick();

        ShadowActivity.IntentForResult started = shadowOf(home).getNextStartedActivityForResult();
        // The screen is started for a result with request code 1122 and carries the chosen
        // service, wrapped by Parceler, under the "service" extra.
        assertEquals(1122, started.requestCode);
        ServiceDetail service = Parcels.unwrap(started.intent.getParcelableExtra("service"));
        assertEquals("tootle_topup", service.getUniqueIdentifier());
        // A top-up screen built from that same intent shows the service's name as its title.
        TopUpActivity topUp = Robolectric.buildActivity(TopUpActivity.class, started.intent).setup().get();
        assertEquals("Tootle", topUp.getSupportActionBar().getTitle().toString());
    }

    @Test
    public void homeRebuildsWithItsAccountsAndServices() {
        TestBank.login();
        org.robolectric.android.controller.ActivityController<MainActivity> controller =
                Robolectric.buildActivity(MainActivity.class).setup();
        TestBank.idleUntil(() -> controller.get().viewPagerPayments.getAdapter() != null);
        // recreate() runs a destroy-and-create cycle on the same controller, and controller.get()
        // then returns the new instance, so home is read only after this call.
        controller.recreate();
        MainActivity home = controller.get();
        TestBank.idleUntil(() -> home.viewPagerPayments.getAdapter() != null
                && home.accountDetailsBinding.profileBalance.getText().length() > 0);
        // After the rebuild, Ride is back at index 1 and all three accounts are back in the
        // spinner.
        assertEquals("Ride", home.viewPagerPayments.getAdapter().getPageTitle(1).toString());
        assertEquals(3, home.accountDetailsBinding.listAccountSpinner.getCount());
    }

    /** The grid of the shown page. */
    private static RecyclerView currentGrid(ViewPager pager) {
        // Reaches the fragment at the current position; its view holds the rvServices grid.
        Fragment page = (Fragment) pager.getAdapter().instantiateItem(pager, pager.getCurrentItem());
        return page.getView().findViewById(R.id.rvServices);
    }

    @Test
    public void refusedSessionGoesToLockScreenThenLogsInAgain() {
        TestBank.login();
        // With the server's tokens cleared, the first home request is refused; home must then
        // start LoginActivity and finish itself.
        server.tokens.clear();
        MainActivity home = Robolectric.buildActivity(MainActivity.class).setup().get();
        ShadowActivity shadow = shadowOf(home);
        Intent[] started = new Intent[1];
        TestBank.idleUntil(() -> (started[0] = shadow.getNextStartedActivity()) != null);
        assertEquals(LoginActivity.class.getName(), started[0].getComponent().getClassName());
        assertTrue(home.isFinishing());

        // The login screen is built from the intent home sent, and a good PIN from there leads
        // back to MainActivity.
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class, started[0]).setup().get();
        assertEquals(MainActivity.class.getName(), logIn(login, TestBank.MOBILE, TestBank.PIN).getComponent().getClassName());
    }
}
