/*
 * Runs the airline booking as a chain of fragments in one container. Each fragment reports through
 * a listener method here, which records the choice in BookingState and replaces the fragment with
 * the next step on the back stack. The search request and the chosen flights are saved with the
 * instance state. The reservation is made here through AirlinesModel before the summary is shown.
 * A login callback shows the lock screen, and closing the issued-ticket dialog finishes with
 * RESULT_OK.
 */
package com.nornerix.microbanking.airlines;

import android.content.DialogInterface;
import android.os.Bundle;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;

import com.afollestad.materialdialogs.MaterialDialog;
import com.nornerix.microbanking.MoboScanApplication;
import com.nornerix.microbanking.R;
import com.nornerix.microbanking.airlines.availabilityCheck.AirlinesTicketingFragment;
import com.nornerix.microbanking.airlines.bookingSummary.BookingSummaryFragment;
import com.nornerix.microbanking.airlines.flightSelection.FlightSelectionFragment;
import com.nornerix.microbanking.airlines.passengerDetail.PassengerDetailFragment;
import com.nornerix.microbanking.base.BaseActivity;
import com.nornerix.microbanking.model.ServiceDetail;
import com.nornerix.microbanking.model.airlines.AirlineTickeIssueResponse;
import com.nornerix.microbanking.model.airlines.Flight;
import com.nornerix.microbanking.model.airlines.FlightAvailability;
import com.nornerix.microbanking.model.airlines.FlightAvailabilityRequest;
import com.nornerix.microbanking.model.airlines.PassengerDetail;
import com.nornerix.microbanking.model.airlines.ReservedFlightDetail;
import com.nornerix.microbanking.utility.CustomProgressDialogFragment;
import com.nornerix.microbanking.utility.Utility;

import org.parceler.Parcels;

/**
 * Hosts the airline service: search, flight choice, passengers, then the booking summary, and
 * shows the issued ticket. Started with the service in the "service" extra.
 */
public class AirlinesActivity extends BaseActivity implements AirlinesTicketingFragment.AirlinesTicketingListener,
        FlightSelectionFragment.FlightSelectionInteraction, PassengerDetailFragment.OnPassengerDetailAdd,
        BookingSummaryFragment.OnFlightBookListener {

    public static final String SERVICE = "service";
    private static final String STATE = "airlinesState";

    private ServiceDetail paymentService;
    /**
     * Starts empty and is filled step by step; on recreation it is replaced by the saved copy.
     */
    private BookingState state = new BookingState();
    private CustomProgressDialogFragment progressDialog;

    /**
     * What has been chosen so far, kept across recreation.
     */
    @org.parceler.Parcel
    static class BookingState {
        FlightAvailabilityRequest flightRequest;
        Flight departure;
        /**
         * May be null; AirlinesModel.reserveFlights then sends no return flight id.
         */
        Flight arrival;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_airlines);
        Toolbar toolbar = findViewById(R.id.airlinesToolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        // The toolbar's up arrow acts like Back, and since show() adds each step to the back
        // stack, it returns to the previous step.
        toolbar.setNavigationOnClickListener(v -> onBackPressed());

        paymentService = Parcels.unwrap(getIntent().getParcelableExtra(SERVICE));
        // Only a first creation adds the search fragment; on recreation the fragment manager
        // restores the fragments itself, and only the choices made so far are read back.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .replace(R.id.airlinesContainer, AirlinesTicketingFragment.airlinesTicketingInstance(paymentService))
                    .commit();
        } else {
            state = Parcels.unwrap(savedInstanceState.getParcelable(STATE));
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putParcelable(STATE, Parcels.wrap(state));
    }

    public ServiceDetail getPaymentService() {
        return paymentService;
    }

    private void show(Fragment fragment) {
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.airlinesContainer, fragment)
                .addToBackStack(null)
                .commit();
    }

    @Override
    public void loginRequired() {
        // Both login callbacks come from different listener interfaces and do the same thing: show
        // the lock screen with this activity's simple class name.
        showLockScreen(getClass().getSimpleName());
    }

    @Override
    public void onLoginRequired() {
        showLockScreen(getClass().getSimpleName());
    }

    @Override
    public void onAvailableFlightsRetrieved(ServiceDetail serviceDetail, FlightAvailabilityRequest availabilityRequest, FlightAvailability availability) {
        state.flightRequest = availabilityRequest;
        show(FlightSelectionFragment.newInstance(availabilityRequest, availability));
    }

    @Override
    public void onFlightsSelected(Flight departure, Flight arrival) {
        state.departure = departure;
        state.arrival = arrival;
        // The passenger step receives the original search request, which carries the adult, child
        // and infant counts.
        show(PassengerDetailFragment.getNewInstance(state.flightRequest));
    }

    /**
     * Reserves the chosen flights for the passengers, then shows the summary to pay.
     */
    @Override
    public void onAddPassengerDetail(final PassengerDetail passengerDetail) {
        progressDialog = Utility.showCustomDialog(this);
        // AirlinesModel reads the stored access token from the DAO session when it is built; the
        // reservation uses the flights recorded in onFlightsSelected.
        new AirlinesModel(((MoboScanApplication) getApplication()).getDaoSession()).reserveFlights(state.departure, state.arrival, passengerDetail,
                new AirlinesModel.ResultCallback<ReservedFlightDetail>() {
                    @Override
                    public void onSuccess(ReservedFlightDetail result) {
                        // Each outcome dismisses the progress dialog first; on success the summary
                        // receives everything chosen so far plus the reservation result.
                        progressDialog.dismissAllowingStateLoss();
                        show(BookingSummaryFragment.confirmBookingInstance(state.flightRequest, passengerDetail,
                                state.departure, state.arrival, result));
                    }

                    @Override
                    public void onFailed(String message) {
                        progressDialog.dismissAllowingStateLoss();
                        // On failure the passenger step stays on screen, so the details can be
                        // changed and submitted again.
                        Utility.showInfoDialog(AirlinesActivity.this, "Error", message);
                    }

                    @Override
                    public void onAccessTokenExpired(boolean showLockScreen) {
                        progressDialog.dismissAllowingStateLoss();
                        loginRequired();
                    }
                });
    }

    /**
     * Shows the ticket; closing it ends the service with success.
     */
    @Override
    public void onFlightBookingComplete(AirlineTickeIssueResponse ticketResponse) {
        // The message format receives, in order, the server message, the ticket number, the amount
        // as text and the transaction identifier.
        MaterialDialog dialog = Utility.showInfoDialog(this, getString(R.string.ticket_issued),
                String.format(getString(R.string.ticket_issued_msg), ticketResponse.getMessage(),
                        ticketResponse.getTicketNo(), String.valueOf(ticketResponse.getAmount()),
                        ticketResponse.getTransactionIdentifier()));
        dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialogInterface) {
                // The result is set only when the dialog is dismissed, so the caller sees
                // RESULT_OK only after the ticket has been closed.
                setResult(RESULT_OK);
                finish();
            }
        });
    }
}
