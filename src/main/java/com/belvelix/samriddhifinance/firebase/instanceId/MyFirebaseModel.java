/*
 * Stores a push device token locally and, when a stored login token exists, registers the device
 * token with the server. registerToken saves the device token to shared preferences and loads the
 * TokenResponse rows from the DAO session. If any rows exist, it sends the device token together
 * with the first row's token and the FCM project through a queued Retrofit call.
 */
package com.belvelix.samriddhifinance.firebase.instanceId;

import android.util.Log;

import com.nornerix.microbanking.model.DaoSession;
import com.nornerix.microbanking.model.TokenResponse;
import com.nornerix.microbanking.network.NetworkService;
import com.nornerix.microbanking.network.NetworkUtil;
import com.nornerix.microbanking.persitance.TmkSharedPreferences;
import com.nornerix.microbanking.utility.Constant;
import com.nornerix.microbanking.utility.Utility;

import java.util.List;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;

public class MyFirebaseModel {

    private static final String TAG = "FIREBASE SERVICE";
    private NetworkService networkServices;
    private DaoSession daoSession;
    private TmkSharedPreferences tmkSharedPreferences;

    public MyFirebaseModel(DaoSession daoSession,
                           TmkSharedPreferences tmkSharedPreferences) {

        NetworkUtil networkUtil = NetworkUtil.getInstance();
        Retrofit retrofit = networkUtil.getRetrofit();
        // The Retrofit service is built once per model from the shared NetworkUtil instance.
        networkServices = retrofit.create(NetworkService.class);
        this.daoSession = daoSession;
        this.tmkSharedPreferences = tmkSharedPreferences;

    }

    public void registerToken(final String deviceToken) {

        tmkSharedPreferences.setDeviceToken(deviceToken);
        List<TokenResponse> tokenResponses = daoSession.getTokenResponseDao().loadAll();

        // With no rows there is no token to send with a request, so only the local value is kept.
        if (tokenResponses == null || tokenResponses.isEmpty()){
            tmkSharedPreferences.setDeviceToken(deviceToken);
        }else {
            String token = Utility.getToken(tokenResponses.get(0));

            // enqueue returns at once and the result arrives later in the callback, so
            // registerToken never reports the outcome to its caller.
            networkServices.registerDeviceToken(token, deviceToken, Constant.FCM_PROJECT).enqueue(new Callback<ResponseBody>() {
                @Override
                public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                    // Only a 2xx response writes the token again; other status codes and network
                    // failures are only logged.
                    if (response.isSuccessful()){
                        tmkSharedPreferences.setDeviceToken(deviceToken);
                    }else {
                        Log.e(TAG, "Device token registration failed");
                    }

                }

                @Override
                public void onFailure(Call<ResponseBody> call, Throwable t) {
                    Log.e(TAG, "Device token registration failed");
                }
            });
        }

    }

}
