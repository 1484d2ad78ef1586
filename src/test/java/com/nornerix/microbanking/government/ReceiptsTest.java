/*
 * Exercises the Blue Book, SSF and CIT payment receipt screens and the province list adapter
 * against the test bank server, with a login before each test. Each receipt screen is built from
 * an intent whose payment object Gson parses from a JSON string; its buttons are then tapped by
 * their label text. Downloads are checked through the arguments of the sheet fragment the screen
 * adds. The two expired-session tests clear the server's tokens first, so the download is refused
 * and the screen finishes into LoginActivity. Every test except the denial one grants the
 * permissions up front.
 */
package com.nornerix.microbanking.government;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.nornerix.microbanking.R;
import com.nornerix.microbanking.TestBank;
import com.nornerix.microbanking.government.BlueBook.Adapter.VehicleRegisterAdapter;
import com.nornerix.microbanking.government.BlueBook.DownloadPaymentDetailActivity;
import com.nornerix.microbanking.government.BlueBook.Model.VehiclePaymentResponse;
import com.nornerix.microbanking.government.BlueBook.Model.VehicleProvince;
import com.nornerix.microbanking.government.CIT.CitPaymentDetailsActivity;
import com.nornerix.microbanking.government.CIT.model.CITPaymentResponse;
import com.nornerix.microbanking.government.SSF.SsfPaymentDetailActivity;
import com.nornerix.microbanking.government.SSF.model.SsfPaymentResponse;
import com.nornerix.microbanking.main.MainActivity;
import com.nornerix.microbanking.network.NetworkUtil;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import bankserver.BankServer;

/** The Blue Book, SSF and CIT receipts and the province list. */
@RunWith(RobolectricTestRunner.class)
public class ReceiptsTest {
    /**
     * Granted together by grant(); the denial test passes this same array back with one result per
     * entry, in this order.
     */
    private static final String[] STORAGE = {Manifest.permission.CAMERA,
            Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE};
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

    /**
     * Gson builds the model objects straight from JSON, so the tests don't rely on their
     * constructors or setters.
     */
    private static <T> T json(String json, Class<T> type) {
        return new Gson().fromJson(json, type);
    }

    private static void grant() {
        // Grants all three through the application shadow, so the screens' permission check passes
        // without a request.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(STORAGE);
    }

    /** Taps the layout's button with this label (the buttons name their handler in android:onClick). */
    private static void tap(Activity activity, String label) {
        ArrayList<View> found = new ArrayList<>();
        // findViewsWithText matches the label ignoring case and collects every match; the first
        // match is clicked, and an empty list throws IndexOutOfBoundsException.
        activity.getWindow().getDecorView().findViewsWithText(found, label, View.FIND_VIEWS_WITH_TEXT);
        found.get(0).performClick();
    }

    /** Download asks the stand-in for the receipt's PDF path and opens the download sheet on it. */
    private static String downloadLink(AppCompatActivity activity) {
        tap(activity, "Download receipt");
        // The sheet is added only after the server answers, so the looper is idled until the
        // fragment exists.
        TestBank.idleUntil(() -> activity.getSupportFragmentManager().findFragmentByTag("") != null);
        Fragment sheet = activity.getSupportFragmentManager().findFragmentByTag("");
        // Joins the link and tranId arguments with a space so that one assertion checks both.
        return sheet.getArguments().getString("link") + " " + sheet.getArguments().getString("tranId");
    }

    private static Intent blueBookIntent() {
        // The receipt screen reads session_id and the vehicle payment; the payment JSON carries
        // the message it shows and the transaction identifier it downloads.
        return new Intent(RuntimeEnvironment.getApplication(), DownloadPaymentDetailActivity.class)
                .putExtra("session_id", "BB-SESSION-1")
                .putExtra("paymentVehicle", json("{\"details\":{\"message\":\"Vehicle tax paid\",\"transactionIdentifier\":\"BB-TXN-1001\"}}", VehiclePaymentResponse.class));
    }

