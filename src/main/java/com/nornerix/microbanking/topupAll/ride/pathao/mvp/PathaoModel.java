/*
 * Does the network and database work behind the Pathao screen: listing accounts, checking a mobile
 * number and sending a payment. Each method takes a callback and calls exactly one of its methods
 * per request, and validation and payment answers arrive later through Retrofit. All three use a
 * token read once in the constructor and the same error mapping. A successful response goes to the
 * success method, a parsed ErrorResponse or the plain HTTP message goes to the failure method, and
 * an OAuth error goes to onAccessTokenExpired(true). The accounts list may come straight from the
 * local store with no request at all.
 */
package com.nornerix.microbanking.topupAll.ride.pathao.mvp;

import com.nornerix.microbanking.base.BaseModel;
import com.nornerix.microbanking.model.AccountDetail;
import com.nornerix.microbanking.model.AccountDetailDao;
import com.nornerix.microbanking.model.AccountResponse;
import com.nornerix.microbanking.model.DaoSession;
import com.nornerix.microbanking.model.ErrorResponse;
import com.nornerix.microbanking.model.OauthError;
import com.nornerix.microbanking.network.NetworkService;
import com.nornerix.microbanking.network.NetworkUtil;
import com.nornerix.microbanking.persitance.TmkSharedPreferences;
import com.nornerix.microbanking.topupAll.ride.pathao.pojo.PathaoPaymentResponse;
import com.nornerix.microbanking.topupAll.ride.pathao.pojo.PathaoValidationResponseMain;
import com.nornerix.microbanking.utility.Constant;
import com.nornerix.microbanking.utility.Utility;

import java.util.ArrayList;
import java.util.HashMap;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;

public class PathaoModel implements BaseModel {

    private final NetworkService networkService;
    TmkSharedPreferences tmkSharedPreferences;
    /**
     * Kept so that error bodies can be converted through Utility.getErrorObjectFromResponse.
     */
    private final Retrofit retrofit;
    DaoSession daoSession;
    /**
     * Read once at construction, so a token stored later is not seen by this instance; every
     * request sends this value.
     */
    String token;

    public PathaoModel(DaoSession daoSession, TmkSharedPreferences tmkSharedPreferences) {
        this.daoSession = daoSession;
        this.tmkSharedPreferences = tmkSharedPreferences;
        retrofit = NetworkUtil.getInstance().getRetrofit();
        networkService = retrofit.create(NetworkService.class);
        // Uses the first stored token row, and get(0) throws if the token table is empty, so a
        // token must be saved before the model is built.
        token = Utility.getToken(daoSession.getTokenResponseDao().loadAll().get(0));
    }

    public void validateMobile(String mobileNo, final validationCallback callback){
        // When offline, the failure goes to onAccessTokenExpired(false), not onValidationFailed, so
        // no lock screen opens.
        if(Utility.isNetworkConnected()) {
            // The request is enqueued and this method returns before any callback fires.
            networkService.validateMobile(token,mobileNo).enqueue(new Callback<PathaoValidationResponseMain>() {
                @Override
                public void onResponse(Call<PathaoValidationResponseMain> call, Response<PathaoValidationResponseMain> response) {
                    if(response.isSuccessful()){
                        callback.onValidationSuccess(response.body());
                    }else{
                        // The error body is parsed. A server message goes to the failure callback,
                        // and an OAuth error means the token was rejected, reported with true.
                        Object errorObject = Utility.getErrorObjectFromResponse(response,retrofit);
                        if(errorObject instanceof ErrorResponse){
                            callback.onValidationFailed(((ErrorResponse) errorObject).getMessage());
                        }
                        else if(errorObject instanceof OauthError){
                            callback.onAccessTokenExpired(true);
                        }else{
                            // Neither error form was parsed, so the HTTP status message is shown
                            // instead.
                            callback.onValidationFailed(response.message());
                        }
                    }
                }

                // Reached on transport errors such as a timeout, where no HTTP response exists;
                // the user sees a fixed retry message.
                @Override
                public void onFailure(Call<PathaoValidationResponseMain> call, Throwable t) {
                    callback.onValidationFailed("Cannot validate at the moment. Please try again.");
                }
            });
        }else{
            callback.onAccessTokenExpired(false);
        }
    }


