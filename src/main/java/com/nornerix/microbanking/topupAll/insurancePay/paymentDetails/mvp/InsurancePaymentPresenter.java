/*
 * Drives the insurance and Tootle payment screen. Each action shows a progress dialog and calls a
 * model; every outcome, whether success, failure or expired token, hides the progress before
 * updating the view. Accounts come from TopUpModel, and lookups and payments from
 * InsurancePaymentModel. These go through Result subclasses, which supply the shared failure and
 * token-expiry handling, so each call writes only its onSuccess.
 */
package com.nornerix.microbanking.topupAll.insurancePay.paymentDetails.mvp;

import android.content.Context;

import com.google.gson.JsonObject;
import com.nornerix.microbanking.model.AccountDetail;
import com.nornerix.microbanking.model.DaoSession;
import com.nornerix.microbanking.model.ServiceDetail;
import com.nornerix.microbanking.persitance.TmkSharedPreferences;
import com.nornerix.microbanking.topupAll.TopUpModel;
import com.nornerix.microbanking.topupAll.insurancePay.InsurancePayResponse;
import com.nornerix.microbanking.topupAll.insurancePay.paymentDetails.InsurancePolicyDetails;
import com.nornerix.microbanking.topupAll.insurancePay.tootleClass.TootleDetails;
import com.nornerix.microbanking.topupAll.insurancePay.tootleClass.TootlePayment;
import com.nornerix.microbanking.utility.Utility;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * Runs the insurance payment screen: accounts through TopUpModel, lookups and payments through
 * InsurancePaymentModel. Every answer hides the progress first.
 */
public class InsurancePaymentPresenter implements InsurancePaymentContract.Presenter {
    private final InsurancePaymentContract.View view;
    private final DaoSession daoSession;
    private final InsurancePaymentModel model;
    private final TopUpModel topUpModel;

    public InsurancePaymentPresenter(InsurancePaymentContract.View view, DaoSession daoSession,
                                     TmkSharedPreferences tmkSharedPreferences, Context context) {
        this.view = view;
        this.daoSession = daoSession;
        // The view gets the presenter before the models are built; both models share the same DAO
        // session and preferences.
        view.setPresenter(this);
        model = new InsurancePaymentModel(daoSession, tmkSharedPreferences);
        topUpModel = new TopUpModel(daoSession, tmkSharedPreferences, context);
    }

    @Override
    public boolean isValid() {
        // Validation lives in the view; this only forwards its answer.
        return view.isValid();
    }

    @Override
    public void getAccounts() {
        // When TopUpModel has stored accounts it answers synchronously, so hideProgress follows
        // this showProgress within the same call.
        view.showProgress("Please wait", "Loading accounts");
        topUpModel.getAccounts(new TopUpModel.AccountsCallback() {
            @Override
            public void accountsSuccess(ArrayList<AccountDetail> accountDetails) {
                view.hideProgress();
                view.setUpAccounts(accountDetails);
            }

            @Override
            public void accountsFailed(String errMsg) {
                view.hideProgress();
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
    public void setFavourite(ServiceDetail serviceDetail, boolean checked) {
        // Only saves the favourite flag; the view is not told, and no progress or answer follows.
        Utility.setFavouriteService(serviceDetail, checked, daoSession);
    }

    @Override
    public void getTootleDetails(String uniqueIdentifier, String mobileNumber, String type) {
        view.showProgress("Please wait", "Getting details");
        // Lookup failures are titled "Error"; the payment calls below use "Failed".
        model.getTootleDetails(uniqueIdentifier, mobileNumber, type, new Result<TootleDetails>("Error") {
            @Override
            public void onSuccess(TootleDetails tootleDetails) {
                view.hideProgress();
                view.setUpTootleDetail(tootleDetails);
            }
        });
    }

    @Override
    public void getInsurancePolicy(String policyNumber, String uniqueIdentifier) {
        view.showProgress("Please wait", "Getting details");
        model.getInsurancePolicy(policyNumber, uniqueIdentifier, new Result<InsurancePolicyDetails>("Error") {
            @Override
            public void onSuccess(InsurancePolicyDetails insurancePolicyDetails) {
                view.hideProgress();
                view.setUpInsurancuPolicy(insurancePolicyDetails);
            }
        });
    }

    @Override
    public void TootlePayFinal(String uniqueIdentifier, String amount, String accountNumber, JsonObject tootleObject) {
        view.showProgress("Please wait", "Making payment");
        // accountNumber is sent as given; the MPIN comes from the model's stored preferences, not
        // from this call.
        model.payTootle(uniqueIdentifier, amount, accountNumber, tootleObject, new Result<TootlePayment>("Failed") {
            @Override
            public void onSuccess(TootlePayment tootlePayment) {
                view.hideProgress();
                view.showTootleSuccess(tootlePayment);
            }
        });
    }

    @Override
    public void insurancePay(String policyNumber, ServiceDetail serviceDetail, AccountDetail accountDetail, String totalPremium,
                              String mPin, HashMap<String, String> hashResponse) {
        view.showProgress("Please wait", "Making payment");
        // serviceDetail and accountDetail must be non-null, since they are dereferenced here; only
        // their identifier and account number are sent, together with the given mPin.
        model.payInsurance(policyNumber, serviceDetail.getUniqueIdentifier(), accountDetail.getAccountNumber(), totalPremium,
                mPin, hashResponse, new Result<InsurancePayResponse>("Failed") {
                    @Override
                    public void onSuccess(InsurancePayResponse insurancePayResponse) {
                        view.hideProgress();
                        view.showSuccess(insurancePayResponse);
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

    /**
     * Shows a failure under the given title, and a refused token as an expired session.
     */
    private abstract class Result<T> implements InsurancePaymentModel.ResultCallback<T> {
        /**
         * Title shown above any failure message; as an inner class, Result reaches the presenter's
         * view directly.
         */
        private final String errorTitle;

        Result(String errorTitle) {
            this.errorTitle = errorTitle;
        }

        @Override
        public void onFailed(String errMsg) {
            // Progress is hidden first on failure too, matching each onSuccess, so a failed call
            // leaves no dialog open.
            view.hideProgress();
            view.showErrorMsg(errorTitle, errMsg);
        }

        @Override
        public void onAccessTokenExpired(boolean showLockScreen) {
            // Passes the model's flag on unchanged; the model always sets it to true.
            view.hideProgress();
            view.accessTokenFailed(showLockScreen);
        }
    }
}
