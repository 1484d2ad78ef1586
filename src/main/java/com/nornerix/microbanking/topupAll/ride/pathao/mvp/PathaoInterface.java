/*
 * Declares the contract between the Pathao screen and its presenter: the presenter loads accounts,
 * checks a mobile number and submits a payment, and the view receives each successful result
 * through the matching View method.
 */
package com.nornerix.microbanking.topupAll.ride.pathao.mvp;

import com.nornerix.microbanking.base.BasePresenter;
import com.nornerix.microbanking.base.BaseView;
import com.nornerix.microbanking.model.AccountDetail;
import com.nornerix.microbanking.topupAll.ride.pathao.pojo.PathaoPaymentResponse;
import com.nornerix.microbanking.topupAll.ride.pathao.pojo.PathaoValidationResponseMain;

import java.util.ArrayList;
import java.util.HashMap;

public interface PathaoInterface {

    /**
     * Progress, error and token-failure display come from BaseView; the three methods here carry
     * only successful results.
     */
    public interface View extends BaseView<Presenter> {
        void setUpAccounts(ArrayList<AccountDetail> accountDetails);
        void onMobileValidated(PathaoValidationResponseMain pathaoValidationResponseMain);
        void onPaymentSuccess(PathaoPaymentResponse pathaoPaymentResponse);
    }


    public interface Presenter extends BasePresenter {
        void getAccounts();
        void validateMobile(String mobile);
        void payPathao(HashMap<String, String> data);
    }
}
