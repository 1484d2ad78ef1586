/*
 * Drives the flight search screen. Each request shows a progress dialog and calls AirlinesModel.
 * When the model's callback answers, the dialog is hidden and the result, the error message or the
 * expired-token signal goes back to the view. The form data call also rewrites the stored
 * nationality table from the server's list before the view gets the nationalities and sectors.
 * Marking a favourite writes the local record first and then tells the server, and the view and
 * the model share one DaoSession.
 */
package com.nornerix.microbanking.airlines.availabilityCheck;

import android.content.Context;

import com.nornerix.microbanking.airlines.AirlinesModel;
import com.nornerix.microbanking.model.AirlinesNationalityDao;
import com.nornerix.microbanking.model.DaoSession;
import com.nornerix.microbanking.model.ServiceDetail;
import com.nornerix.microbanking.model.airlines.ARSFormDataResponse;
import com.nornerix.microbanking.model.airlines.FlightAvailability;
import com.nornerix.microbanking.model.airlines.FlightAvailabilityRequest;
import com.nornerix.microbanking.utility.Utility;

import okhttp3.ResponseBody;

/**
 * Loads the search form's data, keeps the nationalities for the passenger forms, searches flights
 * and marks the service favourite.
 */
public class AirlinesTicketingPresenter implements AirlinesTicketingContract.Presenter {

    private final Context context;
    private final AirlinesTicketingContract.View view;
    private final DaoSession daoSession;
    private final AirlinesModel model;

    public AirlinesTicketingPresenter(Context context, AirlinesTicketingContract.View view, DaoSession daoSession) {
        this.context = context;
        this.view = view;
        this.daoSession = daoSession;
        // The model is built on the same DaoSession, so its reads and writes see the same local
        // database as this presenter.
        this.model = new AirlinesModel(daoSession);
        view.setPresenter(this);
    }

    @Override
    public void checkAvailableFlights(final FlightAvailabilityRequest flightAvailabilityRequest) {
        view.showProgress("Processing", "");
        model.getAvailableFlights(flightAvailabilityRequest, new AirlinesModel.ResultCallback<FlightAvailability>() {
            @Override
            public void onSuccess(FlightAvailability result) {
                view.hideProgress();
                // The request goes back with the result so the view still knows the route, dates
                // and passenger counts the flights were searched for.
                view.onAvailableFlightsRetrieved(flightAvailabilityRequest, result);
            }

            @Override
            public void onFailed(String message) {
                view.hideProgress();
                view.showErrorMsg("Error", message);
            }

            @Override
            public void onAccessTokenExpired(boolean showLockScreen) {
                view.hideProgress();
                view.accessTokenFailed(true);
            }
        });
    }

    /**
     * bState is the box's state before the tap, so the service becomes a favourite when it was
     * not one.
     */
    @Override
    public void setFavourite(ServiceDetail serviceDetail, boolean bState) {
        final boolean favourite = !bState;
        // The local favourite flag changes at once, before the server answers; e.g. a tap on a box
        // that was checked (bState true) stores and sends false.
        Utility.setFavouriteService(serviceDetail, favourite, daoSession);
        model.setFavourite(serviceDetail, favourite, new AirlinesModel.ResultCallback<ResponseBody>() {
            // Nothing is left to do on success, since the local record was already written above.
            @Override
            public void onSuccess(ResponseBody result) {
            }

            @Override
            public void onFailed(String message) {
                view.showErrorMsg("Error", message);
            }

            @Override
            public void onAccessTokenExpired(boolean showLockScreen) {
                view.accessTokenFailed(true);
            }
        });
    }

    @Override
    public void onListARSFormData() {
        view.showProgress("Processing", "");
        model.getFormData(new AirlinesModel.ResultCallback<ARSFormDataResponse>() {
            @Override
            public void onSuccess(ARSFormDataResponse result) {
                view.hideProgress();
                // Kept for the passenger forms, which read the nationalities from the database.
                AirlinesNationalityDao nationalityDao = daoSession.getAirlinesNationalityDao();
                // Clearing the table first means nationalities the server no longer returns do not
                // stay in it; insertOrReplaceInTx then writes the new list in one transaction.
                nationalityDao.deleteAll();
                nationalityDao.insertOrReplaceInTx(result.getNationalities());
                view.onARSNationalityListRetrieved(result.getNationalities());
                view.onARSSectorCodeListRetrieved(result.getSectors());
            }

            @Override
            public void onFailed(String message) {
                view.hideProgress();
                // A form data failure goes to showNationalityFailure rather than showErrorMsg, so
                // the view can handle a missing nationality list on its own.
                view.showNationalityFailure("Alert", message);
            }

            @Override
            public void onAccessTokenExpired(boolean showLockScreen) {
                view.hideProgress();
                view.accessTokenFailed(true);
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
