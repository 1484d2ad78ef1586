/*
 * Walks the airline booking flow end to end under Robolectric. Each test starts a local bank
 * server, logs in the demo customer and reaches AirlinesActivity the way the home does, through
 * the intent TopUpActivity forwards. tearDown stops the server only after outstanding calls
 * finish. The private step helpers chain search, openDetails, passengers, summary and pay, each
 * clicking through one screen and idling the looper until the next fragment and its view exist.
 * Assertions check the screens and the server's JSON for favourites, reservations, tickets and
 * balances.
 */
package com.nornerix.microbanking.airlines;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.hardware.fingerprint.FingerprintManager;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.afollestad.materialdialogs.MaterialDialog;
import com.afollestad.materialdialogs.DialogAction;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.nornerix.microbanking.MoboScanApplication;
import com.nornerix.microbanking.R;
import com.nornerix.microbanking.airlines.bookingSummary.BookingSummaryFragment;
import com.nornerix.microbanking.airlines.flightSelection.FlightDetailsDialogue;
import com.nornerix.microbanking.airlines.flightSelection.FlightSelectionFragment;
import com.nornerix.microbanking.airlines.passengerDetail.PassengerDetailFragment;
import com.nornerix.microbanking.airlines.passengerDetail.PassengerForm;
import com.nornerix.microbanking.TestBank;
import com.nornerix.microbanking.model.ServiceDetail;
import com.nornerix.microbanking.model.ServiceDetailDao;
import com.nornerix.microbanking.topupAll.TopUpActivity;
import com.nornerix.microbanking.utility.Utility;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.parceler.Parcels;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowFingerprintManager;

import java.util.Calendar;
import java.util.concurrent.Callable;

import bankserver.BankServer;
import fr.ganfra.materialspinner.MaterialSpinner;

/**
 * The airline service from its host: search form, flight list, details, passengers, booking and
 * payment, against the bank server stand-in.
 */
@RunWith(RobolectricTestRunner.class)
public class AirlinesFlowTest {

    private BankServer server;
    private AirlinesActivity activity;
    /**
     * The intent TopUpActivity forwards to the airline screen, kept so that a test can build a
     * second AirlinesActivity with it.
     */
    private Intent airlines;

    @Before
    public void setUp() {
        server = TestBank.start();
        TestBank.login();
        // the home's services grid opens the top-up host with the airline service
        ServiceDetail service = ((MoboScanApplication) RuntimeEnvironment.getApplication()).getDaoSession()
                .getServiceDetailDao().queryBuilder().where(ServiceDetailDao.Properties.UniqueIdentifier.eq("airlines")).unique();
        Intent topUp = new Intent(RuntimeEnvironment.getApplication(), TopUpActivity.class)
                .putExtra("service", Parcels.wrap(service));
        // TopUpActivity forwards the airline service and Robolectric only records that start, so
        // the forwarded intent is taken from its shadow.
        airlines = shadowOf(Robolectric.buildActivity(TopUpActivity.class, topUp).setup().get()).getNextStartedActivity();
        activity = Robolectric.buildActivity(AirlinesActivity.class, airlines).setup().get();
        // The to-city spinner gets its adapter once the form data has been answered, so every test
        // starts with the form filled.
        TestBank.idleUntil(() -> ((Spinner) activity.findViewById(R.id.compoundSpinnerToCity)).getAdapter() != null);
    }

    @After
    public void tearDown() {
        TestBank.stop(server);
    }

    // ---- job 1: the search form ----

    @Test
    public void searchFormLoadsFormDataAndKeepsNationalities() {
        assertEquals("Domestic Flights", text(R.id.tvcategoryname));
        assertEquals("Kathmandu (KTM)", ((TextView) ((Spinner) activity.findViewById(R.id.compoundSpinnerFromCity)).getSelectedView()).getText().toString());
        assertEquals("Pokhara (PKR)", ((TextView) ((Spinner) activity.findViewById(R.id.compoundSpinnerToCity)).getSelectedView()).getText().toString());
        // The form data's nationalities are also stored locally; three rows are expected.
        assertEquals(3, ((MoboScanApplication) activity.getApplication()).getDaoSession().getAirlinesNationalityDao().count());

        activity.findViewById(R.id.cbFavourite).performClick();
        // The favourite is sent to the server, so the test waits until the customer's favourites
        // array holds the id 5.
        TestBank.idleUntil(() -> server.customerByMobile(TestBank.MOBILE).getAsJsonArray("favourites")
                .contains(new com.google.gson.JsonPrimitive(5L)));
    }

