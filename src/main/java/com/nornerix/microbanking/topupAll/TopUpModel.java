/*
 * Supplies the account list to the top-up screens. It uses the local DAO store when the store
 * holds accounts and the first-call flag is off, and otherwise fetches from the bank and stores
 * what comes back. Answers go to an AccountsCallback: stored accounts arrive synchronously inside
 * getAccounts, and fetched ones arrive later from the enqueued request. Errors split three ways: a
 * server message, an expired token, or a fixed text.
 */
package com.nornerix.microbanking.topupAll;

import android.content.Context;

import com.nornerix.microbanking.model.AccountDetail;
import com.nornerix.microbanking.model.AccountDetailDao;
import com.nornerix.microbanking.model.AccountResponse;
import com.nornerix.microbanking.model.DaoSession;
import com.nornerix.microbanking.model.ErrorResponse;
import com.nornerix.microbanking.model.OauthError;
import com.nornerix.microbanking.network.NetworkService;
import com.nornerix.microbanking.network.NetworkUtil;
import com.nornerix.microbanking.persitance.TmkSharedPreferences;
import com.nornerix.microbanking.utility.Constant;
import com.nornerix.microbanking.utility.Utility;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;

/**
 * The user's accounts for the top-up screens: the stored ones, or the bank's when none are stored
 * or the accounts must be fetched again.
 */
public class TopUpModel {
    private final DaoSession daoSession;
    private final TmkSharedPreferences tmkSharedPreferences;
    private final Retrofit retrofit;
    private final NetworkService networkService;

    public TopUpModel(DaoSession daoSession, TmkSharedPreferences tmkSharedPreferences, Context context) {
        this.daoSession = daoSession;
        this.tmkSharedPreferences = tmkSharedPreferences;
        retrofit = NetworkUtil.getInstance().getRetrofit();
        // Built once per model, so every getAccounts call on this instance reuses the same
        // service.
        networkService = retrofit.create(NetworkService.class);
    }

    public void getAccounts(final AccountsCallback callback) {
        final AccountDetailDao accountDetailDao = daoSession.getAccountDetailDao();
        ArrayList<AccountDetail> accountDetails = new ArrayList<>(accountDetailDao.loadAll());
        // Both conditions must hold to skip the network: an empty store, or a set first-call flag,
        // forces a fetch even when accounts are stored.
        if (!accountDetails.isEmpty() && !tmkSharedPreferences.isAccountsFirstCall()) {
            callback.accountsSuccess(accountDetails);
            return;
        }
        // When offline, the callback fails at once and no request is built.
        if (!Utility.isNetworkConnected()) {
            callback.accountsFailed("No internet connection. Please try again.");
            return;
        }
        // Reads the first stored token row, so at least one must exist. The client value is the
        // SMS token details' client when IS_GOODWILL is set, and CLIENT_ID otherwise.
        String token = Utility.getToken(daoSession.getTokenResponseDao().loadAll().get(0));
        networkService.getAccounts(token, Constant.IS_GOODWILL ? daoSession.getSmsTokenDetailsDao()
                .loadAll().get(0).getClient() : Constant.CLIENT_ID).enqueue(new Callback<AccountResponse>() {
            @Override
            public void onResponse(Call<AccountResponse> call, Response<AccountResponse> response) {
                if (response.isSuccessful() && response.body() != null) {
                    ArrayList<AccountDetail> details = response.body().getDetails();
                    // insertOrReplace keeps stored rows that the answer lacks, so the store can
                    // hold more accounts than the list handed to the callback here.
                    accountDetailDao.insertOrReplaceInTx(details);
                    callback.accountsSuccess(details);
                } else {
                    // A failed or empty answer is parsed for its error body; an OauthError means
                    // the token was refused, and the screen is asked to show the lock screen.
                    Object errorObject = Utility.getErrorObjectFromResponse(response, retrofit);
                    if (errorObject instanceof ErrorResponse) {
                        callback.accountsFailed(((ErrorResponse) errorObject).getMessage());
                    } else if (errorObject instanceof OauthError) {
                        callback.onAccessTokenExpired(true);
                    } else {
                        callback.accountsFailed("Could not load the accounts. Please try again.");
                    }
                }
            }

            @Override
            public void onFailure(Call<AccountResponse> call, Throwable t) {
                // Transport failures get one fixed message, whatever the cause.
                callback.accountsFailed("Network Connection Error");
            }
        });
    }

    public interface AccountsCallback {
        void accountsSuccess(ArrayList<AccountDetail> accountDetails);

        void accountsFailed(String errMsg);

        void onAccessTokenExpired(boolean showLockScreen);
    }
}
