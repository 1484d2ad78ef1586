/*
 * Connects the top-up view to two models: TopUpModel loads the user's accounts and ToootleModel
 * runs the client lookup and the payment. A detail or payment request first shows a progress
 * dialog. The presenter then acts as the ToootleModel callback: it hides the dialog and shows the
 * details, a success, an error or the token-expired state. Account results arrive through an
 * anonymous AccountsCallback created in getAccounts, not through the presenter's own
 * AccountsCallback methods.
 */
package com.nornerix.microbanking.topupAll.ride.tootleDetails.mvp;

import android.content.Context;

import com.nornerix.microbanking.model.AccountDetail;
import com.nornerix.microbanking.model.DaoSession;
import com.nornerix.microbanking.model.ServiceDetail;
import com.nornerix.microbanking.persitance.TmkSharedPreferences;
import com.nornerix.microbanking.topupAll.TopUpModel;
import com.nornerix.microbanking.topupAll.ride.tootleDetails.TootlePackageResponse;
import com.nornerix.microbanking.topupAll.ride.tootleDetails.model.TopUpTootle;

import java.util.ArrayList;

public class TopUpTootlePresenter implements TopUpTootleContract.Presenter, ToootleModel.TootleDetailsCallBack, TopUpModel.AccountsCallback {

    private TopUpTootleContract.View view;
    private ToootleModel model;
    private TopUpTootle topUpTootle;
    private DaoSession daoSession;
    private TopUpModel topUpModel;

    public TopUpTootlePresenter(TopUpTootleContract.View view, DaoSession daoSession,
                                 TmkSharedPreferences tmkSharedPreferences, Context context) {
        this.view = view;
        this.daoSession = daoSession;
        // setPresenter runs before model and topUpModel are assigned. A view that calls
        // getAccounts, getClientDetail or makePayment from inside setPresenter would therefore hit
        // null models.
        view.setPresenter(this);
        model = new ToootleModel(daoSession, tmkSharedPreferences);
        topUpModel = new TopUpModel(daoSession, tmkSharedPreferences, context);

    }

    @Override
    public void getAccounts() {
        // This anonymous callback receives the account results, so the presenter's own
        // accountsSuccess, accountsFailed and onAccessTokenExpired are never handed to TopUpModel
        // here.
        topUpModel.getAccounts(new TopUpModel.AccountsCallback() {
            @Override
            public void accountsSuccess(ArrayList<AccountDetail> accountDetails) {
                view.setUpAccounts(accountDetails);
            }

            @Override
            public void accountsFailed(String errMsg) {
                // No hideProgress is called here, because getAccounts shows no dialog.
                view.showErrorMsg("Error", errMsg);
            }

            @Override
            public void onAccessTokenExpired(boolean showLockScreen) {
                view.hideProgress();
                view.accessTokenFailed(showLockScreen);
            }
        });
    }

    @Override
    public void makePayment(String service_identifier,String amount, String account_number,String mPin,String mobile_number, String product_identity) {
        // The dialog shown here is hidden by whichever model callback answers.
        view.showProgress("Please wait", "Submit Detail");
        model.makeTootlePayment(service_identifier,amount,account_number,mPin,mobile_number, product_identity, this);
    }

    @Override
    public void getClientDetail(String service_identifier, String mobile_number, String type) {
        // This dialog is closed by onCallSuccess, onCallFailed or onTokenExpired.
        view.showProgress("Please Wait", "Getting details");
        model.getTootleClientDetail(service_identifier,mobile_number,type,this);

    }

    @Override
    public void setFavourite(ServiceDetail serviceDetail, boolean checked) {
    }

    @Override
    public boolean isValid() {
        // Validation belongs to the view. The presenter only forwards the view's answer.
        return view.isValid();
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

    @Override
    public void onCallSuccess(TootlePackageResponse tootlePackageResponse) {
        // The dialog is hidden before the details are shown, so the lookup result is not left
        // behind a progress overlay.
        view.hideProgress();
        view.showDetails(tootlePackageResponse);
    }

    @Override
    public void onMakeSuccess() {
        view.hideProgress();
        view.showSuccess();
    }

    @Override
    public void onCallFailed(String failed, String message) {
        view.hideProgress();
        view.showErrorMsg(failed, message);
    }

    @Override
    public void onTokenExpired() {
        // Reached when the server rejects the token on either request.
        view.hideProgress();
        // The call passes true, while the accounts path forwards whatever showLockScreen flag
        // TopUpModel supplies.
        view.accessTokenFailed(true);
    }


    @Override
    public void accountsSuccess(ArrayList<AccountDetail> accountDetails) {

    }

    @Override
    public void accountsFailed(String errMsg) {

    }

    @Override
    public void onAccessTokenExpired(boolean showLockScreen) {

    }

}
