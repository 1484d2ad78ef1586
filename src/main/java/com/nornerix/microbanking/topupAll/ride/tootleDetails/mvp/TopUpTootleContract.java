/*
 * Declares the three interfaces that tie the Tootle top-up screen together. The view shows
 * accounts, packages, client details, success and validation. The presenter starts the account,
 * detail and payment requests. FavouriteCallback reports how a favourite change turned out.
 */
package com.nornerix.microbanking.topupAll.ride.tootleDetails.mvp;

import com.nornerix.microbanking.base.BasePresenter;
import com.nornerix.microbanking.base.BaseView;
import com.nornerix.microbanking.model.AccountDetail;
import com.nornerix.microbanking.model.ServiceDetail;
import com.nornerix.microbanking.topupAll.internetPay.paymentDetails.InternetPackageDetails;
import com.nornerix.microbanking.topupAll.ride.tootleDetails.TootlePackageResponse;

import java.util.ArrayList;

public class TopUpTootleContract {
    /**
     * The presenter drives this view, and the view's own isValid is what Presenter.isValid returns
     * in TopUpTootlePresenter.
     */
    public interface View extends BaseView<Presenter> {

        void setUpAccounts(ArrayList<AccountDetail> accountDetails);

        void setUpPackages(InternetPackageDetails internetPackageDetails);

        boolean isValid();

        void showDetails(TootlePackageResponse tootlePackageResponse);

        /**
         * There are two showSuccess overloads. The presenter shown calls only the no-argument one,
         * after a payment succeeds.
         */
        void showSuccess(String title, String message);

        void showSuccess();
    }

    public interface Presenter extends BasePresenter {

        void getAccounts();

        void getClientDetail(String service_identifier,String mobile_number,String type);

        /**
         * The argument order matches ToootleModel.makeTootlePayment, so the presenter passes the
         * values straight through.
         */
        void makePayment(String service_identifier,String amount, String account_number,String mPin,String mobile_number, String product_identity);

        void setFavourite(ServiceDetail serviceDetail, boolean checked);

        boolean isValid();
    }

    public interface FavouriteCallback {
        void onFavourite(String success);

        void onFavouriteFailed(String errMsg);

        /**
         * showLockScreen tells the view whether token expiry should lead to its lock screen.
         */
        void onAccessTokenExpired(boolean showLockScreen);
    }
}
