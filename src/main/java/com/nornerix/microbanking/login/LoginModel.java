package com.nornerix.microbanking.login;

import android.content.Context;

import com.nornerix.microbanking.MoboScanApplication;
import com.nornerix.microbanking.base.BaseModel;
import com.nornerix.microbanking.main.home.HomeModel;
import com.nornerix.microbanking.main.home.model.BankingService;
import com.nornerix.microbanking.main.home.model.ServiceCategory;
import com.nornerix.microbanking.model.AccountDetail;
import com.nornerix.microbanking.model.DaoSession;
import com.nornerix.microbanking.model.ErrorResponse;
import com.nornerix.microbanking.model.ServiceDetail;
import com.nornerix.microbanking.model.TokenResponse;
import com.nornerix.microbanking.network.NetworkService;
import com.nornerix.microbanking.network.NetworkUtil;
import com.nornerix.microbanking.persitance.TmkSharedPreferences;
import com.nornerix.microbanking.profile.model.Details;
import com.nornerix.microbanking.topupAll.ride.tootleDetails.TootleFragment;
import com.nornerix.microbanking.utility.AESHelper;
import com.nornerix.microbanking.utility.Constant;
import com.nornerix.microbanking.utility.Utility;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;

/**
 * Logs in with mobile number and mPIN: gets the token, keeps it as the only TokenResponse row, keeps
 * the mPIN (plain, and encrypted for the fingerprint), then loads and keeps what the later screens read:
 * accounts with the branches, services, banking features, the bank name and the last login (which the ride
 * screen shows).
 */
public class LoginModel implements BaseModel {

    private final DaoSession daoSession;
    private final TmkSharedPreferences preferences;
    private final Retrofit retrofit;
    private final NetworkService networkService;

    public LoginModel(DaoSession daoSession, TmkSharedPreferences preferences) {
        this.daoSession = daoSession;
        this.preferences = preferences;
        retrofit = NetworkUtil.getInstance().getRetrofit();
        networkService = retrofit.create(NetworkService.class);
    }

    public void login(String mobileNumber, final String mPin, final LoginCallBack callBack) {
        networkService.login("password", mobileNumber, mPin, Constant.CLIENT_ID).enqueue(new Callback<TokenResponse>() {
            @Override
            public void onResponse(Call<TokenResponse> call, Response<TokenResponse> response) {
                if (response.isSuccessful() && response.body() != null) {
                    daoSession.getTokenResponseDao().deleteAll();
                    daoSession.getTokenResponseDao().insert(response.body());
                    preferences.setMpin(mPin);
                    try {
                        preferences.setMpinForEnableBiometric(AESHelper.encrypt(mPin));
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    preferences.setTokenExpired(false);
                    loadCustomerData(callBack);
                } else {
                    Object errorObject = Utility.getErrorObjectFromResponse(response, retrofit);
                    callBack.loginFailed(errorObject instanceof ErrorResponse
                            ? ((ErrorResponse) errorObject).getMessage() : "Login failed");
                }
            }

            @Override
            public void onFailure(Call<TokenResponse> call, Throwable t) {
                callBack.loginFailed("Network Connection Error");
            }
        });
    }

    /** Accounts, then services, then banking features, then the profile (bank name, last login); then logged in. */
    private void loadCustomerData(final LoginCallBack callBack) {
        final HomeModel homeModel = new HomeModel(daoSession, preferences);
        homeModel.getAccounts(new Step(callBack) {
            @Override
            public void accountsFetched(ArrayList<AccountDetail> accountDetails) {
                preferences.setAccountsFirstCall(false);
                homeModel.getServices(new Step(callBack) {
                    @Override
                    public void servicesFetched(ArrayList<ServiceDetail> serviceDetails, ArrayList<ServiceCategory> categories) {
                        homeModel.getBankingServices(new Step(callBack) {
                            @Override
                            public void bankingServicesFetched(ArrayList<BankingService> bankingServices) {
                                homeModel.getUserDetails(new Step(callBack) {
                                    @Override
                                    public void detailsFetched(Details details) {
                                        MoboScanApplication.getInstance().getSharedPreferences(TootleFragment.mypreference, Context.MODE_PRIVATE).edit()
                                                .putString("text", details.getLastLogin()).putString(TootleFragment.DateNTime, details.getLastLogin()).apply();
                                        callBack.loginSuccess();
                                    }
                                });
                            }
                        });
                    }
                });
            }
        });
    }

    public interface LoginCallBack {
        void loginSuccess();

        void loginFailed(String message);
    }

    /** One step of the chain; the step overrides its success method, every failure ends the login. */
    private static class Step implements HomeModel.AccountsCallBack, HomeModel.ServicesCallBack,
            HomeModel.BankingServicesCallBack, HomeModel.CustomerDetailsCallBack {
        final LoginCallBack callBack;

        Step(LoginCallBack callBack) {
            this.callBack = callBack;
        }

        @Override
        public void accountsFetched(ArrayList<AccountDetail> accountDetails) {
        }

        @Override
        public void servicesFetched(ArrayList<ServiceDetail> serviceDetails, ArrayList<ServiceCategory> categories) {
        }

        @Override
        public void bankingServicesFetched(ArrayList<BankingService> bankingServices) {
        }

        @Override
        public void detailsFetched(Details details) {
        }

        @Override
        public void fetchFailed(String message) {
            callBack.loginFailed(message);
        }

        @Override
        public void onAccessTokenExpired(boolean showLockScreen) {
            callBack.loginFailed("Your session has expired. Please login again to continue.");
        }
    }
}