    @Test
    public void blueBookReceiptDownloadsItsInvoiceAndFinishGoesHome() {
        grant();
        DownloadPaymentDetailActivity activity = Robolectric.buildActivity(DownloadPaymentDetailActivity.class, blueBookIntent()).setup().get();
        assertEquals("Vehicle tax paid", ((TextView) activity.findViewById(R.id.message)).getText().toString());

        // The link is the base URL plus mbank/receipts/ and the transaction id with .pdf; for
        // example, BB-TXN-1001 gives BASE_URL + "mbank/receipts/BB-TXN-1001.pdf".
        assertEquals(NetworkUtil.BASE_URL + "mbank/receipts/BB-TXN-1001.pdf BB-TXN-1001", downloadLink(activity));

        tap(activity, "Finish");
        // Finish must both start MainActivity and finish this screen.
        assertEquals(MainActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void ssfReceiptShowsItsFieldsAndDownloadsItsPdf() {
        grant();
        // The map carries the employee id and submission number the receipt shows; amount and
        // remarks travel as separate string extras.
        HashMap<String, String> data = new HashMap<>();
        data.put("employeeid", "E-77");
        data.put("submissionno", "S-12");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SsfPaymentDetailActivity.class)
                .putExtra("ssfPayment", json("{\"transactionIdentifier\":\"SSF-TXN-2001\",\"detail\":{\"requestId\":\"R-5\",\"vendorTransId\":\"V-9\"}}", SsfPaymentResponse.class))
                .putExtra("data", data).putExtra("amount", "1500").putExtra("remarks", "March");
        SsfPaymentDetailActivity activity = Robolectric.buildActivity(SsfPaymentDetailActivity.class, intent).setup().get();
        // texts() joins the six views in the given order with single spaces, so each value must
        // land in its own field: R-5 in requestId, SSF-TXN-2001 in the transaction field, and so
        // on.
        assertEquals("R-5 SSF-TXN-2001 E-77 S-12 1500 March", texts(activity, R.id.requestId, R.id.tvCitTransactionId,
                R.id.employeeId, R.id.submissionNo, R.id.tvCitAmount, R.id.tvCitremarks));

        assertEquals(NetworkUtil.BASE_URL + "mbank/receipts/SSF-TXN-2001.pdf SSF-TXN-2001", downloadLink(activity));
    }

    /**
     * Builds a CIT receipt intent for the given transaction id; dates, scheme number and remarks
     * go in the data map and the amount goes in its own extra.
     */
    private static Intent citIntent(String transaction) {
        HashMap<String, String> data = new HashMap<>();
        data.put("fromDate", "2026-01-01");
        data.put("toDate", "2026-06-30");
        data.put("schemeNumber", "CS-3");
        data.put("remarks", "half year");
        return new Intent(RuntimeEnvironment.getApplication(), CitPaymentDetailsActivity.class)
                .putExtra("citPayment", json("{\"transactionIdentifier\":\"" + transaction + "\"}", CITPaymentResponse.class))
                .putExtra("data", data).putExtra("amount", "2500");
    }

    @Test
    public void citReceiptShowsItsFieldsAndDownloadsItsPdf() {
        grant();
        CitPaymentDetailsActivity activity = Robolectric.buildActivity(CitPaymentDetailsActivity.class, citIntent("CIT-TXN-3001")).setup().get();
        assertEquals("CIT-TXN-3001 2026-01-01 2026-06-30 CS-3 2500 half year", texts(activity, R.id.tvCitTransactionId,
                R.id.tvCitPaidFromDate, R.id.tvCitPaidToDate, R.id.tvCitSchemeNo, R.id.tvCitAmount, R.id.tvCitremarks));

        assertEquals(NetworkUtil.BASE_URL + "mbank/receipts/CIT-TXN-3001.pdf CIT-TXN-3001", downloadLink(activity));
    }

    @Test
    public void deniedStoragePermissionFetchesNothing() {
        CitPaymentDetailsActivity activity = Robolectric.buildActivity(CitPaymentDetailsActivity.class, citIntent("CIT-TXN-3001")).setup().get();
        tap(activity, "Download receipt");
        // Without grant(), the tap asks for permissions instead of downloading, and the request
        // must carry code 123.
        assertEquals(123, shadowOf(activity).getLastRequestedPermission().requestCode);
        // Each of the three answers is -1, Android's PERMISSION_DENIED value.
        activity.onRequestPermissionsResult(123, STORAGE, new int[]{-1, -1, -1});
        // Idles before the check, so a sheet added by queued work would still be caught.
        TestBank.idleUntil(() -> true);
        assertNull(activity.getSupportFragmentManager().findFragmentByTag(""));
    }

    @Test
    public void expiredSessionOpensTheLockScreen() {
        grant();
        // Emptying the server's token store leaves the saved login token unknown to it, so the
        // download request is refused.
        server.tokens.clear();
        CitPaymentDetailsActivity activity = Robolectric.buildActivity(CitPaymentDetailsActivity.class, citIntent("CIT-TXN-3001")).setup().get();
        tap(activity, "Download receipt");
        // The refusal is handled asynchronously, so the test waits until the screen is finishing
        // before it reads the started intent.
        TestBank.idleUntil(activity::isFinishing);
        assertEquals("com.nornerix.microbanking.login.LoginActivity",
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void blueBookExpiredSessionOpensTheLockScreen() {
        grant();
        // Same refusal path as the CIT test, this time through the Blue Book screen's own download
        // call.
        server.tokens.clear();
        DownloadPaymentDetailActivity activity = Robolectric.buildActivity(DownloadPaymentDetailActivity.class, blueBookIntent()).setup().get();
        tap(activity, "Download receipt");
        TestBank.idleUntil(activity::isFinishing);
        assertEquals("com.nornerix.microbanking.login.LoginActivity",
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    /**
     * Reads each view's text in the order given and joins them with single spaces and no leading
     * space; an id that is missing or not a TextView throws.
     */
    private static String texts(Activity activity, int... ids) {
        StringBuilder b = new StringBuilder();
        for (int id : ids) {
            b.append(b.length() == 0 ? "" : " ").append(((TextView) activity.findViewById(id)).getText());
        }
        return b.toString();
    }

    @Test
    public void provinceRowsShowTheirNamesAndATapReportsTheProvince() {
        // A TypeToken is needed because a generic List type cannot be passed as a plain Class.
        List<VehicleProvince> provinces = new Gson().fromJson("[{\"name\":\"Koshi\"},{\"name\":\"Bagmati\"}]",
                new TypeToken<List<VehicleProvince>>() { }.getType());
        VehicleRegisterAdapter adapter = new VehicleRegisterAdapter(provinces);
        VehicleProvince[] picked = new VehicleProvince[1];
        // A one-element array lets the lambda record the pick, since a captured local must be
        // effectively final.
        adapter.setOnCompanySelectedListener(p -> picked[0] = p);
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        RecyclerView list = new RecyclerView(host);
        list.setLayoutManager(new LinearLayoutManager(host));
        list.setAdapter(adapter);
        // The explicit 800x1200 size gives the RecyclerView room to lay out both rows.
        host.setContentView(list, new FrameLayout.LayoutParams(800, 1200));
        TestBank.idleUntil(() -> list.getChildCount() == 2);

        // Index 1 is the second province in the JSON, so its row shows Bagmati and a click on it
        // must report that same object.
        assertEquals("Bagmati", ((TextView) list.getChildAt(1).findViewById(R.id.selectCompanyName)).getText().toString());
        list.getChildAt(1).performClick();
        assertEquals("Bagmati", picked[0].getName());
    }
}
