/*
 * Runs the change-PIN screen and the beneficiary list, edit and delete screens under Robolectric
 * against a BankServer that TestBank starts and logs into before each test and stops after it.
 * Each test types into views and clicks, then uses TestBank.idleUntil to run the main looper until
 * a dialog, adapter state or finishing activity appears. It then checks what the UI shows and what
 * the server's JSON data holds. Some tests edit that JSON or its token store first to force a
 * refusal. The local beneficiary table is emptied first, so row counts come only from the screens'
 * own fetches.
 */
package com.nornerix.microbanking.settings;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.afollestad.materialdialogs.DialogAction;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.afollestad.materialdialogs.MaterialDialog;
import com.nornerix.microbanking.MoboScanApplication;
import com.nornerix.microbanking.R;
import com.nornerix.microbanking.TestBank;
import com.nornerix.microbanking.login.LoginActivity;
import com.nornerix.microbanking.model.BeneficiaryDetailDao;
import com.nornerix.microbanking.model.SmsTokenDetails;
import com.nornerix.microbanking.persitance.TmkSharedPreferences;
import com.nornerix.microbanking.settings.beneficiary.BeneficiaryActivity;
import com.nornerix.microbanking.settings.beneficiary.addBeneficiary.AddBeneficiaryActivity;
import com.nornerix.microbanking.settings.changePin.ChangePinnActivity;
import com.nornerix.microbanking.utility.Constant;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import bankserver.BankServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Change PIN and beneficiaries against the bank server stand-in. */
@RunWith(RobolectricTestRunner.class)
public class SettingsServerJobsTest {

    /**
     * Server handle from TestBank.start; tests read and mutate its data JSON and tokens directly
     * to set up each case.
     */
    BankServer server;
    TmkSharedPreferences preferences;
    BeneficiaryDetailDao beneficiaryDao;

    @Before
    public void setUp() {
        server = TestBank.start();
        TestBank.login();
        // Wraps the app's shared preferences so a test can check the PIN kept on the device after
        // a change.
        preferences = new TmkSharedPreferences(RuntimeEnvironment.getApplication());
        beneficiaryDao = ((MoboScanApplication) RuntimeEnvironment.getApplication()).getDaoSession().getBeneficiaryDetailDao();
        // Emptied before every test so the later loadAll sizes reflect only what this test's
        // screens stored.
        beneficiaryDao.deleteAll();
    }

    @After
    public void tearDown() {
        TestBank.stop(server);
    }

    /**
     * setup() drives the activity to resumed so its views exist. Field validation runs
     * synchronously inside the click, while any server request completes only when the looper is
     * idled.
     */
    private ChangePinnActivity submitPins(String oldPin, String newPin, String confirmPin) {
        ChangePinnActivity activity = Robolectric.buildActivity(ChangePinnActivity.class).setup().get();
        ((EditText) activity.findViewById(R.id.edittextOldPIN)).setText(oldPin);
        ((EditText) activity.findViewById(R.id.edittextNewPIN)).setText(newPin);
        ((EditText) activity.findViewById(R.id.edittextConfirmPIN)).setText(confirmPin);
        activity.findViewById(R.id.buttonSubmit).performClick();
        return activity;
    }

    /**
     * Reads the PIN held for the first customer in the server data, which the tests compare with
     * TestBank.PIN as the logged-in customer's PIN.
     */
    private String serverPin() {
        return server.data.getAsJsonArray("customers").get(0).getAsJsonObject().get("mpin").getAsString();
    }

    private MaterialDialog awaitInfoDialog() {
        // Waits for both the type and isShowing, so an earlier dismissed MaterialDialog does not
        // end the wait.
        TestBank.idleUntil(() -> ShadowDialog.getLatestDialog() instanceof MaterialDialog
                && ShadowDialog.getLatestDialog().isShowing());
        return (MaterialDialog) ShadowDialog.getLatestDialog();
    }

