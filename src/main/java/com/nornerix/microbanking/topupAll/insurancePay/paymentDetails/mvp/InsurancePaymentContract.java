/*
 * Pairs the insurance payment screen with its presenter: each presenter lookup or payment has a
 * matching view method that receives its answer, and validation runs through the view.
 */
package com.nornerix.microbanking.topupAll.insurancePay.paymentDetails.mvp;

import com.google.gson.JsonObject;
import com.nornerix.microbanking.base.BasePresenter;
import com.nornerix.microbanking.base.BaseView;
import com.nornerix.microbanking.model.AccountDetail;
import com.nornerix.microbanking.model.ServiceDetail;
import com.nornerix.microbanking.topupAll.insurancePay.InsurancePayResponse;
import com.nornerix.microbanking.topupAll.insurancePay.paymentDetails.InsurancePolicyDetails;
import com.nornerix.microbanking.topupAll.insurancePay.tootleClass.TootleDetails;
import com.nornerix.microbanking.topupAll.insurancePay.tootleClass.TootlePayment;
import com.nornerix.microbanking.transactiondetails.model.DownloadPdfResponseModel;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * Contract of the insurance payment screen, which also pays Tootle: look the policy (or the Tootle
 * customer) up, then pay it.
 */
public interface InsurancePaymentContract {

    /**
     * Each setUp or show method receives the answer of one presenter call; errors, progress and
     * expired sessions go through the BaseView methods instead.
     */
    interface View extends BaseView<Presenter> {
        void setUpAccounts(ArrayList<AccountDetail> accountDetails);

        void setUpInsurancuPolicy(InsurancePolicyDetails insurancePolicyDetails);

        void setUpTootleDetail(TootleDetails tootleDetails);

        void showTootleSuccess(TootlePayment tootlePayment);

        void showSuccess(InsurancePayResponse insurancePayResponse);

        void onShowSucessPdf(DownloadPdfResponseModel downloadPdfResponseModel);

        boolean isValid();
    }

    interface Presenter extends BasePresenter {
        /**
         * The presenter answers this by asking the view's isValid.
         */
        boolean isValid();

        void getAccounts();

        void setFavourite(ServiceDetail serviceDetail, boolean checked);

        /**
         * The answer arrives through setUpTootleDetail; TootlePayFinal then pays, and its result
         * arrives in showTootleSuccess.
         */
        void getTootleDetails(String uniqueIdentifier, String mobileNumber, String type);

        void getInsurancePolicy(String policyNumber, String uniqueIdentifier);

        void TootlePayFinal(String uniqueIdentifier, String amount, String accountNumber, JsonObject tootleObject);

        /**
         * hashResponse may be null, in which case an empty map is sent instead; the answer goes to
         * showSuccess.
         */
        void insurancePay(String policyNumber, ServiceDetail serviceDetail, AccountDetail accountDetail, String totalPremium, String mPin, HashMap<String, String> hashResponse);
    }
}
