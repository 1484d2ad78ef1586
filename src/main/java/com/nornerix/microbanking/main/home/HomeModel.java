/*
 * Wraps each home request in an asynchronous Retrofit call and maps its outcome to one of three
 * callback paths: a success method carrying the data, fetchFailed with a message, or
 * onAccessTokenExpired. Successful answers are written to storage before the callback fires, so a
 * listener already finds the new rows or preference values. The accounts request chains into the
 * branches request, and onError is the one place where an error body is sorted into a server
 * message, an expired session or a fixed fallback text.
 */
package com.nornerix.microbanking.main.home;

import com.google.gson.Gson;
import com.nornerix.microbanking.base.BaseModel;
import com.nornerix.microbanking.main.home.model.BankingService;
import com.nornerix.microbanking.main.home.model.BankingServicesResponse;
import com.nornerix.microbanking.main.home.model.LoginBannerResponse;
import com.nornerix.microbanking.main.home.model.ServiceCategory;
import com.nornerix.microbanking.main.home.model.ServicesResponse;
import com.nornerix.microbanking.model.AccountDetail;
import com.nornerix.microbanking.model.AccountResponse;
import com.nornerix.microbanking.model.BalanceResponse;
import com.nornerix.microbanking.model.BranchResponse;
import com.nornerix.microbanking.model.DaoSession;
import com.nornerix.microbanking.model.ErrorResponse;
import com.nornerix.microbanking.model.OauthError;
import com.nornerix.microbanking.model.ServiceDetail;
import com.nornerix.microbanking.network.NetworkService;
import com.nornerix.microbanking.network.NetworkUtil;
import com.nornerix.microbanking.persitance.TmkSharedPreferences;
import com.nornerix.microbanking.profile.model.CustomerDetailsResponse;
import com.nornerix.microbanking.profile.model.Details;
import com.nornerix.microbanking.utility.Constant;
import com.nornerix.microbanking.utility.Utility;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;

/**
 * The home's server calls: the customer's profile, accounts, payment services and banking features.
 * Each call sends the token of the first TokenResponse row and keeps what it gets where the other
 * screens read it (greenDAO tables, preferences). A refused token ends in onAccessTokenExpired(true).
 */
public class HomeModel implements BaseModel {

    private final DaoSession daoSession;
    private final TmkSharedPreferences preferences;
    /**
     * Kept besides networkService because onError needs it to convert error bodies.
     */
    private final Retrofit retrofit;
    private final NetworkService networkService;

    public HomeModel(DaoSession daoSession, TmkSharedPreferences preferences) {
        this.daoSession = daoSession;
        this.preferences = preferences;
        // The Retrofit instance comes from NetworkUtil.getInstance(); the NetworkService proxy is
        // built from it once per HomeModel.
        retrofit = NetworkUtil.getInstance().getRetrofit();
        networkService = retrofit.create(NetworkService.class);
    }

    /**
     * Reads the token from the first stored TokenResponse row at each call, so a token saved after
     * this model was built is still used; with no row, get(0) throws and no request is sent.
     */
    private String token() {
        return Utility.getToken(daoSession.getTokenResponseDao().loadAll().get(0));
    }

    /** Loads the customer's profile and keeps the bank name in preferences. */
    public void getUserDetails(final CustomerDetailsCallBack callBack) {
        networkService.getCustomerDetails(token()).enqueue(new Callback<CustomerDetailsResponse>() {
            @Override
            public void onResponse(Call<CustomerDetailsResponse> call, Response<CustomerDetailsResponse> response) {
                // All three checks are needed: a 2xx answer can still lack a body or its details,
                // and such answers go to onError with the customer-details fallback.
                if (response.isSuccessful() && response.body() != null && response.body().getDetails() != null) {
                    Details details = response.body().getDetails();
                    // Written before the callback so that anything reading the bank name from
                    // preferences during detailsFetched gets this customer's bank.
                    preferences.setBankName(details.getBankName());
                    callBack.detailsFetched(details);
                } else {
                    onError(response, callBack, "Failed to load customer details");
                }
            }

            @Override
            public void onFailure(Call<CustomerDetailsResponse> call, Throwable t) {
                // Every transport failure gets this same text; the Throwable is not passed on.
                callBack.fetchFailed("Network Connection Error");
            }
        });
    }