    @Test
    public void changedPinIsStoredAndLeadsBackToLogin() {
        ChangePinnActivity activity = submitPins(TestBank.PIN, "5678", "5678");
        // The success dialog is recognised by containing an R.id.btn_ok view rather than by its
        // type.
        TestBank.idleUntil(() -> ShadowDialog.getLatestDialog() != null
                && ShadowDialog.getLatestDialog().findViewById(R.id.btn_ok) != null);
        // A successful change must update both the server record and the locally stored PIN.
        assertEquals("5678", serverPin());
        assertEquals("5678", preferences.getMpin());
        Dialog success = ShadowDialog.getLatestDialog();
        success.findViewById(R.id.btn_ok).performClick();
        // Pressing OK on the success dialog starts LoginActivity and finishes the change-PIN
        // screen.
        assertEquals(LoginActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void emptyAndUnequalPinsGetFieldErrorsAndNoRequest() {
        // With all three fields empty, errors are expected on the old and new fields; the confirm
        // field is not checked here.
        ChangePinnActivity activity = submitPins("", "", "");
        assertEquals("Old pin must not be empty", ((EditText) activity.findViewById(R.id.edittextOldPIN)).getError().toString());
        assertEquals("New pin must not be empty", ((EditText) activity.findViewById(R.id.edittextNewPIN)).getError().toString());

        // The new and confirm PINs differ only in the last digit, which is enough for the mismatch
        // error.
        activity = submitPins(TestBank.PIN, "5678", "5679");
        assertEquals("New pin  and Confirm pin do not match",
                ((EditText) activity.findViewById(R.id.edittextConfirmPIN)).getError().toString());
        // Running the looper lets any queued request finish, so an unchanged server PIN proves no
        // request was sent.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertEquals(TestBank.PIN, serverPin());
    }

    @Test
    public void wrongOldPinShowsTheServersMessageAndClearsTheFields() {
        // 9999 is not the customer's PIN, so the server refuses. Its message becomes the dialog
        // body, and the fields are cleared with no error left on them.
        ChangePinnActivity activity = submitPins("9999", "5678", "5678");
        MaterialDialog dialog = awaitInfoDialog();
        assertEquals("Invalid mPIN", dialog.getContentView().getText().toString());
        EditText confirm = activity.findViewById(R.id.edittextConfirmPIN);
        assertEquals("", confirm.getText().toString());
        assertNull(confirm.getError());
        assertEquals(TestBank.PIN, serverPin());
    }

    @Test
    public void expiredSessionLeadsToTheLockScreen() {
        // Emptying the server's token store makes it reject the session token that login issued.
        server.tokens.clear();
        ChangePinnActivity activity = submitPins(TestBank.PIN, "5678", "5678");
        MaterialDialog dialog = awaitInfoDialog();
        assertEquals("Session Expired", dialog.getTitleView().getText().toString());
        dialog.dismiss();
        // Dismissing the dialog and running the looper lets the dismiss handling start
        // LoginActivity.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertEquals(LoginActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    /**
     * An attached adapter plus at least one laid-out child means the fetch has finished. This
     * needs at least one beneficiary on the server, or the wait never ends.
     */
    private RecyclerView openBeneficiaries(ActivityController<BeneficiaryActivity> controller) {
        RecyclerView list = controller.get().findViewById(R.id.rvBeneficiary);
        TestBank.idleUntil(() -> list.getAdapter() != null && list.getChildCount() > 0);
        return list;
    }

    @Test
    public void beneficiariesAreFetchedEditedAndDeleted() {
        ActivityController<BeneficiaryActivity> controller = Robolectric.buildActivity(BeneficiaryActivity.class).setup();
        RecyclerView list = openBeneficiaries(controller);
        assertEquals("Ram Thapa", ((TextView) list.getChildAt(0).findViewById(R.id.tvBeneficiaryName)).getText().toString());
        // The fetched list is also written to the local table, giving one row.
        assertEquals(1, beneficiaryDao.loadAll().size());

        // Edit: the add screen opens with the beneficiary, saves it, and the list reloads.
        list.getChildAt(0).findViewById(R.id.btnEditBeneficiary).performClick();
        // The edit button starts AddBeneficiaryActivity for a result. Robolectric does not launch
        // it, so the test builds it from the captured intent.
        ShadowActivity.IntentForResult edit = shadowOf(controller.get()).getNextStartedActivityForResult();
        AddBeneficiaryActivity add = Robolectric.buildActivity(AddBeneficiaryActivity.class, edit.intent).setup().get();
        EditText name = add.findViewById(R.id.etBeneficiaryName);
        assertEquals("Ram Thapa", name.getText().toString());
        name.setText("Ram B. Thapa");
        add.findViewById(R.id.buttonSubmit).performClick();
        // The add screen finishes only after its save request completes.
        TestBank.idleUntil(add::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(add).getResultCode());
        // The result has to be delivered by hand; on RESULT_OK the list screen reloads from the
        // server.
        shadowOf(controller.get()).receiveResult(edit.intent, Activity.RESULT_OK, new Intent());
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertEquals("Ram B. Thapa", ((TextView) list.getChildAt(0).findViewById(R.id.tvBeneficiaryName)).getText().toString());
        assertEquals("Ram B. Thapa", server.data.getAsJsonArray("customers").get(0).getAsJsonObject()
                .getAsJsonArray("beneficiaries").get(0).getAsJsonObject().get("name").getAsString());

        // Delete after the confirmation.
        list.getChildAt(0).findViewById(R.id.btnDeleteBeneficiary).performClick();
        ((MaterialDialog) ShadowDialog.getLatestDialog()).getActionButton(DialogAction.POSITIVE).performClick();
        // The deletion runs only after the positive button of the confirmation dialog is pressed;
        // the wait ends once the adapter is empty.
        TestBank.idleUntil(() -> list.getAdapter().getItemCount() == 0);
        assertEquals(0, server.data.getAsJsonArray("customers").get(0).getAsJsonObject()
                .getAsJsonArray("beneficiaries").size());
    }

    @Test
    public void deleteInGoodwillModeKeepsTheOtherBeneficiaries() {
        // IS_GOODWILL is a static switch shared by every test, so the finally block must reset it.
        Constant.IS_GOODWILL = true;
        // Before the list opens, an SMS token record carrying Constant.CLIENT_ID is stored
        // locally.
        try {
            ((MoboScanApplication) RuntimeEnvironment.getApplication()).getDaoSession().getSmsTokenDetailsDao()
                    .insert(new SmsTokenDetails(null, Constant.CLIENT_ID));
            // A deep copy of the first beneficiary with id 2 and a new name gives the server two
            // entries.
            JsonArray onServer = server.data.getAsJsonArray("customers").get(0).getAsJsonObject().getAsJsonArray("beneficiaries");
            JsonObject second = onServer.get(0).getAsJsonObject().deepCopy();
            second.addProperty("id", 2);
            second.addProperty("name", "Sita Rai");
            onServer.add(second);
            RecyclerView list = openBeneficiaries(Robolectric.buildActivity(BeneficiaryActivity.class).setup());
            list.getChildAt(0).findViewById(R.id.btnDeleteBeneficiary).performClick();
            ((MaterialDialog) ShadowDialog.getLatestDialog()).getActionButton(DialogAction.POSITIVE).performClick();
            TestBank.idleUntil(() -> list.getAdapter().getItemCount() == 1);
            // Deleting the first row must leave the copied entry as the only local record.
            assertEquals("Sita Rai", beneficiaryDao.loadAll().get(0).getName());
        } finally {
            Constant.IS_GOODWILL = false;
        }
    }

    @Test
    public void refusedDeleteShowsTheError() {
        ActivityController<BeneficiaryActivity> controller = Robolectric.buildActivity(BeneficiaryActivity.class).setup();
        RecyclerView list = openBeneficiaries(controller);
        // Removing the entry on the server after the list loaded leaves the row on screen, so the
        // delete request is refused.
        server.data.getAsJsonArray("customers").get(0).getAsJsonObject().getAsJsonArray("beneficiaries").remove(0);
        list.getChildAt(0).findViewById(R.id.btnDeleteBeneficiary).performClick();
        ((MaterialDialog) ShadowDialog.getLatestDialog()).getActionButton(DialogAction.POSITIVE).performClick();
        TestBank.idleUntil(() -> "Error deleting beneficiary".equals(((MaterialDialog) ShadowDialog.getLatestDialog())
                .getTitleView().getText().toString()));
        assertEquals("Beneficiary not found", ((MaterialDialog) ShadowDialog.getLatestDialog()).getContentView().getText().toString());
        // A refused delete leaves the local record in place.
        assertEquals(1, beneficiaryDao.loadAll().size());
    }
}
