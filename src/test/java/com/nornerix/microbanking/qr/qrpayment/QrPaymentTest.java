/*
 * Exercises the QR payment flow under Robolectric, against a BankServer started and logged into
 * for each test. open launches QRSupportingActivity from the home's QR button, waits for the
 * accounts, and returns the scanner request; scan feeds a result back on that request. The scanned
 * contents choose the path. Encrypted app QR JSON fills in the merchant and pays without QPay.
 * QPAY-MERCHANT codes are looked up on the server and pay through QPay. The two transfer codes
 * start FundTransferActivity or ConnectIPSActivity, and other contents show Invalid QR code.
 * proceedAndPay walks through ConfirmQrPayActivity and the PIN dialog, and balances are read back
 * from the server's account data.
 */
package com.nornerix.microbanking.qr.qrpayment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.zxing.integration.android.IntentIntegrator;
import com.nornerix.microbanking.R;
import com.nornerix.microbanking.TestBank;
import com.nornerix.microbanking.balanceLimit.ShowLimitFragment;
import com.nornerix.microbanking.bankingTab.fundTransfer.FundTransferActivity;
import com.nornerix.microbanking.connectIps.ConnectIPSActivity;
import com.nornerix.microbanking.main.MainActivity;
import com.nornerix.microbanking.qr.aqrconfirmation.QRConfirmationActivity;
import com.nornerix.microbanking.message_dialogs.EnterPinDialogFragment;
import com.nornerix.microbanking.persitance.TmkSharedPreferences;
import com.nornerix.microbanking.utility.AESHelper;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.parceler.Parcels;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;

import java.time.Duration;

import bankserver.BankServer;
import fr.ganfra.materialspinner.MaterialSpinner;

@RunWith(RobolectricTestRunner.class)
public class QrPaymentTest {

    private BankServer server;
    /**
     * The QR screen under test, set by open or built directly. Every helper reads it, so one of
     * those must run first.
     */
    private QRSupportingActivity qr;

    @Before
    public void setUp() throws Exception {
        server = TestBank.start();
        TestBank.login();
    }

    @After
    public void tearDown() {
        TestBank.stop(server);
    }

    /** Opens the QR screen as the home's QR button does and waits for its accounts; returns the scanner request. */
    private ShadowActivity.IntentForResult open() throws Exception {
        MainActivity home = Robolectric.buildActivity(MainActivity.class).setup().get();
        home.findViewById(R.id.topQrPayLl).performClick();
        // Built from the intent the home started, so the screen gets exactly the extras the button
        // sent.
        qr = Robolectric.buildActivity(QRSupportingActivity.class, shadowOf(home).getNextStartedActivity()).setup().get();
        final MaterialSpinner spinner = qr.findViewById(R.id.spinnerAccount);
        // A count above one is needed because the tests later select indexes 0 and 1.
        TestBank.idleUntil(() -> spinner.getAdapter() != null && spinner.getAdapter().getCount() > 1);
        // Pops one started-activity record, so the later getNextStartedActivity calls in the tests
        // see activities started after open.
        shadowOf(qr).getNextStartedActivity();
        return shadowOf(qr).getNextStartedActivityForResult();
    }

    private void scan(ShadowActivity.IntentForResult request, String contents) {
        // The zxing integrator reads the contents from the SCAN_RESULT extra. The result is
        // delivered with RESULT_OK against the request's own intent, so it reaches the handler
        // that started the scan.
        shadowOf(qr).receiveResult(request.intent, Activity.RESULT_OK, new Intent().putExtra("SCAN_RESULT", contents));
        // Idled so the screen has handled the contents before the caller asserts.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private String text(int id) {
        return ((TextView) qr.findViewById(id)).getText().toString();
    }