    /** Loads the accounts and replaces the AccountDetail table with them, then the branches they name. */
    public void getAccounts(final AccountsCallBack callBack) {
        networkService.getAccounts(token(), Constant.CLIENT_ID).enqueue(new Callback<AccountResponse>() {
            @Override
            public void onResponse(Call<AccountResponse> call, Response<AccountResponse> response) {
                if (response.isSuccessful() && response.body() != null) {
                    // A missing details field counts as no accounts, so an empty answer still
                    // clears the stored accounts.
                    ArrayList<AccountDetail> accounts = response.body().getDetails() == null
                            ? new ArrayList<AccountDetail>() : response.body().getDetails();
                    // Delete then insert replaces the whole table, so accounts the server no
                    // longer lists disappear; this happens before the branches request, so the
                    // table is already new even if that request fails.
                    daoSession.getAccountDetailDao().deleteAll();
                    daoSession.getAccountDetailDao().insertOrReplaceInTx(accounts);
                    // The callback waits for the branches: accountsFetched fires only after
                    // getBranches succeeds, and a branches failure reaches the same callback
                    // through fetchFailed or onAccessTokenExpired.
                    getBranches(accounts, callBack);
                } else {
                    onError(response, callBack, "Failed to load accounts");
                }
            }

            @Override
            public void onFailure(Call<AccountResponse> call, Throwable t) {
                callBack.fetchFailed("Network Connection Error");
            }
        });
    }

    /** Loads the bank's branches and replaces the BranchDetail table with them, then hands on the accounts. */
    private void getBranches(final ArrayList<AccountDetail> accounts, final AccountsCallBack callBack) {
        networkService.getBranches(token()).enqueue(new Callback<BranchResponse>() {
            @Override
            public void onResponse(Call<BranchResponse> call, Response<BranchResponse> response) {
                // Unlike accounts, a missing details field is an error here, so the branch table
                // is left as it was.
                if (response.isSuccessful() && response.body() != null && response.body().getDetails() != null) {
                    daoSession.getBranchDetailDao().deleteAll();
                    // Plain insert is enough because deleteAll has just emptied the table.
                    daoSession.getBranchDetailDao().insertInTx(response.body().getDetails());
                    callBack.accountsFetched(accounts);
                } else {
                    onError(response, callBack, "Failed to load branches");
                }
            }

            @Override
            public void onFailure(Call<BranchResponse> call, Throwable t) {
                callBack.fetchFailed("Network Connection Error");
            }
        });
    }

    /** Loads the balances of one account. */
    public void getBalance(String accountNumber, final BalanceCallBack callBack) {
        networkService.getBalance(token(), accountNumber).enqueue(new Callback<BalanceResponse>() {
            @Override
            public void onResponse(Call<BalanceResponse> call, Response<BalanceResponse> response) {
                // No further checks: the body is passed on as received.
                if (response.isSuccessful() && response.body() != null) {
                    callBack.balanceFetched(response.body());
                } else {
                    onError(response, callBack, "Failed to load balance");
                }
            }

            @Override
            public void onFailure(Call<BalanceResponse> call, Throwable t) {
                callBack.fetchFailed("Network Connection Error");
            }
        });
    }

    /** Loads the payment services with their categories and replaces the ServiceDetail table with them. */
    public void getServices(final ServicesCallBack callBack) {
        networkService.getServices(token()).enqueue(new Callback<ServicesResponse>() {
            @Override
            public void onResponse(Call<ServicesResponse> call, Response<ServicesResponse> response) {
                if (response.isSuccessful() && response.body() != null) {
                    ArrayList<ServiceDetail> services = response.body().getDetails() == null
                            ? new ArrayList<ServiceDetail>() : response.body().getDetails();
                    // Each list is null-checked on its own, so an answer with services but no
                    // categories still succeeds with an empty category list.
                    ArrayList<ServiceCategory> categories = response.body().getCategories() == null
                            ? new ArrayList<ServiceCategory>() : response.body().getCategories();
                    // Only the services are stored; the categories reach the caller through the
                    // callback alone.
                    daoSession.getServiceDetailDao().deleteAll();
                    daoSession.getServiceDetailDao().insertOrReplaceInTx(services);
                    callBack.servicesFetched(services, categories);
                } else {
                    onError(response, callBack, "Failed to load services");
                }
            }

            @Override
            public void onFailure(Call<ServicesResponse> call, Throwable t) {
                callBack.fetchFailed("Network Connection Error");
            }
        });
    }

