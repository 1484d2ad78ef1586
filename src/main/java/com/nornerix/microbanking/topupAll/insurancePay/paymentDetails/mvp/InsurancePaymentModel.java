/*
 * Sends the insurance and Tootle lookups and payments to the bank. Each public method first checks
 * connectivity and fails synchronously when offline. Otherwise it builds the request with the
 * session token from the first stored token row and hands it to enqueue. enqueue turns the answer
 * into onSuccess, onFailed or onAccessTokenExpired on the given ResultCallback, so each call
 * reaches its callback once.
 */
package com.nornerix.microbanking.topupAll.insurancePay.paymentDetails.mvp;

import com.google.gson.JsonObject;
import com.nornerix.microbanking.model.DaoSession;
import com.nornerix.microbanking.model.ErrorResponse;
import com.nornerix.microbanking.model.OauthError;
import com.nornerix.microbanking.network.NetworkService;
import com.nornerix.microbanking.network.NetworkUtil;
import com.nornerix.microbanking.persitance.TmkSharedPreferences;
import com.nornerix.microbanking.topupAll.insurancePay.InsurancePayResponse;
import com.nornerix.microbanking.topupAll.insurancePay.paymentDetails.InsurancePolicyDetails;
import com.nornerix.microbanking.topupAll.insurancePay.tootleClass.TootleDetails;
import com.nornerix.microbanking.topupAll.insurancePay.tootleClass.TootlePayment;
import com.nornerix.microbanking.utility.Utility;

import java.util.HashMap;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;

/**
 * The bank calls of the insurance payment screen: policy and Tootle customer lookups and their
 * payments. Each answer comes back through a ResultCallback.
 */
public class InsurancePaymentModel {
    private final DaoSession daoSession;
    private final TmkSharedPreferences tmkSharedPreferences;
    private final Retrofit retrofit;
    private final NetworkService networkService;

    public InsurancePaymentModel(DaoSession daoSession, TmkSharedPreferences tmkSharedPreferences) {
        this.daoSession = daoSession;
        this.tmkSharedPreferences = tmkSharedPreferences;
        retrofit = NetworkUtil.getInstance().getRetrofit();
        networkService = retrofit.create(NetworkService.class);
    }

    public void getTootleDetails(String uniqueIdentifier, String mobileNumber, String type, ResultCallback<TootleDetails> callback) {
        if (isOnline(callback))
            enqueue(networkService.getTootleDetails(token(), uniqueIdentifier, mobileNumber, type), callback);
    }

    public void payTootle(String uniqueIdentifier, String amount, String accountNumber, JsonObject tootleObject, ResultCallback<TootlePayment> callback) {
        // Unlike payInsurance, the MPIN is not a parameter here: the one kept in preferences is
        // sent.
        if (isOnline(callback))
            enqueue(networkService.payTootle(token(), uniqueIdentifier, amount, accountNumber,
                    tmkSharedPreferences.getMpin(), tootleObject), callback);
    }

    public void getInsurancePolicy(String policyNumber, String uniqueIdentifier, ResultCallback<InsurancePolicyDetails> callback) {
        if (isOnline(callback))
            enqueue(networkService.getInsurancePolicy(token(), uniqueIdentifier, policyNumber), callback);
    }

    public void payInsurance(String policyNumber, String uniqueIdentifier, String accountNumber, String amount, String mPin,
                             HashMap<String, String> details, ResultCallback<InsurancePayResponse> callback) {
        // A null details map is replaced by an empty one so the request always carries a map.
        if (isOnline(callback))
            enqueue(networkService.payInsurance(token(), uniqueIdentifier, policyNumber, accountNumber, amount, mPin,
                    details == null ? new HashMap<String, String>() : details), callback);
    }

    private String token() {
        // loadAll().get(0) needs at least one stored token row; with none, it throws before any
        // callback runs.
        return Utility.getToken(daoSession.getTokenResponseDao().loadAll().get(0));
    }

    /**
     * Returns false after telling the callback, so callers send nothing when offline.
     */
    private boolean isOnline(ResultCallback<?> callback) {
        if (!Utility.isNetworkConnected()) {
            callback.onFailed("No internet connection. Please try again.");
            return false;
        }
        return true;
    }

    /**
     * A refused token (OauthError) ends in onAccessTokenExpired(true): the session is over and the
     * lock screen is due.
     */
    private <T> void enqueue(Call<T> call, final ResultCallback<T> callback) {
        call.enqueue(new Callback<T>() {
            @Override
            public void onResponse(Call<T> call, Response<T> response) {
                // A successful status with no body counts as an error and goes through the
                // error-body parsing below.
                if (response.isSuccessful() && response.body() != null) {
                    callback.onSuccess(response.body());
                } else {
                    Object errorObject = Utility.getErrorObjectFromResponse(response, retrofit);
                    if (errorObject instanceof ErrorResponse) {
                        callback.onFailed(((ErrorResponse) errorObject).getMessage());
                    } else if (errorObject instanceof OauthError) {
                        callback.onAccessTokenExpired(true);
                    } else {
                        // Any error object that is neither an ErrorResponse nor an OauthError gets
                        // this fixed text.
                        callback.onFailed("Something went wrong. Please try again.");
                    }
                }
            }

            @Override
            public void onFailure(Call<T> call, Throwable t) {
                callback.onFailed("Network Connection Error");
            }
        });
    }

    /**
     * Implemented by the presenter's Result; this model only ever calls onAccessTokenExpired with
     * true.
     */
    public interface ResultCallback<T> {
        void onSuccess(T result);

        void onFailed(String errMsg);

        void onAccessTokenExpired(boolean showLockScreen);
    }
}
