/*
 * Sends a change-PIN request through Retrofit using the stored token and turns the outcome into
 * exactly one call on ChangePinCallback. With no network it fails straight away and makes no
 * request. A successful response saves the confirmation PIN, plain and AES-encrypted, and an error
 * body is parsed to choose between a server message, a token-expired signal and a fixed fallback.
 * The enqueued callback runs after the network call, so callers must not expect a result when
 * changePin returns.
 */
package com.nornerix.microbanking.settings.changePin;

import com.nornerix.microbanking.model.DaoSession;
import com.nornerix.microbanking.model.ErrorResponse;
import com.nornerix.microbanking.model.OauthError;
import com.nornerix.microbanking.model.TokenResponse;
import com.nornerix.microbanking.network.NetworkService;
import com.nornerix.microbanking.network.NetworkUtil;
import com.nornerix.microbanking.persitance.TmkSharedPreferences;
import com.nornerix.microbanking.utility.AESHelper;
import com.nornerix.microbanking.utility.Utility;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;

public class ChangePinModel {

    private final Retrofit retrofit;
    private final NetworkService networkService;
    private DaoSession daoSession;
    private TmkSharedPreferences preferences;

    public ChangePinModel(DaoSession daoSession, TmkSharedPreferences preferences) {
        this.daoSession = daoSession;
        this.preferences = preferences;
        NetworkUtil networkUtil = NetworkUtil.getInstance();
        retrofit = networkUtil.getRetrofit();
        networkService = retrofit.create(NetworkService.class);

    }

    public void changePin(String oldPin, final String newPin, final String confirmPin, final ChangePinCallback callback) {
            if (Utility.isNetworkConnected()) {
                // Takes the first stored token row; get(0) throws IndexOutOfBoundsException on an
                // empty table, so a token must already be saved.
                TokenResponse tokenResponse = daoSession.getTokenResponseDao().loadAll().get(0);
                String authorization = Utility.getToken(tokenResponse);
                networkService.changePin(authorization, oldPin, newPin, confirmPin).enqueue(new Callback<ResponseBody>() {
                    @Override
                    public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                        if (response.isSuccessful()) {
                            // The callback runs first, so the view's success handling writes its
                            // own copy of the PIN before these lines overwrite it with confirmPin,
                            // which validation required to equal it.
                            callback.onPinChange("Pin changed successfully");
                            preferences.setMpin(confirmPin);
                            try {
                                preferences.setMpinForEnableBiometric(AESHelper.encrypt(confirmPin));
                            } catch (Exception ex) {
                                ex.printStackTrace();
                            }
                        } else {
                            // ErrorResponse yields its message, OauthError is treated as an
                            // expired token needing the lock screen, and anything else falls back
                            // to a fixed message.
                            Object errorObjectFromResponse = Utility.getErrorObjectFromResponse(response, retrofit);
                            if(errorObjectFromResponse instanceof ErrorResponse)
                            {
                               ErrorResponse errorResponse = (ErrorResponse)errorObjectFromResponse;
                                callback.onPinFailed(errorResponse.getMessage());
                            }
                            else if(errorObjectFromResponse instanceof OauthError)
                            {
                                // No message is passed; true asks the view to show the lock
                                // screen.
                                callback.onAccessTokenExpired(true);
                            }
                            else
                            {
                               callback.onPinFailed("Failed to change pin");
                            }
                        }

                    }

                    @Override
                    public void onFailure(Call<ResponseBody> call, Throwable t) {
                        // Transport failures such as timeouts end with the same fixed message as
                        // an unrecognised error body.
                        callback.onPinFailed("Failed to change pin");
                    }
                });
            } else {
                // Without a connection this message is returned and no request is made.
                callback.onPinFailed("Change pin unavailable in SMS mode");

            }

    }

    /**
     * Each changePin request ends in one call to one of these methods, whatever the outcome.
     */
    interface ChangePinCallback
    {
        public void onPinChange(String msg);
        public void onPinFailed(String errMsg);
        public void onAccessTokenExpired(boolean showLockScreen);
    }

}
