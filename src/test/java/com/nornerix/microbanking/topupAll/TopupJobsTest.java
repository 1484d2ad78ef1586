/*
 * Tests the top-up host's ride and payment flows (Tootle ride, Tootle payment, Pathao), plus a
 * payment-details dialog and a reminder sheet, under Robolectric against a BankServer that
 * TestBank starts and logs into. A flow starts by parcelling a stored ServiceDetail into
 * TopUpActivity's intent, waits until the account spinner is filled, fills fields and clicks. PINs
 * go into an EnterPinDialogFragment found in the screen's child fragment manager. Results are
 * checked through dialogs, toasts, started activities and account balances read back from the
 * server JSON. Failure cases clear the server's tokens, stop the server, drop the network or make
 * the accounts loans before acting. Shared helpers wait on the main looper, look up fragments
 * whose views exist and search view trees for exact text.
 */
package com.nornerix.microbanking.topupAll;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.google.gson.JsonObject;
import com.nornerix.microbanking.ConfirmDialog.ConfirmDataDialog;
import com.nornerix.microbanking.MoboScanApplication;
import com.nornerix.microbanking.R;
import com.nornerix.microbanking.TestBank;
import com.nornerix.microbanking.connectIps.PaymentDialogeFragment;
import com.nornerix.microbanking.loadFunda.chargeactivity.dialogfragment.SetReminderFragment;
import com.nornerix.microbanking.loadFunda.model.DataUtilsrecycler;
import com.nornerix.microbanking.login.LoginActivity;
import com.nornerix.microbanking.message_dialogs.EnterPinDialogFragment;
import com.nornerix.microbanking.message_dialogs.PaymentConfirmationFragment;
import com.nornerix.microbanking.model.ServiceDetail;
import com.nornerix.microbanking.remittance.send_money.successactivity.RemittanceResponseActivity;
import com.nornerix.microbanking.response.ResponsesFragment;
import com.nornerix.microbanking.topupAll.ride.TootleActivity;
import com.nornerix.microbanking.topupAll.ride.pathao.PathaoFragment;
import com.nornerix.microbanking.topupAll.ride.tootle.TootleFragment;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.parceler.Parcels;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.Callable;

import bankserver.BankServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Ride and top-up payments from the top-up host, against the bank server stand-in. */
@RunWith(RobolectricTestRunner.class)
public class TopupJobsTest {

    /**
     * Server handle from TestBank.start; tests read balances from it and change its tokens and
     * data to force failures.
     */
    BankServer server;

    @Before
    public void setUp() {
        server = TestBank.start();
        TestBank.login();
    }

    @After
    public void tearDown() {
        TestBank.stop(server);
    }

    /** The top-up host as the services grid starts it, with the seeded service of this identifier. */
    private AppCompatActivity openService(String uniqueIdentifier) {
        // Scans every stored ServiceDetail; if several share the identifier, the last one wins.
        ServiceDetail service = null;
        for (ServiceDetail s : ((MoboScanApplication) org.robolectric.RuntimeEnvironment.getApplication())
                .getDaoSession().getServiceDetailDao().loadAll()) {
            if (s.getUniqueIdentifier().equals(uniqueIdentifier)) service = s;
        }
        Intent intent = new Intent().putExtra("service", Parcels.wrap(service));
        // setup() brings the host to resumed, so the fragment or redirect chosen for the service
        // has already happened.
        return Robolectric.buildActivity(TopUpActivity.class, intent).setup().get();
    }

    /**
     * A fragment counts only once getView is non-null, so one that is added but not yet inflated
     * is skipped. The first match in getFragments order is returned, or null.
     */
    private static <T extends Fragment> T find(FragmentManager fm, Class<T> type) {
        for (Fragment f : fm.getFragments()) {
            if (type.isInstance(f) && f.getView() != null) return type.cast(f);
        }
        return null;
    }