    @Test
    public void aFailedFormLoadOffersRetry() {
        // Removing the form data makes the next form load fail; the removed value is kept to put
        // back.
        JsonElement formData = server.data.remove("airlines");
        activity = Robolectric.buildActivity(AirlinesActivity.class, airlines).setup().get();
        TestBank.idleUntil(() -> ShadowDialog.getLatestDialog() instanceof MaterialDialog
                && dialogText().equals("Unable to get form data. Please try again."));
        // Restored before Retry, so the second load succeeds and fills the spinner.
        server.data.add("airlines", formData);
        ((MaterialDialog) ShadowDialog.getLatestDialog()).getActionButton(DialogAction.POSITIVE).performClick();
        TestBank.idleUntil(() -> ((Spinner) activity.findViewById(R.id.compoundSpinnerToCity)).getAdapter() != null);
    }

    @Test
    public void roundTripSearchesWithTheSuggestedArrival() {
        activity.findViewById(R.id.radioButtonRoundTrip).performClick();
        FlightSelectionFragment selection = search();
        RecyclerView returns = selection.getView().findViewById(R.id.flightListReturn).findViewById(R.id.recyclerFlightList);
        assertEquals(2, returns.getAdapter().getItemCount());
    }

    @Test
    public void roundTripNeedsAnArrivalAfterTheDeparture() {
        activity.findViewById(R.id.radioButtonRoundTrip).performClick();
        Calendar today = Calendar.getInstance();
        // Only the arrival is picked; the error shows the form treats today as before the
        // departure date it already holds, and Proceed does not navigate.
        pickDate("ArrivalDate", today);
        activity.findViewById(R.id.buttonProceed).performClick();
        assertEquals("Arrival date is before Departure date", ((TextView) activity.findViewById(R.id.et_arrival)).getError().toString());
        assertNull(current(FlightSelectionFragment.class));
    }

    // ---- job 2: search flights ----

    @Test
    public void searchListsTheMatchingFlights() {
        FlightSelectionFragment selection = search();
        RecyclerView departures = selection.getView().findViewById(R.id.flightListDeparture).findViewById(R.id.recyclerFlightList);
        assertEquals(2, departures.getAdapter().getItemCount());
        // A one-way search hides the return list.
        assertEquals(View.GONE, selection.getView().findViewById(R.id.flightListReturn).getVisibility());
        // the late flight lands past midnight
        View late = departures.getLayoutManager().findViewByPosition(1);
        // The leading space and the brackets are part of the text the list writes.
        assertEquals(" ( 0hr 35min )", ((TextView) late.findViewById(R.id.textViewFlightDiff)).getText().toString());
    }

    // ---- job 3: details and fares ----

    @Test
    public void detailsShowTheFaresAndProceedChoosesTheFlight() {
        FlightDetailsDialogue details = openDetails(search());
        // 1 adult: 3800 fare + 300 fuel surcharge + 200 tax
        assertEquals("NPR 4300.0", ((TextView) details.getView().findViewById(R.id.textViewGrandTotal)).getText().toString());
        details.getView().findViewById(R.id.detailsProceed).performClick();
        // Runs the pending fragment transaction so the passenger screen is in the container.
        idle();
        assertNotNull(current(PassengerDetailFragment.class));
    }

    // ---- job 4: passengers ----

