/*
 * Runs the two network requests for the Tootle top-up screen: a client-detail lookup and a
 * payment, each sent asynchronously through Retrofit. The constructor builds a NetworkService from
 * the shared Retrofit instance held by NetworkUtil. Each request checks connectivity, reads the
 * token from the first stored TokenResponse row and enqueues the call. Results go back through the
 * TootleDetailsCallBack passed to that call, and any non-success response is sorted by
 * reportError. The retrofit field is kept because reportError hands it to
 * Utility.getErrorObjectFromResponse.
 */
package com.nornerix.microbanking.topupAll.ride.tootleDetails.mvp;

import android.util.Log;

import com.nornerix.microbanking.model.DaoSession;
import com.nornerix.microbanking.model.ErrorResponse;
import com.nornerix.microbanking.model.OauthError;
import com.nornerix.microbanking.model.TokenResponse;
import com.nornerix.microbanking.network.NetworkService;
import com.nornerix.microbanking.network.NetworkUtil;
import com.nornerix.microbanking.persitance.TmkSharedPreferences;
import com.nornerix.microbanking.topupAll.ride.tootleDetails.TootlePackageResponse;
import com.nornerix.microbanking.topupAll.ride.tootleDetails.model.TootleTopupParam;
import com.nornerix.microbanking.utility.Utility;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;

public class ToootleModel {
    private final DaoSession daoSession;
    private Retrofit retrofit;
    private NetworkService networkService;
    private TootleDetailsCallBack tootleDetailsCallBack;
    private TmkSharedPreferences tmkSharedPreferences;

    public ToootleModel(DaoSession daoSession, TmkSharedPreferences tmkSharedPreferences) {
        this.daoSession = daoSession;
        this.tmkSharedPreferences = tmkSharedPreferences;
        NetworkUtil networkUtil = NetworkUtil.getInstance();
        retrofit = networkUtil.getRetrofit();
        this.networkService = retrofit.create(NetworkService.class);
    }

    public void getTootleClientDetail(String service_identifier, String mobile_number, String type, TootleDetailsCallBack tootleDetailsCallBack) {

        // Without a connection no request is made and the failure is reported at once.
        if (Utility.isNetworkConnected()) {
            // Reading the token needs at least one stored TokenResponse row, because get(0) on an
            // empty list throws IndexOutOfBoundsException on the calling thread before any request
            // is made.
            List<TokenResponse> tokenResponseList = daoSession.getTokenResponseDao().loadAll();
            TokenResponse tokenResponse = tokenResponseList.get(0);
            String token = Utility.getToken(tokenResponse);
            final Call<TootlePackageResponse> call = networkService.getTootleClientDetail(token,service_identifier,mobile_number,type);
            // enqueue returns at once. On Android, Retrofit delivers onResponse and onFailure on
            // the main thread, so the callback may touch views.
            call.enqueue(new Callback<TootlePackageResponse>() {
                @Override
                public void onResponse(Call<TootlePackageResponse> call, Response<TootlePackageResponse> response) {
                    // isSuccessful is true for any 2xx status. Other statuses, including 401, go
                    // to reportError.
                    if (response.isSuccessful()) {
                        TootlePackageResponse tootlePackageResponse = response.body();
                        // A 2xx response with no body reaches neither onCallSuccess nor
                        // onCallFailed.
                        if (tootlePackageResponse != null) {
                            tootleDetailsCallBack.onCallSuccess(tootlePackageResponse);
                        }
                    } else {
                        reportError(response, tootleDetailsCallBack);
                    }
                }

                @Override
                public void onFailure(Call<TootlePackageResponse> call, Throwable t) {
                    // onFailure covers requests that got no usable response, such as I/O errors.
                    // The message comes from the Throwable and may be null.
                    tootleDetailsCallBack.onCallFailed("Failed", t.getMessage());
                }
            });
        } else {
            tootleDetailsCallBack.onCallFailed("Failed", "No internet connection");
        }
    }

    /**
     * Only product_identity and mobile_number are packed into the TootleTopupParam object. The
     * service identifier, amount, account number and mPin go to NetworkService.makeTootlePayment
     * as separate arguments.
     */
    public void makeTootlePayment(String service_identifier, String amount, String account_number, String mPin, String mobile_number, String product_identity, TootleDetailsCallBack tootleDetailsCallBack) {
        if (Utility.isNetworkConnected()) {
            List<TokenResponse> tokenResponseList = daoSession.getTokenResponseDao().loadAll();
            TokenResponse tokenResponse = tokenResponseList.get(0);
            String token = Utility.getToken(tokenResponse);

            TootleTopupParam tootleTopupParam = new TootleTopupParam(product_identity,mobile_number);
            final Call<TootlePackageResponse> call = networkService.makeTootlePayment(token,service_identifier,amount,account_number,mPin, tootleTopupParam);
            call.enqueue(new Callback<TootlePackageResponse>() {
                @Override
                public void onResponse(Call<TootlePackageResponse> call, Response<TootlePackageResponse> response) {
                    if (response.isSuccessful()) {
                        TootlePackageResponse tootlePackageResponse = response.body();
                        if (tootlePackageResponse != null) {
                            // The payment result passes no data to the callback, only the fact of
                            // success. The body is logged afterwards.
                            tootleDetailsCallBack.onMakeSuccess();
                            Log.i("TOOTLE-MAKE-RES",response.body().toString());
                        }
                    } else {
                        reportError(response, tootleDetailsCallBack);
                    }
                }

                @Override
                public void onFailure(Call<TootlePackageResponse> call, Throwable t) {
                    tootleDetailsCallBack.onCallFailed("Failed", t.getMessage());
                }
            });
        } else {
            tootleDetailsCallBack.onCallFailed("Failed", "No internet connection");
        }
    }

    /**
     * Only an OAuth error body (the token was rejected) is reported as token expiry; any other
     * status is a failure with the server's message, or the status text if the body can't be read.
     */
    private void reportError(Response<?> response, TootleDetailsCallBack tootleDetailsCallBack) {
        Object errorObject = Utility.getErrorObjectFromResponse(response, retrofit);
        if (errorObject instanceof OauthError) {
            tootleDetailsCallBack.onTokenExpired();
        } else {
            tootleDetailsCallBack.onCallFailed("Failed", errorObject instanceof ErrorResponse
                    ? ((ErrorResponse) errorObject).getMessage() : response.message());
        }
    }



    /**
     * One interface serves both requests. onCallSuccess follows only the detail lookup and
     * onMakeSuccess only the payment, while onCallFailed and onTokenExpired can follow either one.
     */
    public interface TootleDetailsCallBack {
        void onCallFailed(String failed, String message);

        void onCallSuccess(TootlePackageResponse tootlePackageResponse);

        void onMakeSuccess();

        void onTokenExpired();
    }
}
