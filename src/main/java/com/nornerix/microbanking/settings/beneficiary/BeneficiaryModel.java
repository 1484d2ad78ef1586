/*
 * Loads and deletes beneficiaries through the Retrofit NetworkService and keeps a local copy in
 * the beneficiary table of the shared DaoSession, reporting outcomes through BeneficiaryCallback.
 * getBeneficiaries reads the table first and goes to the server only when the device is online and
 * the table is empty, so once filled the table is the source until something clears it. Both
 * network paths read the first stored TokenResponse for the token and, when Constant.IS_GOODWILL
 * is set, the first SmsTokenDetails for the client id. Server errors are parsed with the same
 * Retrofit instance and split into a message, token expiry or a fixed text.
 */
package com.nornerix.microbanking.settings.beneficiary;

import com.nornerix.microbanking.model.BeneficiariesResponse;
import com.nornerix.microbanking.model.BeneficiaryDetail;
import com.nornerix.microbanking.model.BeneficiaryDetailDao;
import com.nornerix.microbanking.model.DaoSession;
import com.nornerix.microbanking.model.ErrorResponse;
import com.nornerix.microbanking.model.OauthError;
import com.nornerix.microbanking.model.SmsTokenDetails;
import com.nornerix.microbanking.model.TokenResponse;
import com.nornerix.microbanking.network.NetworkService;
import com.nornerix.microbanking.network.NetworkUtil;
import com.nornerix.microbanking.utility.Constant;
import com.nornerix.microbanking.utility.Utility;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;

public class BeneficiaryModel {
    private final DaoSession daoSession;
    /**
     * Kept for Utility.getErrorObjectFromResponse, which receives it with each failed response.
     */
    private final Retrofit retrofit;
    private final NetworkService networkService;

    /**
     * Builds the service once per model from the NetworkUtil singleton's Retrofit; no request is
     * made here.
     */
    public BeneficiaryModel(DaoSession daoSession) {
        this.daoSession = daoSession;
        NetworkUtil networkUtil = NetworkUtil.getInstance();
        retrofit = networkUtil.getRetrofit();
        networkService = retrofit.create(NetworkService.class);
    }