    /**
     * Waits until some AlertDialog has been shown and returns the most recent one.
     */
    private AlertDialog waitForDialog() throws Exception {
        TestBank.idleUntil(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
        return ShadowAlertDialog.getLatestAlertDialog();
    }

    private void fill(int account, String amount, String remarks) {
        ((MaterialSpinner) qr.findViewById(R.id.spinnerAccount)).setSelection(account);
        ((EditText) qr.findViewById(R.id.etAmount)).setText(amount);
        ((EditText) qr.findViewById(R.id.etremarks)).setText(remarks);
        // Idled so the spinner and text listeners have run before Proceed is pressed.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Proceed, confirm on ConfirmQrPayActivity, type the PIN; returns the details handed to the confirmation. */
    private QrPaymentDetails proceedAndPay(String pin) {
        // Proceed must start ConfirmQrPayActivity; the next lines assert that and then build the
        // screen from that intent.
        qr.findViewById(R.id.asProceedBtn).performClick();
        Intent confirmIntent = shadowOf(qr).getNextStartedActivity();
        assertEquals(ConfirmQrPayActivity.class.getName(), confirmIntent.getComponent().getClassName());
        ConfirmQrPayActivity confirm = Robolectric.buildActivity(ConfirmQrPayActivity.class, confirmIntent).setup().get();
        confirm.findViewById(R.id.btnConfirmPay).performClick();
        // Advances the clock by 300 ms rather than just idling, so work posted with a delay up to
        // that long has run before the PIN dialog is searched for.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
        EnterPinDialogFragment pinDialog = null;
        // The PIN dialog lives in the QR screen's fragment manager, not the confirm screen's. The
        // loop keeps the last match.
        for (Fragment f : qr.getSupportFragmentManager().getFragments()) {
            if (f instanceof EnterPinDialogFragment) pinDialog = (EnterPinDialogFragment) f;
        }
        assertNotNull(pinDialog);
        ((EditText) pinDialog.getView().findViewById(R.id.et_pin)).setText(pin);
        pinDialog.getView().findViewById(R.id.btn_pin_ok).performClick();
        // Unwrapped with Parceler from the confirm intent's qrDetails extra. It holds what Proceed
        // sent, whatever the PIN outcome.
        return Parcels.unwrap(confirmIntent.getParcelableExtra("qrDetails"));
    }

    private String balance(String account) {
        // Read from the server's data as a string with two decimals, for example "24850.00".
        return server.account(account).get("availableBalance").getAsString();
    }

    @Test
    public void opensTheScannerFromTheHomeQrButton() throws Exception {
        ShadowActivity.IntentForResult request = open();
        assertEquals(IntentIntegrator.REQUEST_CODE, request.requestCode);
        assertEquals(QRScannerActivity.class.getName(), request.intent.getComponent().getClassName());
    }

    @Test
    public void appQrFillsTheMerchantAndPaysThroughQRpay() throws Exception {
        ShadowActivity.IntentForResult request = open();
        // The app QR payload is JSON passed through AESHelper.encrypt.
        scan(request, AESHelper.encrypt("{\"name\":\"Demo Grocery\",\"code\":\"M-1001\",\"mobileNumber\":\"9801111111\",\"email\":\"grocery@example.com\"}"));
        assertEquals("Demo Grocery", text(R.id.merchant_name));
        assertEquals("9801111111", text(R.id.merchant_number));
        assertEquals("grocery@example.com", text(R.id.merchant_email));
        // The merchant code is not shown on screen; it is stored in the preferences instead.
        assertEquals("M-1001", new TmkSharedPreferences(qr).getMerchantCode());

        fill(0, "150", "groceries");
        // isQpay false marks the app-QR path.
        assertFalse(proceedAndPay("1234").isQpay());
        AlertDialog done = waitForDialog();
        assertEquals("Success", shadowOf(done).getTitle().toString());
        // Index 0 is account 0010100000001, which starts at 25000.00 (see wrongPinIsRefused), so
        // paying 150 leaves 24850.00.
        assertEquals("24850.00", balance("0010100000001"));
    }

    @Test
    public void merchantQrFillsTheScreenAndPaysThroughQPay() throws Exception {
        ShadowActivity.IntentForResult request = open();
        scan(request, "QPAY-MERCHANT-TAXI");
        TestBank.idleUntil(() -> text(R.id.merchant_name).equals("City Taxi"));
        assertEquals("Lalitpur", text(R.id.merchant_number));
        // The merchant QR fixes the amount at 350, and the next assert shows the field is locked.
        assertEquals("350", text(R.id.etAmount));
        assertFalse(qr.findViewById(R.id.etAmount).isEnabled());
        // The partner list holds one entry for this merchant.
        assertEquals(1, ((RecyclerView) qr.findViewById(R.id.recycler_qr_partners)).getAdapter().getItemCount());

        fill(1, "350", "ride");
        assertTrue(proceedAndPay("1234").isQpay());
        AlertDialog done = waitForDialog();
        assertEquals("Success", shadowOf(done).getTitle().toString());
        // Index 1 pays from 0010200000002; 7650.00 after paying 350 means it started at 8000.00.
        assertEquals("7650.00", balance("0010200000002"));
    }

    @Test
    public void qrContentsHandedInAreLookedUpHereAndPaidThroughQPay() throws Exception {
        // Contents handed in through the contents extra skip the scanner, and the screen looks
        // them up itself.
        Intent withContents = new Intent(RuntimeEnvironment.getApplication(), QRSupportingActivity.class)
                .putExtra("contents", "QPAY-MERCHANT-TAXI");
        qr = Robolectric.buildActivity(QRSupportingActivity.class, withContents).setup().get();
        TestBank.idleUntil(() -> text(R.id.merchant_name).equals("City Taxi"));
        // The screen stays open after handling the extra, so the payment can continue on it.
        assertFalse(qr.isFinishing());
        fill(1, "350", "ride");
        assertTrue(proceedAndPay("1234").isQpay());
    }

    @Test
    public void transferQrsOpenFundTransferAndConnectIps() throws Exception {
        ShadowActivity.IntentForResult request = open();
        scan(request, "QPAY-TRANSFER-INTERNAL");
        // peek does not consume the record, so the next line can still take it.
        TestBank.idleUntil(() -> shadowOf(qr).peekNextStartedActivity() != null);
        Intent internal = shadowOf(qr).getNextStartedActivity();
        assertEquals(FundTransferActivity.class.getName(), internal.getComponent().getClassName());
        FundTransferActivity fundTransfer = Robolectric.buildActivity(FundTransferActivity.class, internal).setup().get();
        assertEquals("Fund Transfer", ((TextView) fundTransfer.findViewById(R.id.toolbar_title)).getText().toString());
        // The transfer account comes from the data behind the scanned code.
        assertEquals("0010100000009", ((TextView) fundTransfer.findViewById(R.id.tvTransferAccount)).getText().toString());

        // A second result on the same scanner request is handled like the first one.
        scan(request, "QPAY-TRANSFER-BANK");
        TestBank.idleUntil(() -> shadowOf(qr).peekNextStartedActivity() != null);
        Intent bank = shadowOf(qr).getNextStartedActivity();
        assertEquals(ConnectIPSActivity.class.getName(), bank.getComponent().getClassName());
        ConnectIPSActivity connectIps = Robolectric.buildActivity(ConnectIPSActivity.class, bank).setup().get();
        assertEquals("Other Bank Ltd.", ((TextView) connectIps.findViewById(R.id.tvTransferBank)).getText().toString());
        // the QR confirmation screen only shows its layout
        android.view.ViewGroup content = Robolectric.buildActivity(QRConfirmationActivity.class).setup().get().findViewById(android.R.id.content);
        // A single child under content means only the inflated layout is there.
        assertEquals(1, content.getChildCount());
    }

    @Test
    public void unknownQrShowsInvalidQrCode() throws Exception {
        ShadowActivity.IntentForResult request = open();
        scan(request, "SOMETHING-ELSE");
        assertEquals("Invalid QR code", shadowOf(waitForDialog()).getMessage().toString());
    }

    @Test
    public void accountInfoShowsTheLimits() throws Exception {
        open();
        // Selects account 0 and leaves amount and remarks blank; the info button needs only an
        // account.
        fill(0, "", "");
        qr.findViewById(R.id.iv_more_account_info).performClick();
        // ShowLimitFragment is shown under the empty tag.
        TestBank.idleUntil(() -> qr.getSupportFragmentManager().findFragmentByTag("") instanceof ShowLimitFragment);
        ShowLimitFragment limits = (ShowLimitFragment) qr.getSupportFragmentManager().findFragmentByTag("");
        assertEquals("NPR 10000.00", ((TextView) limits.getView().findViewById(R.id.tvLimitPerTransaction)).getText().toString());
    }

    @Test
    public void accountInfoWithoutAnAccountAsksForOne() throws Exception {
        open();
        qr.findViewById(R.id.iv_more_account_info).performClick();
        // No account was selected after open, so the dialog asks for one.
        assertEquals("Please select account first", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
    }

    @Test
    public void proceedNeedsAnAccountAndRemarks() throws Exception {
        open();
        ((EditText) qr.findViewById(R.id.etAmount)).setText("100");
        qr.findViewById(R.id.asProceedBtn).performClick();
        // With only an amount filled in, the remarks field is checked before the account, so its
        // error comes first.
        assertEquals("This field should not be empty", ((EditText) qr.findViewById(R.id.etremarks)).getError().toString());

        ((EditText) qr.findViewById(R.id.etremarks)).setText("lunch");
        qr.findViewById(R.id.asProceedBtn).performClick();
        // Once remarks are set, the missing account is what blocks Proceed.
        assertEquals("Please select account", ((MaterialSpinner) qr.findViewById(R.id.spinnerAccount)).getError().toString());
        // null proves that neither click started the confirm screen.
        assertEquals(null, shadowOf(qr).getNextStartedActivity());
    }

    @Test
    public void wrongPinIsRefused() throws Exception {
        ShadowActivity.IntentForResult request = open();
        scan(request, "QPAY-MERCHANT-CAFE");
        TestBank.idleUntil(() -> text(R.id.merchant_name).equals("Himalayan Java Cafe"));
        fill(0, "200", "coffee");
        // 9999 is not TestBank.PIN, so the server refuses the payment.
        proceedAndPay("9999");
        AlertDialog refused = waitForDialog();
        assertEquals("Invalid mPIN", shadowOf(refused).getMessage().toString());
        // The starting balance is unchanged after the refusal.
        assertEquals("25000.00", balance("0010100000001"));
    }

    @Test
    public void appQrAfterAMerchantQrIsPaidThroughQRpay() throws Exception {
        ShadowActivity.IntentForResult request = open();
        scan(request, "QPAY-MERCHANT-CAFE");
        TestBank.idleUntil(() -> text(R.id.merchant_name).equals("Himalayan Java Cafe"));
        // A second scan of an app QR replaces the merchant QR on the same screen.
        scan(request, AESHelper.encrypt("{\"name\":\"Demo Grocery\",\"code\":\"M-1001\",\"mobileNumber\":\"9801111111\",\"email\":\"g@example.com\"}"));
        fill(0, "100", "groceries");
        qr.findViewById(R.id.asProceedBtn).performClick();
        // The details are taken from the intent Proceed started, without confirming, so no payment
        // is made.
        QrPaymentDetails details = Parcels.unwrap(shadowOf(qr).getNextStartedActivity().getParcelableExtra("qrDetails"));
        assertFalse(details.isQpay());
    }
}
