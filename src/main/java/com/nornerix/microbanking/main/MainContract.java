/*
 * Declares the two sides of the home screen: each Presenter fetch ends in one View method
 * (getAccounts in onAccountsFetched, getBalance in onBalanceFetched, getServices in
 * onServicesFetched, getUserDetails in setUpUserDetails then onAccountDetailsFetchSuccess), and
 * BaseView and BasePresenter add the shared lifecycle, error and session calls.
 */
package com.nornerix.microbanking.main;

import com.nornerix.microbanking.base.BasePresenter;
import com.nornerix.microbanking.base.BaseView;
import com.nornerix.microbanking.main.home.model.BankingService;
import com.nornerix.microbanking.main.home.model.ServiceCategory;
import com.nornerix.microbanking.model.AccountDetail;
import com.nornerix.microbanking.model.BalanceResponse;
import com.nornerix.microbanking.model.BeneficiaryDetail;
import com.nornerix.microbanking.model.ServiceDetail;
import com.nornerix.microbanking.profile.model.Details;

import java.util.ArrayList;
import java.util.List;

/**
 * The home: the customer's name, accounts and balance, the payment services by category.
 */
public interface MainContract {

    interface View extends BaseView<Presenter> {
        void onBalanceFetched(BalanceResponse balanceResponse);

        void onServicesFetched(ArrayList<ServiceDetail> serviceDetails);

        void onAccountsFetched(ArrayList<AccountDetail> accountDetails);

        void onBeneficiariesFetched(ArrayList<BeneficiaryDetail> beneficiaryDetails);

        void onNoticeRetrieved();

        void setUpUserDetails(String name, String num);

        void setUpUserAccount(String userAccount);

        void onAccountDetailsFetchSuccess(Details details);

        void showLoginBanner(List<String> details);

        /**
         * MainPresenter calls this from initViews with the list kept in preferences, so it can
         * arrive before any fetch has run.
         */
        void setUpBankingService(List<BankingService> bankingService);
    }

    interface Presenter extends BasePresenter {
        void getUserDetails();

        /**
         * With fromServer false the presenter may answer from the stored accounts without a
         * network call; true always asks the server.
         */
        void getAccounts(boolean fromServer);

        void getBalance(String accountNumber);

        void getServices();

        /** The categories of the services last fetched, in the server's order. */
        ArrayList<ServiceCategory> getCategories();
    }
}