    /**
     * Takes one of three routes. Online with an empty table, it fetches from the server and caches
     * the result. With a non-empty table, online or not, it returns that table as is. Offline with
     * an empty table, it fails with a fixed message.
     */
    public void getBeneficiaries(boolean refreshCall, final BeneficiaryCallback callback) {
        BeneficiaryDetailDao beneficiaryDetailDao = daoSession.getBeneficiaryDetailDao();
        List<BeneficiaryDetail> beneficiaryDetails = beneficiaryDetailDao.loadAll();
        // Example: online with three stored rows, the server is skipped and those three are
        // returned through the non-empty branch below.
        if (Utility.isNetworkConnected() && beneficiaryDetails.isEmpty()) {
            // Assumes a token row exists; get(0) on an empty result throws instead of reporting
            // failure.
            TokenResponse tokenResponse = daoSession.getTokenResponseDao().loadAll().get(0);
            String token = Utility.getToken(tokenResponse);
            if (Constant.IS_GOODWILL){
                // This branch also requires a stored SMS token row; its client replaces
                // Constant.CLIENT_ID in the request, since the condition is already true here.
                SmsTokenDetails smsTokenDetails = daoSession.getSmsTokenDetailsDao().loadAll().get(0);
                String goodwillClient = smsTokenDetails.getClient();
                networkService.getBeneficiaries(token,Constant.IS_GOODWILL?goodwillClient:Constant.CLIENT_ID).
                        enqueue(new Callback<BeneficiariesResponse>() {
                            @Override
                            public void onResponse(Call<BeneficiariesResponse> call, Response<BeneficiariesResponse> response) {
                                if (response.isSuccessful()){
                                    // The returned list is cached with insert-or-replace, so rows
                                    // with the same key are overwritten. It is passed on even when
                                    // null, and the view treats null like an empty list.
                                    ArrayList<BeneficiaryDetail> beneficiaryDetails = response.body().getDetails();
                                    if (beneficiaryDetails != null){
                                        beneficiaryDetailDao.insertOrReplaceInTx(beneficiaryDetails);
                                    }
                                    callback.beneficiariesSuccess(beneficiaryDetails);
                                }
                                else {
                                    // Errors map three ways: ErrorResponse passes on its message,
                                    // OauthError means the token expired and the lock screen is
                                    // shown, and anything else gets a fixed message.
                                    Object errorObject = Utility.getErrorObjectFromResponse(response, retrofit);
                                    if (errorObject instanceof ErrorResponse){
                                        callback.beneficiariesFailed(((ErrorResponse)errorObject).getMessage());
                                    }
                                    else if (errorObject instanceof OauthError){
                                        callback.onAccessTokenExpired(true);
                                    }
                                    else {
                                        callback.beneficiariesFailed("Unable to get beneficiaries");
                                    }
                                }
                            }

                            @Override
                            public void onFailure(Call<BeneficiariesResponse> call, Throwable t) {
                                // Transport failures such as no route or a timeout end here, apart
                                // from the HTTP error codes handled above.
                                callback.beneficiariesFailed("Network Connection Error");
                            }
                        });
            } else {
                // Same request and handling as above, with the fixed client id.
                networkService.getBeneficiaries(token,Constant.CLIENT_ID).
                        enqueue(new Callback<BeneficiariesResponse>() {
                            @Override
                            public void onResponse(Call<BeneficiariesResponse> call, Response<BeneficiariesResponse> response) {
                                if (response.isSuccessful()){
                                    // Caching does not clear the table first, but this path runs
                                    // only when the table was empty when the call started.
                                    ArrayList<BeneficiaryDetail> beneficiaryDetails = response.body().getDetails();
                                    if (beneficiaryDetails != null){
                                        beneficiaryDetailDao.insertOrReplaceInTx(beneficiaryDetails);
                                    }
                                    callback.beneficiariesSuccess(beneficiaryDetails);
                                }
                                else {
                                    Object errorObject;
                                    errorObject=  Utility.getErrorObjectFromResponse(response, retrofit);
                                    if (errorObject instanceof ErrorResponse){
                                        callback.beneficiariesFailed(((ErrorResponse)errorObject).getMessage());
                                    }
                                    else if (errorObject instanceof OauthError){
                                        callback.onAccessTokenExpired(true);
                                    }
                                    else {

                                        callback.beneficiariesFailed("Unable to get beneficiaries");

                                    }
                                }
                            }

                            @Override
                            public void onFailure(Call<BeneficiariesResponse> call, Throwable t) {
                                callback.beneficiariesFailed("Network Connection Error");
                            }
                        });
            }
        } else if (!beneficiaryDetails.isEmpty()){
            // The cast assumes the DAO returns an ArrayList.
            callback.beneficiariesSuccess((ArrayList<BeneficiaryDetail>) beneficiaryDetails);
        }
        else {
            // Reached only when offline with an empty table.
            callback.beneficiariesFailed("Unable to get beneficiaries");
        }
    }