    @Test
    public void passengersAreCheckedThenTheFlightIsReserved() {
        PassengerDetailFragment passengers = passengers();
        View form = passengers.getView();
        // The contact name comes from the logged-in customer.
        assertEquals("Sita Sharma", ((EditText) form.findViewById(R.id.editTextFullName)).getText().toString());

        ((EditText) form.findViewById(R.id.editTextMobile)).setText("98123");
        // Continue validates every field at once, so the short mobile number and the empty
        // passenger fields each show their own error.
        form.findViewById(R.id.buttonContinue).performClick();
        assertEquals("Please enter valid number to continue.", ((EditText) form.findViewById(R.id.editTextMobile)).getError().toString());
        PassengerForm passenger = (PassengerForm) ((android.view.ViewGroup) form.findViewById(R.id.layoutPassengerForms)).getChildAt(0);
        assertEquals("Please select title to continue.", ((MaterialSpinner) passenger.findViewById(R.id.compoundSpinnerTitle)).getError().toString());
        assertEquals("Please enter first name to continue.", ((EditText) passenger.findViewById(R.id.editTextFirstName)).getError().toString());
        assertEquals(activity.getString(R.string.nationality_err), ((MaterialSpinner) passenger.findViewById(R.id.compoundSpinnerNationality)).getError().toString());
        assertNull(current(BookingSummaryFragment.class));

        ((EditText) form.findViewById(R.id.editTextMobile)).setText("9800000001");
        // With a valid number and the passenger filled in by summary(), the booking is reserved on
        // the server before the summary shows.
        BookingSummaryFragment summary = summary(passengers);
        // The summary total matches the 4300.0 grand total on the details sheet.
        assertEquals("4300.0", ((TextView) summary.getView().findViewById(R.id.textViewTotalPayment)).getText().toString());
        assertEquals(1, server.data.getAsJsonObject("airlines").getAsJsonArray("reservations").size());
    }

    // ---- job 5: booking summary and payment ----

    @Test
    public void paymentDebitsTheAccountAndShowsTheTicket() {
        BookingSummaryFragment summary = summary(passengers());
        pay(summary, "1234", true);
        TestBank.idleUntil(() -> ShadowDialog.getLatestDialog() instanceof MaterialDialog
                && dialogText().contains("Ticket No: TKT5001"));
        // 25000.00 before payment minus the 4300 total leaves 20700.00.
        assertEquals("20700.00", account("0010100000001").get("availableBalance").getAsString());
    }

    @Test
    public void aWrongPinIsRefusedAndNothingIsDebited() {
        BookingSummaryFragment summary = summary(passengers());
        // Same flow, without fingerprint hardware and with a wrong mPIN.
        pay(summary, "9999", false);
        TestBank.idleUntil(() -> ShadowDialog.getLatestDialog() instanceof MaterialDialog && dialogText().contains("Invalid mPIN"));
        assertEquals("25000.00", account("0010100000001").get("availableBalance").getAsString());
        assertTrue(server.data.getAsJsonObject("airlines").getAsJsonArray("tickets").size() == 0);
    }

    @Test
    public void aBookingAnsweredAfterLeavingTheSummaryDoesNotCrash() {
        BookingSummaryFragment summary = summary(passengers());
        // The summary is popped before the booking is answered, so the answer reaches a fragment
        // no longer in the container.
        pay(summary, "1234", false);
        activity.getSupportFragmentManager().popBackStackImmediate();
        // Waits until the latest dialog has closed, meaning the answer was handled without a
        // crash; the debit still went through on the server.
        TestBank.idleUntil(() -> !ShadowDialog.getLatestDialog().isShowing());
        assertEquals("20700.00", account("0010100000001").get("availableBalance").getAsString());
    }

    // ---- steps ----

    private FlightSelectionFragment search() {
        // Searches with whatever the form holds: its defaults, or a round trip if a test chose it.
        activity.findViewById(R.id.buttonProceed).performClick();
        TestBank.idleUntil(() -> current(FlightSelectionFragment.class) != null && current(FlightSelectionFragment.class).getView() != null);
        return current(FlightSelectionFragment.class);
    }

    private FlightDetailsDialogue openDetails(FlightSelectionFragment selection) {
        RecyclerView departures = selection.getView().findViewById(R.id.flightListDeparture).findViewById(R.id.recyclerFlightList);
        departures.getLayoutManager().findViewByPosition(0).performClick();
        // Runs the click's transaction so the details sheet is attached.
        idle();
        // The details sheet is a child of the selection fragment, not a fragment in the activity's
        // container.
        for (Fragment f : selection.getChildFragmentManager().getFragments()) {
            if (f instanceof FlightDetailsDialogue) return (FlightDetailsDialogue) f;
        }
        throw new AssertionError("no details sheet");
    }

