/*
 * Declares the Retrofit HTTP calls the app makes to the bank server, each path relative to the
 * configured base URL. A method only builds a Call; nothing is sent until the caller executes or
 * enqueues it. Every method except login takes an Authorization header value, and login answers a
 * TokenResponse holding an access token and its type. @Field methods send form-encoded bodies,
 * @Body methods send a body through the configured converter, and @Query values go into the URL.
 * Retrofit drops null @Query, @Field and @Header values but throws for a null @Path or @Body.
 */
package com.nornerix.microbanking.network;

import okhttp3.ResponseBody;
import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.Header;
import retrofit2.http.DELETE;
import com.nornerix.microbanking.model.BeneficiariesResponse;
import retrofit2.http.POST;
import retrofit2.http.GET;
import retrofit2.http.Query;
import com.nornerix.microbanking.main.home.model.BankingServicesResponse;
import com.nornerix.microbanking.main.home.model.ServicesResponse;
import com.nornerix.microbanking.model.AccountResponse;
import com.nornerix.microbanking.model.BalanceResponse;
import com.nornerix.microbanking.model.BranchResponse;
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

    /**
     * A null authorization is dropped by Retrofit rather than sent empty, so the request goes out
     * without the header.
     */
    @GET("mbank/customerDetails")
    Call<CustomerDetailsResponse> getCustomerDetails(@Header("Authorization") String authorization);

    @GET("mbank/accounts")
    Call<AccountResponse> getAccounts(@Header("Authorization") String authorization, @Query("client") String client);

    @GET("mbank/branches")
    Call<BranchResponse> getBranches(@Header("Authorization") String authorization);

    /**
     * accountNumber is URL-encoded into the query, giving for example
     * mbank/balance?accountNumber=001.
     */
    @GET("mbank/balance")
    Call<BalanceResponse> getBalance(@Header("Authorization") String authorization, @Query("accountNumber") String accountNumber);

    @GET("mbank/services")
    Call<ServicesResponse> getServices(@Header("Authorization") String authorization);

    @GET("mbank/bankingServices")
    Call<BankingServicesResponse> getBankingServices(@Header("Authorization") String authorization);

    /**
     * Both values are converted with toString, so the form carries, for example,
     * serviceId=12&favourite=true.
     */
    @FormUrlEncoded
    @POST("mbank/favourite")
    Call<ResponseBody> setFavourite(@Header("Authorization") String authorization, @Field("serviceId") long serviceId,
                                    @Field("favourite") boolean favourite);


    // ---- settings ----
    @FormUrlEncoded
    @POST("mbank/changePin")
    Call<ResponseBody> changePin(@Header("Authorization") String authorization, @Field("oldPin") String oldPin,
                                 @Field("newPin") String newPin, @Field("confirmPin") String confirmPin);

    /**
     * Lists beneficiaries for one client, the same client value that the save and delete calls
     * send.
     */
    @GET("mbank/beneficiaries")
    Call<BeneficiariesResponse> getBeneficiaries(@Header("Authorization") String authorization, @Query("client") String client);

    /**
     * Having no form body, this DELETE sends client and id as query parameters; it answers a
     * BeneficiariesResponse, as the other beneficiary calls do.
     */
    @DELETE("mbank/beneficiaries")
    Call<BeneficiariesResponse> deleteBeneficiary(@Header("Authorization") String authorization, @Query("client") String client,
                                                  @Query("id") String id);

    /** Adds a beneficiary when id is empty, else edits that one; answers the whole list. */
    @FormUrlEncoded
    @POST("mbank/beneficiaries")
    Call<BeneficiariesResponse> saveBeneficiary(@Header("Authorization") String authorization, @Field("client") String client,
                                                @Field("id") String id, @Field("name") String name,
                                                @Field("accountNumber") String accountNumber, @Field("bankName") String bankName,
                                                @Field("branchName") String branchName);

    // ---- airlines ----
    @GET("mbank/airlines/formData")
    Call<com.nornerix.microbanking.model.airlines.ARSFormDataResponse> getARSFormData(@Header("Authorization") String authorization);

    /**
     * Each map entry becomes one form field. Retrofit throws IllegalArgumentException for a null
     * key or value, so every entry must be filled before the call.
     */
    @FormUrlEncoded
    @POST("mbank/airlines/flights")
    Call<com.nornerix.microbanking.model.airlines.FlightAvailability> getAvailableFlights(@Header("Authorization") String authorization,
                                                                                        @retrofit2.http.FieldMap java.util.Map<String, String> search);

    @POST("mbank/airlines/reserve")
    Call<com.nornerix.microbanking.model.airlines.ReservedFlightDetail> reserveFlights(@Header("Authorization") String authorization,
                                                                                      @retrofit2.http.Body com.google.gson.JsonObject reservation);

    /**
     * Here the PIN is a form field, while the top-up, insurance and QR payment calls send it as a
     * header.
     */
    @FormUrlEncoded
    @POST("mbank/airlines/confirmBooking")
    Call<com.nornerix.microbanking.model.airlines.AirlineTickeIssueResponse> confirmFlightBooking(@Header("Authorization") String authorization,
                                                                                                 @Field("service") String service,
                                                                                                 @Field("airlineId") String airlineId,
                                                                                                 @Field("accountNumber") String accountNumber,
                                                                                                 @Field("mpin") String mpin);

    // ---- ride and top-up ----
    @GET("mbank/tootle/clientDetail")
    Call<com.nornerix.microbanking.topupAll.ride.tootleDetails.TootlePackageResponse> getTootleClientDetail(@Header("Authorization") String authorization,
            @Query("service_identifier") String serviceIdentifier, @Query("mobile_number") String mobileNumber, @Query("type") String type);

    /**
     * A POST that mixes query parameters, a PIN header and a JSON body. Header names are
     * case-insensitive in HTTP, so mPin and the mpin used elsewhere are the same header.
     */
    @POST("mbank/tootle/topup")
    Call<com.nornerix.microbanking.topupAll.ride.tootleDetails.TootlePackageResponse> makeTootlePayment(@Header("Authorization") String authorization,
            @Query("service_identifier") String serviceIdentifier, @Query("amount") String amount, @Query("account_number") String accountNumber,
            @Header("mPin") String mPin, @retrofit2.http.Body com.nornerix.microbanking.topupAll.ride.tootleDetails.model.TootleTopupParam body);

    /**
     * Uses the same service_identifier, mobile_number and type query set as the client detail
     * lookup above, but answers a different model.
     */
    @GET("mbank/tootle/customer")
    Call<com.nornerix.microbanking.topupAll.insurancePay.tootleClass.TootleDetails> getTootleDetails(@Header("Authorization") String authorization,
            @Query("service_identifier") String serviceIdentifier, @Query("mobile_number") String mobileNumber, @Query("type") String type);

    /**
     * Same layout as the top-up call above, except that the body is a free-form JsonObject and the
     * reply type differs.
     */
    @POST("mbank/tootle/pay")
    Call<com.nornerix.microbanking.topupAll.insurancePay.tootleClass.TootlePayment> payTootle(@Header("Authorization") String authorization,
            @Query("service_identifier") String serviceIdentifier, @Query("amount") String amount, @Query("account_number") String accountNumber,
            @Header("mPin") String mPin, @retrofit2.http.Body com.google.gson.JsonObject body);

    /**
     * A read-only lookup keyed by service and policy number; no PIN is sent.
     */
    @GET("mbank/insurance/policy")
    Call<com.nornerix.microbanking.topupAll.insurancePay.paymentDetails.InsurancePolicyDetails> getInsurancePolicy(@Header("Authorization") String authorization,
            @Query("service_identifier") String serviceIdentifier, @Query("policy_number") String policyNumber);

    @POST("mbank/insurance/pay")
    Call<com.nornerix.microbanking.topupAll.insurancePay.InsurancePayResponse> payInsurance(@Header("Authorization") String authorization,
            @Query("service_identifier") String serviceIdentifier, @Query("policy_number") String policyNumber,
            @Query("account_number") String accountNumber, @Query("amount") String amount, @Header("mPin") String mPin,
            @retrofit2.http.Body java.util.HashMap<String, String> details);

    /**
     * Only checks a mobile number; no amount or PIN is involved.
     */
    @GET("mbank/pathao/validate")
    Call<com.nornerix.microbanking.topupAll.ride.pathao.pojo.PathaoValidationResponseMain> validateMobile(@Header("Authorization") String authorization,
            @Query("mobileNo") String mobileNo);

    /**
     * The payment fields travel as a JSON map body, with the PIN in the mPin header.
     */
    @POST("mbank/pathao/pay")
    Call<com.nornerix.microbanking.topupAll.ride.pathao.pojo.PathaoPaymentResponse> payPathao(@Header("Authorization") String authorization,
            @Header("mPin") String mPin, @retrofit2.http.Body java.util.HashMap<String, String> data);

    /**
     * A POST with a JSON body even though it only asks for a figure; the answer gives the cashback
     * amount as text.
     */
    @POST("mbank/cashback")
    Call<com.nornerix.microbanking.model.airlines.topup.CashbackResponse> getCashBack(@Header("Authorization") String authorization,
            @retrofit2.http.Body com.nornerix.microbanking.cashback.model.CashBackParam cashBackParam);

    /**
     * Though it reads data, this is a POST whose filter goes in the JSON body.
     */
    @POST("mbank/savedPayments")
    Call<com.nornerix.microbanking.savepayments.pojo.getPayment.GetPaymentDetails.Response> getSavedPayments(@Header("Authorization") String authorization,
            @retrofit2.http.Body com.nornerix.microbanking.savepayments.model.SavePaymentDetails savePaymentDetails);

    /**
     * Answers a raw ResponseBody, which the caller must read and close itself.
     */
    @POST("mbank/savedPayments/add")
    Call<ResponseBody> savePayment(@Header("Authorization") String authorization,
            @retrofit2.http.Body com.nornerix.microbanking.response.pojo.CommonResponseDetails payment);

    /**
     * Sends its filter as a JSON body and reads a reply type nested in RecentTransactionDetails.
     */
    @POST("mbank/recentTransactions")
    Call<com.nornerix.microbanking.recentTransaction.pojo.RecentTransactionDetails.Response> getRecentTransactions(@Header("Authorization") String authorization,
            @retrofit2.http.Body com.nornerix.microbanking.recentTransaction.pojo.RecentTransactionDatas recentTransactionDatas);

    /**
     * Answers a raw ResponseBody, as savePayment does, so the caller must close it.
     */
    @POST("mbank/reminders")
    Call<ResponseBody> setReminder(@Header("Authorization") String authorization,
            @retrofit2.http.Body com.nornerix.microbanking.topupAll.mobiletopup.model.RemimderModel reminder);

    // ---- qr ----
    @POST("mbank/qpay")
    Call<com.nornerix.microbanking.qr.qrpayment.QRDAO.QPayResponse> QPay(@Header("Content-Type") String contentType,
            @Header("Authorization") String authorization, @Query("payload") String payload);

    /**
     * Sends no body: the amount, account, payload and remarks go in the query string and the PIN
     * goes in a header. The caller supplies the Content-Type value on each call.
     */
    @POST("mbank/qpay/payment")
    Call<com.nornerix.microbanking.qr.qrpayment.QRDAO.QPayPaymentResponse> QPayPayement(
            @Header("Content-Type") String contentType, @Header("Authorization") String authorization,
            @Query("amount") String amount, @Query("accountNumber") String accountNumber, @Header("mpin") String mpin,
            @Query("payload") String payload, @Query("remarks") String remarks);

    /**
     * Unlike the payment call above, the QR details go as a JSON body.
     */
    @POST("mbank/qr/pay")
    Call<com.nornerix.microbanking.qr.qrpayment.QRDAO.QRResponse> QRpay(@Header("Content-Type") String contentType,
            @Header("Authorization") String authorization, @Header("mpin") String mpin,
            @retrofit2.http.Body com.google.gson.JsonObject qrDetails);

    /**
     * profile and accountNumber are both query parameters, and a null one is omitted from the URL.
     */
    @GET("mbank/balanceLimit")
    Call<com.nornerix.microbanking.balanceLimit.LimitDetails> getBalanceLimit(@Header("Authorization") String authorization,
            @Query("profile") String profile, @Query("accountNumber") String accountNumber);


    // ---- government, downloads ----
    @GET("mbank/bluebook/invoice/{sessionId}")
    Call<com.nornerix.microbanking.government.BlueBook.Model.DownloadInvoiceResponse> getVehicleInvoice(@Header("Authorization") String authorization,
                                                                                                      @retrofit2.http.Path("sessionId") String sessionId);

    /**
     * transactionIdentifier is URL-encoded into the path, so a slash in it becomes %2F rather than
     * a new path segment; a null value makes Retrofit throw.
     */
    @GET("mbank/transaction/pdf/{transactionIdentifier}")
    Call<com.nornerix.microbanking.transactiondetails.model.DownloadPdfResponseModel> getTransactionPdf(@Header("Authorization") String authorization,
                                                                                                     @retrofit2.http.Path("transactionIdentifier") String transactionIdentifier);


    // ---- favourites, tickets, offers, others ----
    @GET("mbank/loginBanner")
    Call<com.nornerix.microbanking.main.home.model.LoginBannerResponse> getLoginBanner(@Header("Authorization") String authorization);
}
