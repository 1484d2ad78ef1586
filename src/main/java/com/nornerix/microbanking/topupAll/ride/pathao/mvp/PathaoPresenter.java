/*
 * Connects the Pathao view to PathaoModel. Each view request shows a progress indicator and starts
 * the model call, and the presenter itself is the callback for all three model operations. Every
 * callback hides the progress first and then hands the result or message to the view, so each
 * started request closes its own indicator.
 */
package com.nornerix.microbanking.topupAll.ride.pathao.mvp;

import com.nornerix.microbanking.model.AccountDetail;
import com.nornerix.microbanking.model.DaoSession;
import com.nornerix.microbanking.persitance.TmkSharedPreferences;
import com.nornerix.microbanking.topupAll.ride.pathao.pojo.PathaoPaymentResponse;
import com.nornerix.microbanking.topupAll.ride.pathao.pojo.PathaoValidationResponseMain;

import java.util.ArrayList;
import java.util.HashMap;

public class PathaoPresenter implements PathaoInterface.Presenter, PathaoModel.AccountsCallback, PathaoModel.validationCallback, PathaoModel.paymentCallback {

    PathaoModel pathaoModel;

    PathaoInterface.View view;
    DaoSession daoSession;
    TmkSharedPreferences tmkSharedPreferences;

    /**
     * Registers itself with the view before creating the model. Because the model's constructor
     * reads the stored token, building the presenter fails when no token row exists.
     */
    public PathaoPresenter(PathaoInterface.View view, DaoSession daoSession, TmkSharedPreferences tmkSharedPreferences) {
        this.view = view;
        this.daoSession = daoSession;
        this.tmkSharedPreferences = tmkSharedPreferences;
        this.view.setPresenter(this);
        pathaoModel = new PathaoModel(daoSession,tmkSharedPreferences);
    }


    @Override
    public void initViews() {

    }

    @Override
    public void onDestroy() {

    }

    /**
     * With cached accounts the model answers synchronously, so hideProgress runs inside this call
     * right after showProgress.
     */
    @Override
    public void getAccounts() {
        view.showProgress("Please wait","Loading...");
        pathaoModel.getAccounts(this);
    }

    @Override
    public void validateMobile(String mobileNo) {
        view.showProgress("","");
        pathaoModel.validateMobile(mobileNo, this);
    }

    @Override
    public void payPathao(HashMap<String, String> dataMap) {
        view.showProgress("","");
        pathaoModel.payPathao(dataMap,this);
    }

    @Override
    public void accountsSuccess(ArrayList<AccountDetail> accountDetails) {
        view.hideProgress();
        view.setUpAccounts(accountDetails);
    }

    /**
     * Server and transport failures both arrive here as a single message string under the title
     * Error.
     */
    @Override
    public void accountsFailed(String errMsg) {
        view.hideProgress();
        view.showErrorMsg("Error",errMsg);
    }

    @Override
    public void onValidationSuccess(PathaoValidationResponseMain pathaoValidationResponseMain) {
        view.hideProgress();
        view.onMobileValidated(pathaoValidationResponseMain);
    }

    @Override
    public void onValidationFailed(String error) {
        view.hideProgress();
        view.showErrorMsg("Error",error);
    }

    @Override
    public void onPaymentSuccess(PathaoPaymentResponse pathaoPaymentResponse) {
        view.hideProgress();
        view.onPaymentSuccess(pathaoPaymentResponse);
    }

    /**
     * Payment failures use the title Failed, unlike the Error title used for accounts and
     * validation.
     */
    @Override
    public void onPaymentFailed(String error) {
        view.hideProgress();
        view.showErrorMsg("Failed",error);
    }

    /**
     * Shared by all three callback interfaces, so the view cannot tell which request met the
     * rejected token or missing network.
     */
    @Override
    public void onAccessTokenExpired(boolean showLockScreen) {
        view.hideProgress();
        // The flag passes straight through. True means the server refused the token.
        view.accessTokenFailed(showLockScreen);
    }

    @Override
    public void initToolbar() {

    }

}
