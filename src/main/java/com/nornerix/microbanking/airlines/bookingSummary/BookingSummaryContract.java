/*
 * Declares what the booking summary screen and its presenter call on each other: the accounts to
 * pay from, a form check, the payment of the booking and its three outcomes.
 */
package com.nornerix.microbanking.airlines.bookingSummary;

import com.nornerix.microbanking.base.BasePresenter;
import com.nornerix.microbanking.base.BaseView;
import com.nornerix.microbanking.model.AccountDetail;
import com.nornerix.microbanking.model.ServiceDetail;
import com.nornerix.microbanking.model.airlines.AirlineTickeIssueResponse;
import com.nornerix.microbanking.model.airlines.Flight;
import com.nornerix.microbanking.model.airlines.FlightAvailabilityRequest;
import com.nornerix.microbanking.model.airlines.PassengerDetail;

import java.util.ArrayList;

/**
 * Pairs the booking summary screen with its presenter.
 */
public interface BookingSummaryContract {

    interface View extends BaseView<Presenter> {
        /**
         * Called when the access token has expired during the payment.
         */
        void onLoginRequired();

        /**
         * Gets the server's ticket issue answer after a successful payment.
         */
        void onBookingConfirmed(AirlineTickeIssueResponse ticketResponse);

        void onBookingFailed(String errorMessage);

        /**
         * Receives the accounts the customer can pay from.
         */
        void setUpAccounts(ArrayList<AccountDetail> accounts);

        /**
         * The presenter's isValid answers with this method's result.
         */
        boolean isValid();
    }

    interface Presenter extends BasePresenter {
        void getAccounts();

        boolean isValid();

        /**
         * Pays for the reserved flights from the account; arrival is null for a one-way trip.
         */
        void confirmBooking(ServiceDetail paymentService, FlightAvailabilityRequest flightRequest,
                            PassengerDetail passengerDetail, Flight departure, Flight arrival,
                            String airlineId, String accountNumber, String securedPin);
    }
}
