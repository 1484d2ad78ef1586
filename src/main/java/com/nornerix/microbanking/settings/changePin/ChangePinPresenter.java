/*
 * Connects the change-PIN view to ChangePinModel. The constructor registers itself with the view
 * and builds the model; changePin shows progress and then calls the model with this presenter as
 * its callback. Every callback hides progress before updating the view, so the spinner never
 * outlives the request.
 */
package com.nornerix.microbanking.settings.changePin;

import com.nornerix.microbanking.model.DaoSession;
import com.nornerix.microbanking.persitance.TmkSharedPreferences;

public class ChangePinPresenter implements ChangePinContract.Presenter, ChangePinModel.ChangePinCallback {
    private ChangePinContract.View view;
    private ChangePinModel model;
    private TmkSharedPreferences preferences;

    public ChangePinPresenter(ChangePinContract.View view, DaoSession daoSession, TmkSharedPreferences preferences) {
        this.view = view;
        this.preferences=preferences;
        // Called inside the constructor, so the view holds this presenter as soon as construction
        // returns.
        view.setPresenter(this);
        model = new ChangePinModel(daoSession,preferences);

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
    public void changePin(String oldPin, String newPin, String confirmPin) {
        view.showProgress("Please wait", "Updating pin...");
        model.changePin(oldPin, newPin, confirmPin, this);
    }

    @Override
    public boolean isValid() {
        return view.isValid();
    }

    @Override
    public void onPinChange(String msg) {
        view.hideProgress();
        view.clearFields();
        view.showSuccessMsg(msg);
    }

    @Override
    public void onPinFailed(String errMsg) {
        view.hideProgress();
        // Fields are cleared on failure too, so the user must type all three PINs again.
        view.clearFields();
        view.showErrorMsg("Error", errMsg);
    }

    @Override
    public void onAccessTokenExpired(boolean showLockScreen) {
        // Fields are left as they were, because the lock screen follows instead of an error.
        view.hideProgress();
        view.accessTokenFailed(showLockScreen);
    }
}