    private PassengerDetailFragment passengers() {
        openDetails(search()).getView().findViewById(R.id.detailsProceed).performClick();
        // The contact name is filled only after the screen shows, so non-empty text marks the
        // passenger screen as ready.
        TestBank.idleUntil(() -> current(PassengerDetailFragment.class) != null
                && ((EditText) current(PassengerDetailFragment.class).getView().findViewById(R.id.editTextFullName)).length() > 0);
        return current(PassengerDetailFragment.class);
    }

    private BookingSummaryFragment summary(PassengerDetailFragment passengers) {
        PassengerForm passenger = (PassengerForm) ((android.view.ViewGroup) passengers.getView().findViewById(R.id.layoutPassengerForms)).getChildAt(0);
        ((MaterialSpinner) passenger.findViewById(R.id.compoundSpinnerTitle)).setSelection(0);
        ((EditText) passenger.findViewById(R.id.editTextFirstName)).setText("Sita");
        ((EditText) passenger.findViewById(R.id.editTextLastName)).setText("Sharma");
        ((MaterialSpinner) passenger.findViewById(R.id.compoundSpinnerNationality)).setSelection(0);
        // Lets the spinners' selection work posted to the looper run before Continue validates.
        idle();
        passengers.getView().findViewById(R.id.buttonContinue).performClick();
        TestBank.idleUntil(() -> current(BookingSummaryFragment.class) != null && current(BookingSummaryFragment.class).getView() != null);
        return current(BookingSummaryFragment.class);
    }

    /** With or without fingerprint hardware (a print enrolled, payment by fingerprint off), Confirm opens the PIN dialog. */
    private void pay(BookingSummaryFragment summary, String pin, boolean sensor) {
        // Fakes fingerprint hardware with one enrolled print through the shadow of the system
        // service.
        if (sensor) {
            FingerprintManager fingerprints = (FingerprintManager) activity.getSystemService(Context.FINGERPRINT_SERVICE);
            ShadowFingerprintManager shadow = Shadow.extract(fingerprints);
            shadow.setIsHardwareDetected(true);
            shadow.setDefaultFingerprints(1);
        }
        summary.getView().findViewById(R.id.buttonConfirm).performClick();
        idle();
        DialogFragment pinDialog = null;
        // The PIN dialog sits in the activity's fragment manager; if several exist, the last one
        // found is used.
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (f instanceof com.nornerix.microbanking.message_dialogs.EnterPinDialogFragment) pinDialog = (DialogFragment) f;
        }
        assertNotNull(pinDialog);
        ((EditText) pinDialog.getView().findViewById(R.id.et_pin)).setText(pin);
        // Returns right after OK; callers wait for the answer themselves.
        pinDialog.getView().findViewById(R.id.btn_pin_ok).performClick();
    }

    private void pickDate(String tag, Calendar date) {
        // The tag picks the field to click and must match the tag the activity gives its picker,
        // since the picker is looked up by it.
        activity.findViewById("ArrivalDate".equals(tag) ? R.id.et_arrival : R.id.et_departure).performClick();
        idle();
        Utility.DatePickerFragment picker = (Utility.DatePickerFragment) activity.getSupportFragmentManager().findFragmentByTag(tag);
        // Calls the date callback directly, skipping the picker UI; Calendar months are
        // zero-based, as onDateSet expects.
        picker.onDateSet(null, date.get(Calendar.YEAR), date.get(Calendar.MONTH), date.get(Calendar.DAY_OF_MONTH));
        // Dismissed and idled so the picker is gone before the next click.
        picker.dismiss();
        idle();
    }

    private JsonObject account(String number) {
        return server.account(number);
    }

    private String text(int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private static String dialogText() {
        Dialog d = ShadowDialog.getLatestDialog();
        TextView content = ((MaterialDialog) d).getContentView();
        // Empty when the dialog has no content view; callers first check that the dialog is a
        // MaterialDialog, since the cast would fail otherwise.
        return content == null ? "" : content.getText().toString();
    }

    private <T extends Fragment> T current(Class<T> type) {
        Fragment f = activity.getSupportFragmentManager().findFragmentById(R.id.airlinesContainer);
        // Only the fragment currently in the container is considered, so an earlier screen behind
        // it yields null.
        return type.isInstance(f) ? type.cast(f) : null;
    }

    private static void idle() {
        // Runs only tasks already due; unlike TestBank.idleUntil, it does not wait for network
        // answers.
        shadowOf(Looper.getMainLooper()).idle();
    }
}
