/*
 * Backs the booking summary screen. Accounts are read from the local database and handed to the
 * view, and the form check is left to the view. A booking is paid through AirlinesModel behind a
 * progress dialog. Each of the model's three answers hides that dialog before passing on the
 * ticket, the error message or a login request.
 */
package com.nornerix.microbanking.airlines.bookingSummary;

import android.content.Context;

import com.nornerix.microbanking.airlines.AirlinesModel;
import com.nornerix.microbanking.model.AccountDetail;
import com.nornerix.microbanking.model.DaoSession;
import com.nornerix.microbanking.model.ServiceDetail;
import com.nornerix.microbanking.model.airlines.AirlineTickeIssueResponse;
import com.nornerix.microbanking.model.airlines.Flight;
import com.nornerix.microbanking.model.airlines.FlightAvailabilityRequest;
import com.nornerix.microbanking.model.airlines.PassengerDetail;

import java.util.ArrayList;

/**
 * Offers the customer's accounts and pays for the reserved flights.
 */
public class BookingSummaryPresenter implements BookingSummaryContract.Presenter {

    private final Context context;
    private final BookingSummaryContract.View view;
    private final DaoSession daoSession;
    private final AirlinesModel model;

    public BookingSummaryPresenter(Context context, BookingSummaryContract.View view, DaoSession daoSession) {
        this.context = context;
        this.view = view;
        this.daoSession = daoSession;
        this.model = new AirlinesModel(daoSession);
        view.setPresenter(this);
    }

    /**
     * The accounts saved at login.
     */
    @Override
    public void getAccounts() {
        // Copies the DAO's list into a new ArrayList because the view takes that type; an empty
        // table gives the view an empty list.
        view.setUpAccounts(new ArrayList<AccountDetail>(daoSession.getAccountDetailDao().loadAll()));
    }

    @Override
    public boolean isValid() {
        return view.isValid();
    }

    @Override
    public void confirmBooking(ServiceDetail paymentService, FlightAvailabilityRequest flightRequest,
                               PassengerDetail passengerDetail, Flight departure, Flight arrival,
                               String airlineId, String accountNumber, String securedPin) {
        view.showProgress("Processing", "Please wait...");
        // The model receives the payment service, airline id, account number and PIN.
        model.confirmBooking(paymentService, airlineId, accountNumber, securedPin, new AirlinesModel.ResultCallback<AirlineTickeIssueResponse>() {
            @Override
            public void onSuccess(AirlineTickeIssueResponse result) {
                view.hideProgress();
                view.onBookingConfirmed(result);
            }

            @Override
            public void onFailed(String message) {
                view.hideProgress();
                view.onBookingFailed(message);
            }

            @Override
            public void onAccessTokenExpired(boolean showLockScreen) {
                view.hideProgress();
                // An expired token ends in onLoginRequired rather than an error message, so the
                // screen can send the customer to log in again.
                view.onLoginRequired();
            }
        });
    }

    @Override
    public void initToolbar() {
        view.initToolbar();
    }

    @Override
    public void initViews() {
        view.initViews();
    }

    @Override
    public void onDestroy() {
    }
}
