/*
 * Fetches the user's details through HomeModel and routes the result to the passenger detail view,
 * showing progress around the request. The constructor registers itself with the view through
 * setPresenter. Every callback hides progress first; success prefills the contact fields, failure
 * shows the message, and token expiry is forwarded to the view.
 */
package com.nornerix.microbanking.airlines.passengerDetail;

import com.nornerix.microbanking.main.home.HomeModel;
import com.nornerix.microbanking.model.DaoSession;
import com.nornerix.microbanking.persitance.TmkSharedPreferences;
import com.nornerix.microbanking.profile.model.Details;

public class PassrngerDetailPresenter implements  PassengerDetailContract.Presenter {
    DaoSession daoSession;
    TmkSharedPreferences tmkSharedPreferences;
    HomeModel model;
    PassengerDetailContract.View view;
    public PassrngerDetailPresenter(PassengerDetailContract.View view,DaoSession daoSession, TmkSharedPreferences tmkSharedPreferences){
        this.daoSession = daoSession;
        this.tmkSharedPreferences = tmkSharedPreferences;
        // Built from the same DaoSession and preferences the view passed in.
        this.model = new HomeModel(this.daoSession,this.tmkSharedPreferences);
        this.view= view;
        // The view's presenter field is set while this constructor is still running.
        view.setPresenter(this);
    }
    @Override
    public void initToolbar() {

    }

    @Override
    public void initViews() {

    }

    @Override
    public void onDestroy() {

    }



    @Override
    public void getUsetDetails() {
        view.showProgress("Processing","");
        model.getUserDetails(new HomeModel.CustomerDetailsCallBack() {
            @Override
            public void detailsFetched(Details details) {
                // A failure while hiding progress is caught, so the contact fields are still
                // prefilled.
                try {
                    view.hideProgress();
                }catch (Exception e){
                    e.printStackTrace();
                }
                view.setUpUserDetails(details);
            }

            @Override
            public void fetchFailed(String message) {
                view.hideProgress();
                view.showErrorMsg("Error", message);

            }

            @Override
            public void onAccessTokenExpired(boolean showLockScreen) {
                view.hideProgress();
                // Always passes true, whatever showLockScreen the model reported.
                view.accessTokenFailed(true);
            }
        });
    }
}
