package com.nornerix.microbanking.network;

import okhttp3.ResponseBody;
import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.Header;
import retrofit2.http.POST;
import retrofit2.http.GET;
import retrofit2.http.Query;
import com.nornerix.microbanking.main.home.model.BankingServicesResponse;
import com.nornerix.microbanking.main.home.model.ServicesResponse;
import com.nornerix.microbanking.model.AccountResponse;
import com.nornerix.microbanking.model.BalanceResponse;
import com.nornerix.microbanking.model.TokenResponse;
import com.nornerix.microbanking.profile.model.CustomerDetailsResponse;

/**
 * The bank's mbank API. Every path lies under mbank/; the README lists them for the server stand-in.
 */
public interface NetworkService {

    // ---- core (device token) ----
    @FormUrlEncoded
    @POST("mbank/deviceToken")
    Call<ResponseBody> registerDeviceToken(@Header("Authorization") String authorization,
                                           @Field("deviceToken") String deviceToken,
                                           @Field("fcmProject") String fcmProject);

    // ---- login, home, services ----
    @FormUrlEncoded
    @POST("mbank/oauth/token")
    Call<TokenResponse> login(@Field("grant_type") String grantType, @Field("username") String mobileNumber,
                              @Field("password") String mpin, @Field("client_id") String clientId);

    @GET("mbank/customerDetails")
    Call<CustomerDetailsResponse> getCustomerDetails(@Header("Authorization") String authorization);

    @GET("mbank/accounts")
    Call<AccountResponse> getAccounts(@Header("Authorization") String authorization, @Query("client") String client);

    @GET("mbank/balance")
    Call<BalanceResponse> getBalance(@Header("Authorization") String authorization, @Query("accountNumber") String accountNumber);

    @GET("mbank/services")
    Call<ServicesResponse> getServices(@Header("Authorization") String authorization);

    @GET("mbank/bankingServices")
    Call<BankingServicesResponse> getBankingServices(@Header("Authorization") String authorization);

    @FormUrlEncoded
    @POST("mbank/favourite")
    Call<ResponseBody> setFavourite(@Header("Authorization") String authorization, @Field("serviceId") long serviceId,
                                    @Field("favourite") boolean favourite);


    // ---- settings ----
    @FormUrlEncoded
    @POST("mbank/changePin")
    Call<ResponseBody> changePin(@Header("Authorization") String authorization, @Field("oldPin") String oldPin,
                                 @Field("newPin") String newPin, @Field("confirmPin") String confirmPin);

    // ---- airlines ----
    @GET("mbank/airlines/formData")
    Call<com.nornerix.microbanking.model.airlines.ARSFormDataResponse> getARSFormData(@Header("Authorization") String authorization);

    @FormUrlEncoded
    @POST("mbank/airlines/flights")
    Call<com.nornerix.microbanking.model.airlines.FlightAvailability> getAvailableFlights(@Header("Authorization") String authorization,
                                                                                        @retrofit2.http.FieldMap java.util.Map<String, String> search);

    @POST("mbank/airlines/reserve")
    Call<com.nornerix.microbanking.model.airlines.ReservedFlightDetail> reserveFlights(@Header("Authorization") String authorization,
                                                                                      @retrofit2.http.Body com.google.gson.JsonObject reservation);

    @FormUrlEncoded
    @POST("mbank/airlines/confirmBooking")
    Call<com.nornerix.microbanking.model.airlines.AirlineTickeIssueResponse> confirmFlightBooking(@Header("Authorization") String authorization,
                                                                                                 @Field("service") String service,
                                                                                                 @Field("airlineId") String airlineId,
                                                                                                 @Field("accountNumber") String accountNumber,
                                                                                                 @Field("mpin") String mpin);

    // ---- ride and top-up ----

    // ---- qr ----
    @POST("mbank/qpay")
    Call<com.nornerix.microbanking.qr.qrpayment.QRDAO.QPayResponse> QPay(@Header("Content-Type") String contentType,
            @Header("Authorization") String authorization, @Query("payload") String payload);

    @POST("mbank/qpay/payment")
    Call<com.nornerix.microbanking.qr.qrpayment.QRDAO.QPayPaymentResponse> QPayPayement(
            @Header("Content-Type") String contentType, @Header("Authorization") String authorization,
            @Query("amount") String amount, @Query("accountNumber") String accountNumber, @Header("mpin") String mpin,
            @Query("payload") String payload, @Query("remarks") String remarks);

    @POST("mbank/qr/pay")
    Call<com.nornerix.microbanking.qr.qrpayment.QRDAO.QRResponse> QRpay(@Header("Content-Type") String contentType,
            @Header("Authorization") String authorization, @Header("mpin") String mpin,
            @retrofit2.http.Body com.google.gson.JsonObject qrDetails);

    @GET("mbank/balanceLimit")
    Call<com.nornerix.microbanking.balanceLimit.LimitDetails> getBalanceLimit(@Header("Authorization") String authorization,
            @Query("profile") String profile, @Query("accountNumber") String accountNumber);


    // ---- government, downloads ----

    // ---- favourites, tickets, offers, others ----
}