    /**
     * Runs the looper until find succeeds, then looks the fragment up again to return it.
     */
    private static <T extends Fragment> T await(FragmentManager fm, Class<T> type) {
        TestBank.idleUntil(() -> find(fm, type) != null);
        return find(fm, type);
    }

    /**
     * Must be given the child manager of the screen that opened the PIN dialog, since the dialog
     * is searched for there.
     */
    private static void enterPin(FragmentManager fm, String pin) {
        View pinView = await(fm, EnterPinDialogFragment.class).getView();
        ((EditText) pinView.findViewById(R.id.et_pin)).setText(pin);
        pinView.findViewById(R.id.btn_pin_ok).performClick();
    }

    /**
     * Returns the balance as the server formats it, e.g. "25000.00", so the tests compare strings.
     */
    private String balance(String accountNumber) {
        return server.account(accountNumber).get("availableBalance").getAsString();
    }

    /**
     * A depth-first search for a TextView whose whole text equals the given string. "Name: X"
     * matches only if a single view holds exactly that text, not a substring of it.
     */
    private static boolean shows(View root, String text) {
        if (root instanceof TextView && text.equals(((TextView) root).getText().toString())) return true;
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                if (shows(((ViewGroup) root).getChildAt(i), text)) return true;
            }
        }
        return false;
    }

    private static View view(Fragment fragment, int id) {
        return fragment.getView().findViewById(id);
    }

    private static void idle(Callable<Boolean> condition) {
        TestBank.idleUntil(condition);
    }

    // ---- job 1: Tootle top-up, TootleActivity ----

    private com.nornerix.microbanking.topupAll.ride.tootleDetails.TootleFragment openTootleRide() {
        // The tootle_ride service makes the host start TootleActivity and finish itself. The test
        // then builds TootleActivity from the captured intent.
        AppCompatActivity host = openService("tootle_ride");
        Intent next = shadowOf(host).getNextStartedActivity();
        assertEquals(TootleActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(host.isFinishing());
        TootleActivity ride = Robolectric.buildActivity(TootleActivity.class, next).setup().get();
        com.nornerix.microbanking.topupAll.ride.tootleDetails.TootleFragment fragment =
                (com.nornerix.microbanking.topupAll.ride.tootleDetails.TootleFragment)
                        ride.getSupportFragmentManager().findFragmentById(R.id.frameTopUpContainer);
        // Waits until the account spinner has exactly two entries, meaning the accounts have
        // loaded.
        idle(() -> ((android.widget.Spinner) view(fragment, R.id.spinner_Account)).getCount() == 2);
        return fragment;
    }

    @Test
    public void tootleRideLooksUpConfirmsAndPaysFromTheChosenAccount() {
        // Selecting index 1 should debit only that account. The asserts expect 7500.00 there while
        // the first account stays at 25000.00.
        com.nornerix.microbanking.topupAll.ride.tootleDetails.TootleFragment fragment = openTootleRide();
        ((android.widget.Spinner) view(fragment, R.id.spinner_Account)).setSelection(1);
        ((EditText) view(fragment, R.id.etPhone)).setText("9841000001");
        ((EditText) view(fragment, R.id.etAmount)).setText("500");
        view(fragment, R.id.topUpButton).performClick();
        enterPin(fragment.getChildFragmentManager(), TestBank.PIN);

        // The PIN starts the customer lookup, and the confirmation fragment shows the looked-up
        // name. Proceed makes the payment, which ends with a success toast.
        PaymentConfirmationFragment confirm = await(fragment.getChildFragmentManager(), PaymentConfirmationFragment.class);
        assertTrue(shows(confirm.getView(), "Name: Bikash Gurung"));
        confirm.getView().findViewById(R.id.btnProceed).performClick();
        idle(() -> "Successfully make payment".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("7500.00", balance("0010200000002"));
        assertEquals("25000.00", balance("0010100000001"));
    }

    @Test
    public void tootleRideShowsTheLastLoginTheLoginBrought() {
        com.nornerix.microbanking.topupAll.ride.tootleDetails.TootleFragment fragment = openTootleRide();
        // The last-login value from the server's customer record must appear unchanged in the ride
        // screen.
        assertEquals(server.customerByMobile(TestBank.MOBILE).get("lastLogin").getAsString(),
                ((TextView) view(fragment, R.id.lastLogin)).getText().toString());
    }

    @Test
    public void tootleRidePickedContactFillsThePhone() {
        com.nornerix.microbanking.topupAll.ride.tootleDetails.TootleFragment fragment = openTootleRide();
        view(fragment, R.id.buttonContacts).performClick();
        // The contacts button starts a picker for a result. The test takes that intent so it can
        // answer it.
        Intent picker = shadowOf(fragment.getActivity()).getNextStartedActivityForResult().intent;
        android.net.Uri contact = android.net.Uri.parse("content://com.android.contacts/data/1");
        // A cursor registered for the contact URI returns the same formatted number for any
        // column. close is a no-op so that reading it does not fail.
        shadowOf(fragment.getActivity().getContentResolver()).setCursor(contact, new org.robolectric.fakes.BaseCursor() {
            @Override
            public boolean moveToFirst() {
                return true;
            }

            @Override
            public String getString(int column) {
                return "+977 9841-000001";
            }

            @Override
            public void close() {
            }
        });
        shadowOf(fragment.getActivity()).receiveResult(picker, android.app.Activity.RESULT_OK, new Intent().setData(contact));
        // The field keeps only the local digits: "+977 9841-000001" ends up as "9841000001", so
        // the country code, spaces and dashes are stripped.
        assertEquals("9841000001", ((EditText) view(fragment, R.id.etPhone)).getText().toString());
    }

    @Test
    public void tootleRideWithoutAmountAsksForItAndNoPin() {
        com.nornerix.microbanking.topupAll.ride.tootleDetails.TootleFragment fragment = openTootleRide();
        ((EditText) view(fragment, R.id.etPhone)).setText("9841000001");
        view(fragment, R.id.topUpButton).performClick();
        // With no amount the prompt appears somewhere in the window, and no PIN dialog may exist
        // afterwards.
        idle(() -> shows(fragment.getActivity().getWindow().getDecorView(), "Please Select Amount"));
        assertNull(find(fragment.getChildFragmentManager(), EnterPinDialogFragment.class));
    }

    /** Fills the ride form and enters the PIN, which starts the customer lookup. */
    private static void topUpRide(Fragment fragment, String phone) {
        ((EditText) view(fragment, R.id.etPhone)).setText(phone);
        ((EditText) view(fragment, R.id.etAmount)).setText("500");
        // The amount is fixed at 500, and the PIN is always TestBank.PIN.
        view(fragment, R.id.topUpButton).performClick();
        enterPin(fragment.getChildFragmentManager(), TestBank.PIN);
    }

    /** The MaterialDialog showing with this title (and text, unless null), once no progress shows; else null. */
    private static MaterialDialog shownAlone(Fragment fragment, String title, String text) {
        // Scans every dialog shown so far. It matches a showing MaterialDialog with this title,
        // with this body unless text is null, and only while no fragment tagged "progress" is in
        // the activity's manager. The first match is returned.
        for (android.app.Dialog dialog : ShadowDialog.getShownDialogs()) {
            if (dialog instanceof MaterialDialog && dialog.isShowing()
                    && title.equals(((MaterialDialog) dialog).getTitleView().getText().toString())
                    && (text == null || text.equals(((MaterialDialog) dialog).getContentView().getText().toString()))
                    && fragment.getActivity().getSupportFragmentManager().findFragmentByTag("progress") == null) {
                return (MaterialDialog) dialog;
            }
        }
        return null;
    }

    @Test
    public void tootleRideUnknownNumberShowsTheBanksMessage() {
        Fragment fragment = openTootleRide();
        topUpRide(fragment, "9841999999");
        // An unknown number makes the server refuse, and its message appears in a "Failed" dialog.
        idle(() -> shownAlone(fragment, "Failed", "No Tootle customer with this mobile number") != null);
    }

    @Test
    public void tootleRideOfflineSaysSo() {
        Fragment fragment = openTootleRide();
        // A null active network makes the screen fail with a fixed message.
        shadowOf((android.net.ConnectivityManager) fragment.getContext().getSystemService(android.content.Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        topUpRide(fragment, "9841000001");
        idle(() -> shownAlone(fragment, "Failed", "No internet connection") != null);
    }

    @Test
    public void tootleRideBankUnreachableShowsTheFailure() {
        Fragment fragment = openTootleRide();
        // The server stops before the PIN is entered. Only the title is checked, because the body
        // depends on the connection error.
        TestBank.stop(server);
        topUpRide(fragment, "9841000001");
        idle(() -> shownAlone(fragment, "Failed", null) != null);
    }

    @Test
    public void tootleRideRefusedTokenOpensTheLockScreen() {
        Fragment fragment = openTootleRide();
        // Emptying the token store makes the server refuse the session token from login.
        server.tokens.clear();
        topUpRide(fragment, "9841000001");
        idle(() -> shownAlone(fragment, "Session Expired", null) != null);
        shownAlone(fragment, "Session Expired", null).dismiss();
        idle(() -> true);
        // Dismissing the "Session Expired" dialog has to start LoginActivity from the ride screen.
        assertEquals(LoginActivity.class.getName(), shadowOf(fragment.getActivity()).getNextStartedActivity().getComponent().getClassName());
    }

    /** The customer's own accounts all become loans, as the next login brings them. */
    private void onlyLoanAccounts() {
        // Marks every account of the logged-in customer as a loan, then logs in again so the app
        // holds the changed accounts. It must run before a screen opens.
        for (com.google.gson.JsonElement account : server.customerByMobile(TestBank.MOBILE).getAsJsonArray("accounts")) {
            account.getAsJsonObject().addProperty("accountMode", "loan");
        }
        TestBank.login();
    }

    @Test
    public void tootleRideWithOnlyLoanAccountsAsksForAnAccount() {
        onlyLoanAccounts();
        AppCompatActivity ride = Robolectric.buildActivity(TootleActivity.class, shadowOf(openService("tootle_ride")).getNextStartedActivity()).setup().get();
        Fragment fragment = ride.getSupportFragmentManager().findFragmentById(R.id.frameTopUpContainer);
        // Only a non-null adapter is awaited, because the two-entry count of the usual case is not
        // expected here.
        idle(() -> ((android.widget.Spinner) view(fragment, R.id.spinner_Account)).getAdapter() != null);
        ((EditText) view(fragment, R.id.etPhone)).setText("9841000001");
        ((EditText) view(fragment, R.id.etAmount)).setText("500");
        view(fragment, R.id.topUpButton).performClick();
        // The ride screen's prompt starts with a lower-case "p", unlike the payment screen's
        // "Please Select Account".
        idle(() -> shows(ride.getWindow().getDecorView(), "please Select Account"));
        assertNull(find(fragment.getChildFragmentManager(), EnterPinDialogFragment.class));
    }

    // ---- job 2: Tootle payment screen ----

    private TootleFragment openTootlePayment() {
        // For tootle_topup the host keeps the screen itself, showing the imported TootleFragment
        // in frameTopUpContainer. That class differs from the fully qualified one used by the ride
        // screen.
        AppCompatActivity host = openService("tootle_topup");
        TootleFragment fragment = (TootleFragment) host.getSupportFragmentManager().findFragmentById(R.id.frameTopUpContainer);
        idle(() -> ((android.widget.Spinner) view(fragment, R.id.spinner_Account)).getCount() == 2);
        return fragment;
    }

    @Test
    public void savedAndRecentPaymentsFillTheNumberReminderIsSavedCashbackShows() {
        TootleFragment fragment = openTootlePayment();
        LinearLayout saved = fragment.getView().findViewById(R.id.llSavedPayments);
        // The saved and recent lists each have one row from the server. Tapping a row copies its
        // number into etPolicyNumber, so the second tap replaces the first number.
        idle(() -> saved.getChildCount() == 1);
        saved.getChildAt(0).performClick();
        assertEquals("9841000001", ((EditText) view(fragment, R.id.etPolicyNumber)).getText().toString());

        LinearLayout recent = fragment.getView().findViewById(R.id.llRecentTransactions);
        idle(() -> recent.getChildCount() == 1);
        recent.getChildAt(0).performClick();
        assertEquals("9841000002", ((EditText) view(fragment, R.id.etPolicyNumber)).getText().toString());

        view(fragment, R.id.lvSetReminder).performClick();
        // The reminder sheet here is the reminder-package class, not the loadFunda one imported at
        // the top.
        com.nornerix.microbanking.reminder.SetReminderFragment reminder =
                await(fragment.getChildFragmentManager(), com.nornerix.microbanking.reminder.SetReminderFragment.class);
        reminder.getView().findViewById(R.id.proceedButton).performClick();
        // Submitting the sheet with its defaults stores one reminder on the server. It is tagged
        // with the Tootle reminder service name and the repeat status "Once".
        idle(() -> server.data.getAsJsonObject("topup").getAsJsonArray("reminders").size() == 1);
        JsonObject stored = server.data.getAsJsonObject("topup").getAsJsonArray("reminders").get(0).getAsJsonObject();
        assertEquals("Tootle Payment Reminder", stored.get("service").getAsString());
        assertEquals("Once", stored.get("repeatStatus").getAsString());

        ((EditText) view(fragment, R.id.etAmount)).setText("500");
        // Typing an amount reveals the cashback container, whose line is checked against the
        // figure expected for 500.
        idle(() -> view(fragment, R.id.cashContainer).getVisibility() == View.VISIBLE);
        assertTrue(shows(view(fragment, R.id.cashContainer), "You will get Rs. 10.00 cashback"));
    }

    @Test
    public void reminderDateRowTapOpensThePickerAndTheDateLandsInTheField() {
        TootleFragment fragment = openTootlePayment();
        view(fragment, R.id.lvSetReminder).performClick();
        View sheet = await(fragment.getChildFragmentManager(), com.nornerix.microbanking.reminder.SetReminderFragment.class).getView();
        View row = sheet.findViewById(R.id.lvDate);
        // Waits until the date row has been laid out. A DOWN/UP pair is then sent to the sheet at
        // a point 20 px inside the row's left and top, so the tap goes through touch dispatch
        // instead of performClick.
        idle(() -> row.getHeight() > 0);
        for (int action : new int[]{android.view.MotionEvent.ACTION_DOWN, android.view.MotionEvent.ACTION_UP}) {
            sheet.dispatchTouchEvent(android.view.MotionEvent.obtain(0, 0, action, row.getLeft() + 20, row.getTop() + 20, 0));
        }
        android.app.DatePickerDialog picker = (android.app.DatePickerDialog) ShadowDialog.getLatestDialog();
        // DatePicker months start at 0, so month 0 is January and the field shows its month as 01.
        picker.updateDate(2027, 0, 15);
        picker.getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick();
        idle(() -> true);
        assertEquals("2027-01-15", ((EditText) sheet.findViewById(R.id.etDate)).getText().toString());
    }

    /** Looks the Tootle customer up and confirms the amount; returns with the Pay button shown. */
    private void lookUpAndConfirm(TootleFragment fragment, String amount) {
        ((EditText) view(fragment, R.id.etPolicyNumber)).setText("9841000001");
        // The first press of btnproceed looks the customer up; once the details part is visible,
        // btnConfirm submits the amount.
        view(fragment, R.id.btnproceed).performClick();
        idle(() -> view(fragment, R.id.detailsPart).getVisibility() == View.VISIBLE);
        assertEquals("Bikash Gurung", ((TextView) view(fragment, R.id.tvcustomerName)).getText().toString());
        ((EditText) view(fragment, R.id.etAmount)).setText(amount);
        view(fragment, R.id.btnConfirm).performClick();
    }

    @Test
    public void tootlePaymentLooksUpConfirmsPaysAndShowsTheReceipt() {
        TootleFragment fragment = openTootlePayment();
        lookUpAndConfirm(fragment, "500");
        assertEquals(View.VISIBLE, view(fragment, R.id.paymentPart).getVisibility());
        // After a valid confirm the payment part shows and the same button reads "Pay", so a
        // second press starts the payment.
        assertEquals("Pay", ((TextView) view(fragment, R.id.btnproceed)).getText().toString());
        view(fragment, R.id.btnproceed).performClick();
        enterPin(fragment.getChildFragmentManager(), TestBank.PIN);

        ResponsesFragment receipt = await(fragment.getChildFragmentManager(), ResponsesFragment.class);
        assertEquals("Success", ((TextView) receipt.getView().findViewById(R.id.tvTitle)).getText().toString());
        // A payment of 500 leaves 25000.00 − 500 = 24500.00 on the first account.
        assertEquals("24500.00", balance("0010100000001"));
    }

    @Test
    public void tootleAmountUnder50StaysOnTheEditStep() {
        TootleFragment fragment = openTootlePayment();
        // 40 is under the minimum of 50, so the edit step shows an error and the payment part
        // stays GONE.
        lookUpAndConfirm(fragment, "40");
        idle(() -> shows(view(fragment, R.id.rootLayout), "Amount should be greater than 50"));
        assertEquals(View.GONE, view(fragment, R.id.paymentPart).getVisibility());
    }

    @Test
    public void tootlePaymentWithOnlyLoanAccountsAsksForAnAccount() {
        onlyLoanAccounts();
        TootleFragment fragment = (TootleFragment) openService("tootle_topup").getSupportFragmentManager().findFragmentById(R.id.frameTopUpContainer);
        idle(() -> ((android.widget.Spinner) view(fragment, R.id.spinner_Account)).getAdapter() != null);
        lookUpAndConfirm(fragment, "500");
        idle(() -> shows(view(fragment, R.id.rootLayout), "Please Select Account"));
        assertEquals(View.GONE, view(fragment, R.id.paymentPart).getVisibility());
    }

    @Test
    public void tootlePaymentRefusedForShortFundsShowsTheBanksMessage() {
        TootleFragment fragment = openTootlePayment();
        // 30000 is more than the 25000.00 balance. The server refuses with its message, no receipt
        // opens and the balance is unchanged.
        lookUpAndConfirm(fragment, "30000");
        view(fragment, R.id.btnproceed).performClick();
        enterPin(fragment.getChildFragmentManager(), TestBank.PIN);
        idle(() -> ShadowDialog.getLatestDialog() instanceof MaterialDialog
                && "Insufficient balance".equals(((MaterialDialog) ShadowDialog.getLatestDialog()).getContentView().getText().toString()));
        assertNull(find(fragment.getChildFragmentManager(), ResponsesFragment.class));
        assertEquals("25000.00", balance("0010100000001"));
    }

    // ---- job 3: Pathao ----

    private PathaoFragment openPathao(String riderOrMobile) {
        // Both a rider code such as "PTH1001" and a 10-digit mobile are typed into the same field.
        // The amount is always 300 with a fixed remark.
        AppCompatActivity host = openService("pathao_topup");
        PathaoFragment fragment = (PathaoFragment) host.getSupportFragmentManager().findFragmentById(R.id.frameTopUpContainer);
        idle(() -> ((android.widget.Spinner) view(fragment, R.id.spinnerAccount)).getCount() == 2);
        ((EditText) view(fragment, R.id.etPhoneNumber)).setText(riderOrMobile);
        ((EditText) view(fragment, R.id.etAmount)).setText("300");
        ((EditText) view(fragment, R.id.etremarks)).setText("ride home");
        return fragment;
    }

    private void validateAndConfirm(PathaoFragment fragment) {
        // Proceed validates the rider with the server. The confirm dialog then shows the rider's
        // full name, and its button leads on to the PIN dialog.
        view(fragment, R.id.asProceedBtn).performClick();
        ConfirmDataDialog confirm = await(fragment.getChildFragmentManager(), ConfirmDataDialog.class);
        assertTrue(shows(confirm.getView(), "Full Name: Suman Shrestha"));
        confirm.getView().findViewById(R.id.btnConfirmProceed).performClick();
    }

    @Test
    public void pathaoRiderIsValidatedConfirmedPaidAndTheReceiptOpens() {
        PathaoFragment fragment = openPathao("PTH1001");
        view(fragment, R.id.cbFavourite).performClick();
        // The favourite toggle's toast is checked without idling, so it is shown right after the
        // click.
        assertEquals("Success", ShadowToast.getTextOfLatestToast());
        validateAndConfirm(fragment);
        enterPin(fragment.getChildFragmentManager(), TestBank.PIN);
        idle(() -> ShadowDialog.getLatestDialog() instanceof MaterialDialog
                && "Payment Successful".equals(((MaterialDialog) ShadowDialog.getLatestDialog()).getTitleView().getText().toString()));
        ((MaterialDialog) ShadowDialog.getLatestDialog()).getActionButton(DialogAction.NEGATIVE).performClick();

        Intent receipt = shadowOf(fragment.getActivity()).getNextStartedActivity();
        assertEquals(RemittanceResponseActivity.class.getName(), receipt.getComponent().getClassName());
        assertTrue(receipt.getStringExtra("data").contains("\"TransactionIdentifier\":\"TXN-1002\""));
        // Paying 300 leaves 25000.00 − 300 = 24700.00.
        assertEquals("24700.00", balance("0010100000001"));
        RemittanceResponseActivity screen = Robolectric.buildActivity(RemittanceResponseActivity.class, receipt).setup().get();
        idle(() -> shows(screen.getWindow().getDecorView(), "Rs. 300 paid to Pathao rider Suman Shrestha"));
    }

    @Test
    public void pathaoShortMobileIsRefusedBeforeAnyCall() {
        PathaoFragment fragment = openPathao("98123");
        // "98123" has only five digits, so it is rejected on the phone field and no confirm dialog
        // opens.
        view(fragment, R.id.asProceedBtn).performClick();
        assertEquals("Invalid Phone Number", ((com.google.android.material.textfield.TextInputLayout) view(fragment, R.id.tilPhoneNumber)).getError().toString());
        assertNull(find(fragment.getChildFragmentManager(), ConfirmDataDialog.class));
    }

    @Test
    public void pathaoWrongPinPaysNothing() {
        PathaoFragment fragment = openPathao("9812345678");
        validateAndConfirm(fragment);
        // The "Invalid MPIN" toast is checked without idling, so the PIN check runs during the
        // click and no payment request is made.
        enterPin(fragment.getChildFragmentManager(), "9999");
        assertEquals("Invalid MPIN", ShadowToast.getTextOfLatestToast());
        assertEquals("25000.00", balance("0010100000001"));
    }

    @Test
    public void pathaoRefusedTokenOpensTheLockScreen() {
        PathaoFragment fragment = openPathao("PTH1001");
        server.tokens.clear();
        // With the tokens cleared, the validation request itself is the one refused as an expired
        // session.
        view(fragment, R.id.asProceedBtn).performClick();
        idle(() -> ShadowDialog.getLatestDialog() instanceof MaterialDialog
                && "Session Expired".equals(((MaterialDialog) ShadowDialog.getLatestDialog()).getTitleView().getText().toString()));
        ShadowDialog.getLatestDialog().dismiss();
        idle(() -> true);
        Intent next = shadowOf(fragment.getActivity()).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
    }

    // ---- job 4: payment details dialog ----

    @Test
    public void paymentDetailsDialogShowsTheModelAndHandsBothButtonsToItsListener() {
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        // The dialog is built from a JSON string. colorResId names the colour that the message
        // text must be drawn in.
        PaymentDialogeFragment dialog = PaymentDialogeFragment.newInstance("{\"title\":\"Bank Transfer\",\"amount\":\"Rs. 1200\","
                + "\"message\":\"Send to Hari Karki?\",\"colorResId\":" + R.color.topup_cashback + "}");
        // A one-element array so the anonymous listener can record which callback ran last.
        final String[] heard = new String[1];
        dialog.setOnPaymentFragmentDetailsListener(new PaymentDialogeFragment.OnPaymentFragmentDetailsListener() {
            @Override
            public void onCancel() {
                heard[0] = "cancel";
            }

            @Override
            public void onProceed() {
                heard[0] = "proceed";
            }
        });
        dialog.show(activity.getSupportFragmentManager(), "");
        idle(() -> dialog.getView() != null);
        idle(() -> shows(dialog.getView(), "Send to Hari Karki?"));
        assertTrue(shows(dialog.getView(), "Bank Transfer") && shows(dialog.getView(), "Rs. 1200"));
        TextView message = dialog.getView().findViewById(R.id.confirmMessage);
        assertEquals(activity.getResources().getColor(R.color.topup_cashback), message.getCurrentTextColor());
        // Done maps to onProceed and Cancel to onCancel. The view still exists after Done, so
        // Cancel can be pressed next.
        dialog.getView().findViewById(R.id.btnDone).performClick();
        assertEquals("proceed", heard[0]);
        dialog.getView().findViewById(R.id.btnCancel).performClick();
        assertEquals("cancel", heard[0]);
    }

    // ---- job 6: reminder sheet, load-fund options ----

    @Test
    public void reminderSheetRequiresDateAndTimeThenSubmitsRepeatDateAndTime() {
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        // This is the loadFunda reminder sheet, driven through its listener rather than a server.
        SetReminderFragment sheet = new SetReminderFragment();
        final String[] submitted = new String[1];
        sheet.setonSetReminderListener(new SetReminderFragment.onSetReminderListener() {
            @Override
            public void onSubmitClick(String repeatStatus, String date, String time) {
                submitted[0] = repeatStatus + " " + date + " " + time;
            }

            @Override
            public void onCancelClick() {
            }
        });
        sheet.show(activity.getSupportFragmentManager(), "");
        idle(() -> sheet.getView() != null);
        EditText date = sheet.getView().findViewById(R.id.etDate);
        EditText time = sheet.getView().findViewById(R.id.etTime);
        // The date and time fields open already filled; the date value is kept to restore it
        // later.
        assertTrue(date.getText().length() > 0 && time.getText().length() > 0);
        String today = date.getText().toString();
        View proceed = sheet.getView().findViewById(R.id.proceedButton);

        date.setText("");
        proceed.performClick();
        // An empty date sets the error on the tillDate layout and does not call onSubmitClick.
        assertEquals("Date Required", ((com.google.android.material.textfield.TextInputLayout)
                sheet.getView().findViewById(R.id.tillDate)).getError().toString());
        date.setText(today);
        time.setText("");
        proceed.performClick();
        assertEquals("Time Required", ((com.google.android.material.textfield.TextInputLayout)
                sheet.getView().findViewById(R.id.tillTime)).getError().toString());
        // Neither failed submit reached the listener.
        assertNull(submitted[0]);
        time.setText("10:30");
        proceed.performClick();
        // With both fields filled the listener receives the repeat status, date and time. The
        // repeat status defaults to "Once".
        assertEquals("Once " + today + " 10:30", submitted[0]);

        // Checks the title of the second entry in the static load-fund option list.
        assertEquals("Internet Banking", DataUtilsrecycler.getLoadFundOption().get(1).getTitle());
    }
}