    /**
     * Deleting needs a connection. The server answers with the remaining beneficiaries, which
     * replace the whole local table, so the local copy matches the server after success. Offline,
     * it fails at once with no request made.
     */
    public void deleteBeneficiary(long id, final BeneficiaryCallback callback) {
        if (Utility.isNetworkConnected()) {
            TokenResponse tokenResponse = daoSession.getTokenResponseDao().loadAll().get(0);
            String token = Utility.getToken(tokenResponse);
            if (Constant.IS_GOODWILL){
                SmsTokenDetails smsTokenDetails = daoSession.getSmsTokenDetailsDao().loadAll().get(0);
                String goodwillClient= smsTokenDetails.getClient();
                // The id is sent as its decimal string, e.g. 42 becomes "42".
                networkService.deleteBeneficiary(token, Constant.IS_GOODWILL ? goodwillClient : Constant.CLIENT_ID, "" + id).
                        enqueue(new Callback<BeneficiariesResponse>() {
                            @Override
                            public void onResponse(Call<BeneficiariesResponse> call, Response<BeneficiariesResponse> response) {
                                if (response.isSuccessful()) {
                                    // A null list becomes empty so the insert and the callback get
                                    // a list; the table then ends up empty.
                                    ArrayList<BeneficiaryDetail> list = response.body().getDetails();
                                    if (list == null){
                                        list = new ArrayList<>();
                                    }
                                    // The table is cleared and refilled with the returned list,
                                    // which the fragment then reloads.
                                    daoSession.getBeneficiaryDetailDao().deleteAll();
                                    daoSession.getBeneficiaryDetailDao().insertOrReplaceInTx(list);
                                    callback.beneficiaryDeleted(list);
                                } else {
                                    // Failures use the delete callbacks, so the presenter can hide
                                    // its progress dialog and show the message.
                                    Object errorObject = Utility.getErrorObjectFromResponse(response, retrofit);
                                    if (errorObject instanceof ErrorResponse) {
                                        callback.beneficiaryDeleteFailed(((ErrorResponse) errorObject).getMessage());
                                    } else if (errorObject instanceof OauthError) {
                                        callback.onAccessTokenExpired(true);
                                    } else {
                                        callback.beneficiaryDeleteFailed("Unable to delete beneficiary");
                                    }
                                }

                            }

                            @Override
                            public void onFailure(Call<BeneficiariesResponse> call, Throwable t) {
                                // Also reported through the delete callback so the progress dialog
                                // is dismissed.
                                callback.beneficiaryDeleteFailed("Network Connection Error");
                            }
                        });
            } else {
                // Same as the branch above except that the fixed client id is sent.
                networkService.deleteBeneficiary(token, Constant.CLIENT_ID, "" + id).
                        enqueue(new Callback<BeneficiariesResponse>() {
                            @Override
                            public void onResponse(Call<BeneficiariesResponse> call, Response<BeneficiariesResponse> response) {
                                if (response.isSuccessful()) {
                                    ArrayList<BeneficiaryDetail> list = response.body().getDetails();
                                    if (list == null){
                                        list = new ArrayList<>();
                                    }
                                    // deleteAll runs before the insert so that rows the server no
                                    // longer returns, including the deleted one, do not survive.
                                    daoSession.getBeneficiaryDetailDao().deleteAll();
                                    daoSession.getBeneficiaryDetailDao().insertOrReplaceInTx(list);
                                    callback.beneficiaryDeleted(list);
                                } else {
                                    Object errorObject = Utility.getErrorObjectFromResponse(response, retrofit);
                                    if (errorObject instanceof ErrorResponse) {
                                        callback.beneficiaryDeleteFailed(((ErrorResponse) errorObject).getMessage());
                                    } else if (errorObject instanceof OauthError) {
                                        callback.onAccessTokenExpired(true);
                                    } else {
                                        callback.beneficiaryDeleteFailed("Unable to delete beneficiary");
                                    }
                                }

                            }

                            @Override
                            public void onFailure(Call<BeneficiariesResponse> call, Throwable t) {
                                callback.beneficiaryDeleteFailed("Network Connection Error");
                            }
                        });
            }

        } else{
            // Returned whenever Utility.isNetworkConnected is false, whatever the cause.
            callback.beneficiaryDeleteFailed("Delete beneficiary unavailable in SMS mode");
        }
    }

    /**
     * Implemented by BeneficiaryPresenter. Load results use the first pair of methods and deletes
     * the second pair; token expiry from either call uses the last method.
     */
    interface BeneficiaryCallback {
        void beneficiariesSuccess(ArrayList<BeneficiaryDetail> beneficiaryDetails);

        void beneficiariesFailed(String errMsg);

        void beneficiaryDeleted(ArrayList<BeneficiaryDetail> beneficiaryDetails);

        void beneficiaryDeleteFailed(String errMsg);

        void onAccessTokenExpired(boolean showLockScreen);

    }

}
