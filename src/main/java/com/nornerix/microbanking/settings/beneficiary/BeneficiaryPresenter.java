/*
 * Connects the fragment to BeneficiaryModel, forwarding view requests to the model and model
 * callbacks to the view. The constructor hands itself to the view before creating the model. Each
 * delete shows a progress dialog that is hidden in the deleted, delete-failed and token-expiry
 * callbacks.
 */
package com.nornerix.microbanking.settings.beneficiary;

import com.nornerix.microbanking.model.BeneficiaryDetail;
import com.nornerix.microbanking.model.DaoSession;

import java.util.ArrayList;

public class BeneficiaryPresenter implements BeneficiaryContract.Presenter, BeneficiaryModel.BeneficiaryCallback {
    private BeneficiaryContract.View view;
    private BeneficiaryModel model;

    public BeneficiaryPresenter(BeneficiaryContract.View view, DaoSession daoSession) {
        this.view = view;
        // Registering here is what gives the fragment its presenter; the fragment does not store
        // the instance it constructs.
        view.setPresenter(this);
        this.model = new BeneficiaryModel(daoSession);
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
    public void getBeneficiaries() {
        // Always passes true as refreshCall; the model decides from the table and connectivity
        // whether to call the server.
        model.getBeneficiaries(true, this);
    }

    @Override
    public void deleteBeneficiary(long id) {
        // Shown before the request so that every delete callback, including token expiry, has a
        // dialog to hide.
        view.showProgress("Please wait", "Deleting beneficiary...");
        model.deleteBeneficiary(id, this);
    }

    @Override
    public void beneficiariesSuccess(ArrayList<BeneficiaryDetail> beneficiaryDetails) {
        view.setUpBeneficiariesList(beneficiaryDetails);
    }

    @Override
    public void beneficiariesFailed(String errMsg) {

    }

    @Override
    public void beneficiaryDeleted(ArrayList<BeneficiaryDetail> beneficiaryDetails) {
        view.hideProgress();
        view.onBenificieriesDeleted(beneficiaryDetails);

    }

    @Override
    public void beneficiaryDeleteFailed(String errMsg) {
        view.hideProgress();
        view.showErrorMsg("Error deleting beneficiary", errMsg);
    }

    @Override
    public void onAccessTokenExpired(boolean showLockScreen) {
        view.hideProgress();
        view.accessTokenFailed(showLockScreen);
    }
}