    /**
     * Same flow as validateMobile, but the request also carries the MPIN from shared preferences
     * alongside the caller's field map, which is passed as given.
     */
    public void payPathao(HashMap<String,String> dataMap, final paymentCallback callback){
        if(Utility.isNetworkConnected()) {
            networkService.payPathao(token,tmkSharedPreferences.getMpin(), dataMap).enqueue(new Callback<PathaoPaymentResponse>() {
                @Override
                public void onResponse(Call<PathaoPaymentResponse> call, Response<PathaoPaymentResponse> response) {
                    if(response.isSuccessful()){
                        callback.onPaymentSuccess(response.body());
                    }else{
                        Object errorObject = Utility.getErrorObjectFromResponse(response,retrofit);
                        if(errorObject instanceof ErrorResponse){
                            callback.onPaymentFailed(((ErrorResponse) errorObject).getMessage());
                        }
                        else if(errorObject instanceof OauthError){
                            callback.onAccessTokenExpired(true);
                        }else{
                            callback.onPaymentFailed(response.message());
                        }
                    }
                }

                @Override
                public void onFailure(Call<PathaoPaymentResponse> call, Throwable t) {
                    callback.onPaymentFailed("Payment Failed. Please try again");
                }
            });
        }else{
            callback.onAccessTokenExpired(false);
        }
    }

    /**
     * Serves accounts from the local AccountDetail table when it has rows and the first-call flag
     * in preferences is off; otherwise it fetches them and stores the result. Example: three
     * stored rows with the flag false give an immediate, synchronous accountsSuccess with those
     * rows and no request, while zero rows or the flag true go to the server.
     */
    public void getAccounts(final AccountsCallback callback){
        final AccountDetailDao accountDetailDao = daoSession.getAccountDetailDao();
        final ArrayList<AccountDetail> accountDetails = (ArrayList<AccountDetail>) accountDetailDao.loadAll();
        if(!accountDetails.isEmpty() && !tmkSharedPreferences.isAccountsFirstCall()){
            callback.accountsSuccess(accountDetails);
        }else{
            // The client id comes from the first SMS token row when Constant.IS_GOODWILL is set,
            // else from Constant.CLIENT_ID. This path has no connectivity check, so a connection
            // error reaches onFailure and accountsFailed rather than onAccessTokenExpired(false).
            networkService.getAccounts(token, Constant.IS_GOODWILL ? daoSession.getSmsTokenDetailsDao()
                    .loadAll().get(0).getClient() :
                    Constant.CLIENT_ID).enqueue(new Callback<AccountResponse>() {
                @Override
                public void onResponse(Call<AccountResponse> call, Response<AccountResponse> response) {
                    if(response.isSuccessful()){
                        ArrayList<AccountDetail> details = response.body().getDetails();
                        // Rows are inserted or replaced by key in one transaction, so stored rows
                        // missing from this response stay in the table.
                        accountDetailDao.insertOrReplaceInTx(details);
                        callback.accountsSuccess(details);
                    }else{
                        Object errorObject = Utility.getErrorObjectFromResponse(response,retrofit);
                        if(errorObject instanceof ErrorResponse){
                            callback.accountsFailed(((ErrorResponse) errorObject).getMessage());
                        }
                        else if(errorObject instanceof OauthError){
                            callback.onAccessTokenExpired(true);
                        }else{
                            callback.accountsFailed(response.message());
                        }
                    }
                }

                // Every transport error gives the same fixed message.
                @Override
                public void onFailure(Call<AccountResponse> call, Throwable t) {
                    callback.accountsFailed("Network Connection Error");
                }
            });
        }
    }

    /**
     * Each callback set has its own onAccessTokenExpired. Its flag is true for a rejected token
     * (lock screen) and false for no network.
     */
    public interface AccountsCallback{
        void accountsSuccess(ArrayList<AccountDetail> accountDetails);
        void accountsFailed(String error);
        void onAccessTokenExpired(boolean showLockScreen);
    }

    /**
     * PathaoPresenter implements all three callback sets, so it receives a single shared
     * onAccessTokenExpired.
     */
    public interface validationCallback{
        void onValidationSuccess(PathaoValidationResponseMain pathaoValidationResponseMain);
        void onValidationFailed(String error);
        void onAccessTokenExpired(boolean showLockScreen);
    }

    public interface paymentCallback{
        void onPaymentSuccess(PathaoPaymentResponse pathaoPaymentResponse);
        void onPaymentFailed(String error);
        void onAccessTokenExpired(boolean showLockScreen);
    }
}
