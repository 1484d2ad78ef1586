/*
 * Turns the home's requests into HomeModel calls and hands each result to the view; errors become
 * showErrorMsg with the title "Error", and a refused token becomes accessTokenFailed. Accounts can
 * come from the greenDAO AccountDetail table instead of the server, the banking features come from
 * a JSON string in preferences, and the categories of the last successful services fetch stay in a
 * field for getCategories.
 */
package com.nornerix.microbanking.main;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.nornerix.microbanking.main.home.HomeModel;
import com.nornerix.microbanking.main.home.model.BankingService;
import com.nornerix.microbanking.main.home.model.ServiceCategory;
import com.nornerix.microbanking.model.AccountDetail;
import com.nornerix.microbanking.model.BalanceResponse;
import com.nornerix.microbanking.model.DaoSession;
import com.nornerix.microbanking.model.ServiceDetail;
import com.nornerix.microbanking.persitance.TmkSharedPreferences;
import com.nornerix.microbanking.profile.model.Details;

import java.util.ArrayList;
import java.util.List;

/**
 * Feeds the home (and DisclaimerFragment, which only needs the bank name) from HomeModel.
 */
public class MainPresenter implements MainContract.Presenter {

    private final MainContract.View view;
    private final DaoSession daoSession;
    private final TmkSharedPreferences preferences;
    private final HomeModel model;
    /**
     * Empty until a getServices call succeeds, then the model's list, which is never null because
     * the model substitutes an empty one; getCategories hands out this same list.
     */
    private ArrayList<ServiceCategory> categories = new ArrayList<>();

    public MainPresenter(MainContract.View view, DaoSession daoSession, TmkSharedPreferences preferences) {
        this.view = view;
        this.daoSession = daoSession;
        this.preferences = preferences;
        this.model = new HomeModel(daoSession, preferences);
        // Registers with the view here, so the view holds the presenter as soon as construction
        // ends and can call it from its own setup.
        view.setPresenter(this);
    }

    @Override
    public void initToolbar() {
        view.initToolbar();
    }

    @Override
    public void initViews() {
        view.initViews();
        // Reads the JSON array that HomeModel.getBankingServices stored; when nothing has been
        // stored yet, the view gets no call at all.
        String bankingServices = preferences.getBankingServices();
        if (bankingServices != null) {
            // The anonymous TypeToken subclass keeps the generic type, so Gson builds
            // BankingService objects rather than maps.
            List<BankingService> list = new Gson().fromJson(bankingServices, new TypeToken<List<BankingService>>() {
            }.getType());
            view.setUpBankingService(list);
        }
        model.getLoginBanner(new HomeModel.LoginBannerCallBack() {
            @Override
            public void loginBannerFetched(ArrayList<String> banner) {
                view.showLoginBanner(banner);
            }

            @Override
            public void fetchFailed(String message) {
                // no offers to show
            }

            @Override
            public void onAccessTokenExpired(boolean showLockScreen) {
                view.accessTokenFailed(showLockScreen);
            }
        });
    }

    @Override
    public void onDestroy() {

    }

    /** The profile; the model keeps the bank name in preferences before the view hears of it. */
    @Override
    public void getUserDetails() {
        model.getUserDetails(new HomeModel.CustomerDetailsCallBack() {
            @Override
            public void detailsFetched(Details details) {
                view.setUpUserDetails(details.getFullName(), details.getMobileNumber());
                view.onAccountDetailsFetchSuccess(details);
            }

            @Override
            public void fetchFailed(String message) {
                view.showErrorMsg("Error", message);
            }

            @Override
            public void onAccessTokenExpired(boolean showLockScreen) {
                // Only this path hides the progress before reporting the expired session.
                view.hideProgress();
                view.accessTokenFailed(showLockScreen);
            }
        });
    }

    /** The accounts kept at login, or fresh from the server when asked or when none are kept. */
    @Override
    public void getAccounts(boolean fromServer) {
        // Loads the stored rows up front; they are only used on the early return below.
        List<AccountDetail> saved = daoSession.getAccountDetailDao().loadAll();
        // All three must hold for the stored rows to be used: e.g. fromServer false, three stored
        // accounts and the first-call flag false shows those three without a request, while an
        // empty table or a set first-call flag goes to the server.
        if (!fromServer && !saved.isEmpty() && !preferences.isAccountsFirstCall()) {
            view.onAccountsFetched(new ArrayList<>(saved));
            return;
        }
        model.getAccounts(new HomeModel.AccountsCallBack() {
            @Override
            public void accountsFetched(ArrayList<AccountDetail> accountDetails) {
                // This list is the one HomeModel has just written to the AccountDetail table, so a
                // later getAccounts(false) can serve the same rows.
                view.onAccountsFetched(accountDetails);
            }

            @Override
            public void fetchFailed(String message) {
                view.showErrorMsg("Error", message);
            }

            @Override
            public void onAccessTokenExpired(boolean showLockScreen) {
                view.accessTokenFailed(showLockScreen);
            }
        });
    }

    @Override
    public void getBalance(String accountNumber) {
        model.getBalance(accountNumber, new HomeModel.BalanceCallBack() {
            @Override
            public void balanceFetched(BalanceResponse balanceResponse) {
                view.onBalanceFetched(balanceResponse);
            }

            @Override
            public void fetchFailed(String message) {
                view.showErrorMsg("Error", message);
            }

            @Override
            public void onAccessTokenExpired(boolean showLockScreen) {
                view.accessTokenFailed(showLockScreen);
            }
        });
    }

    @Override
    public void getServices() {
        model.getServices(new HomeModel.ServicesCallBack() {
            @Override
            public void servicesFetched(ArrayList<ServiceDetail> serviceDetails, ArrayList<ServiceCategory> serviceCategories) {
                // Stored before the view is told, so a view reading getCategories inside
                // onServicesFetched sees the new categories.
                categories = serviceCategories;
                view.onServicesFetched(serviceDetails);
            }

            @Override
            public void fetchFailed(String message) {
                view.showErrorMsg("Error", message);
            }

            @Override
            public void onAccessTokenExpired(boolean showLockScreen) {
                view.accessTokenFailed(showLockScreen);
            }
        });
    }

    @Override
    public ArrayList<ServiceCategory> getCategories() {
        // The live list, not a copy; before the first successful getServices it is empty, never
        // null.
        return categories;
    }
}
