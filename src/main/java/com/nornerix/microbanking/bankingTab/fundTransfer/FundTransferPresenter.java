/*
 * Serves the fund transfer view with the customer's accounts, fetched through TopUpModel. It also
 * fetches an account's balance and limits straight from the network service, using the stored
 * access token. Each answer goes to a view method: accounts to setUpAccounts, limits to
 * showBalaceLimitDialog, and errors or an expired token to the matching messages. The form check
 * is left to the view.
 */
package com.nornerix.microbanking.bankingTab.fundTransfer;

import android.content.Context;

import com.nornerix.microbanking.balanceLimit.LimitDetails;
import com.nornerix.microbanking.model.AccountDetail;
import com.nornerix.microbanking.model.DaoSession;
import com.nornerix.microbanking.model.ErrorResponse;
import com.nornerix.microbanking.model.OauthError;
import com.nornerix.microbanking.network.NetworkService;
import com.nornerix.microbanking.network.NetworkUtil;
import com.nornerix.microbanking.persitance.TmkSharedPreferences;
import com.nornerix.microbanking.topupAll.TopUpModel;
import com.nornerix.microbanking.utility.Constant;
import com.nornerix.microbanking.utility.Utility;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;

/**
 * Gets the customer's accounts (through TopUpModel) and an account's limits for the fund transfer view.
 */
public class FundTransferPresenter implements FundTransferContract.Presenter {

    private FundTransferContract.View view;
    private DaoSession daoSession;
    private TopUpModel topUpModel;

    public FundTransferPresenter(FundTransferContract.View view, DaoSession daoSession, Context context) {
        this.view = view;
        this.daoSession = daoSession;
        view.setPresenter(this);
        // TopUpModel gets its own shared preferences wrapper built from the context.
        topUpModel = new TopUpModel(daoSession, new TmkSharedPreferences(context), context);
    }

    @Override
    public void getAccounts() {
        topUpModel.getAccounts(new TopUpModel.AccountsCallback() {
            @Override
            public void accountsSuccess(ArrayList<AccountDetail> accountDetails) {
                view.setUpAccounts(accountDetails);
            }

            @Override
            public void accountsFailed(String errMsg) {
                view.showErrorMsg("Sorry", errMsg);
            }

            @Override
            public void onAccessTokenExpired(boolean showLockScreen) {
                view.hideProgress();
                view.accessTokenFailed(showLockScreen);
            }
        });
    }

    @Override
    public void getBalanceInfo(Constant.profileType profileType, String accountNumber) {
        // Without a network connection the call returns at once, with no progress dialog, request
        // or message.
        if (!Utility.isNetworkConnected()) {
            return;
        }
        view.showProgress("Please wait", "Getting limits");
        final Retrofit retrofit = NetworkUtil.getInstance().getRetrofit();
        // The first stored token response supplies the token; get(0) needs at least one token
        // saved.
        String token = Utility.getToken(daoSession.getTokenResponseDao().loadAll().get(0));
        // The profile goes over the wire as the enum constant's name.
        retrofit.create(NetworkService.class).getBalanceLimit(token, profileType.name(), accountNumber)
                .enqueue(new Callback<LimitDetails>() {
                    @Override
                    public void onResponse(Call<LimitDetails> call, Response<LimitDetails> response) {
                        view.hideProgress();
                        if (response.isSuccessful()) {
                            view.showBalaceLimitDialog(response.body());
                            return;
                        }
                        // A failed response's error body is parsed with the same Retrofit
                        // instance, held in a final local so the callback can use it. An
                        // OauthError means the token is no longer accepted, an ErrorResponse
                        // carries the server's message, and anything else gets a fixed text.
                        Object errorObject = Utility.getErrorObjectFromResponse(response, retrofit);
                        if (errorObject instanceof OauthError) {
                            view.accessTokenFailed(true);
                        } else if (errorObject instanceof ErrorResponse) {
                            view.showErrorMsg("Sorry", ((ErrorResponse) errorObject).getMessage());
                        } else {
                            view.showErrorMsg("Sorry", "No response from server");
                        }
                    }

                    @Override
                    public void onFailure(Call<LimitDetails> call, Throwable t) {
                        // onFailure covers requests that got no HTTP response, such as a lost
                        // connection, so only a generic retry message is shown.
                        view.hideProgress();
                        view.showErrorMsg("Sorry", "Failed, Please try again");
                    }
                });
    }

    @Override
    public boolean isValid() {
        return view.isValid();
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
}