    /** Loads the bank's banking features and keeps them in preferences as a JSON array. */
    public void getBankingServices(final BankingServicesCallBack callBack) {
        networkService.getBankingServices(token()).enqueue(new Callback<BankingServicesResponse>() {
            @Override
            public void onResponse(Call<BankingServicesResponse> call, Response<BankingServicesResponse> response) {
                if (response.isSuccessful() && response.body() != null) {
                    ArrayList<BankingService> services = response.body().getDetails() == null
                            ? new ArrayList<BankingService>() : response.body().getDetails();
                    // Stored as a JSON array (an empty list becomes "[]"), the form
                    // MainPresenter.initViews parses back.
                    preferences.setBankingServices(new Gson().toJson(services));
                    callBack.bankingServicesFetched(services);
                } else {
                    onError(response, callBack, "Failed to load banking services");
                }
            }

            @Override
            public void onFailure(Call<BankingServicesResponse> call, Throwable t) {
                callBack.fetchFailed("Network Connection Error");
            }
        });
    }

    /** Loads the offer images the bank shows the customer on the home (paths under the base URL). */
    public void getLoginBanner(final LoginBannerCallBack callBack) {
        networkService.getLoginBanner(token()).enqueue(new Callback<LoginBannerResponse>() {
            @Override
            public void onResponse(Call<LoginBannerResponse> call, Response<LoginBannerResponse> response) {
                if (response.isSuccessful() && response.body() != null) {
                    // A missing list arrives as an empty one, so the callback never gets null.
                    callBack.loginBannerFetched(response.body().getDetails() == null
                            ? new ArrayList<String>() : response.body().getDetails());
                } else {
                    onError(response, callBack, "Failed to load offers");
                }
            }

            @Override
            public void onFailure(Call<LoginBannerResponse> call, Throwable t) {
                callBack.fetchFailed("Network Connection Error");
            }
        });
    }

    /** ErrorResponse passes on its message, OauthError means the session has expired. */
    private void onError(Response<?> response, HomeCallBack callBack, String fallback) {
        // Utility.getErrorObjectFromResponse decides which type the error body is read as; any
        // result that is neither ErrorResponse nor OauthError ends in the fallback text passed by
        // the caller.
        Object errorObject = Utility.getErrorObjectFromResponse(response, retrofit);
        if (errorObject instanceof ErrorResponse) {
            callBack.fetchFailed(((ErrorResponse) errorObject).getMessage());
        } else if (errorObject instanceof OauthError) {
            // The flag is saved before the callback, so code reacting to onAccessTokenExpired
            // already sees the session marked expired in preferences.
            preferences.setTokenExpired(true);
            // Always true from this model, so every expired session asks for the lock screen.
            callBack.onAccessTokenExpired(true);
        } else {
            callBack.fetchFailed(fallback);
        }
    }

    /**
     * The two failure paths every request shares, which lets onError serve all six callback types.
     */
    public interface HomeCallBack {
        void fetchFailed(String message);

        void onAccessTokenExpired(boolean showLockScreen);
    }

    public interface CustomerDetailsCallBack extends HomeCallBack {
        void detailsFetched(Details details);
    }

    /**
     * accountsFetched gets the same list just written to the AccountDetail table.
     */
    public interface AccountsCallBack extends HomeCallBack {
        void accountsFetched(ArrayList<AccountDetail> accountDetails);
    }

    public interface BalanceCallBack extends HomeCallBack {
        void balanceFetched(BalanceResponse balanceResponse);
    }

    public interface ServicesCallBack extends HomeCallBack {
        void servicesFetched(ArrayList<ServiceDetail> serviceDetails, ArrayList<ServiceCategory> categories);
    }

    public interface LoginBannerCallBack extends HomeCallBack {
        void loginBannerFetched(ArrayList<String> banner);
    }

    public interface BankingServicesCallBack extends HomeCallBack {
        void bankingServicesFetched(ArrayList<BankingService> bankingServices);
    }
}
