package com.nornerix.microbanking.network;

import okhttp3.ResponseBody;
import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.Header;
import retrofit2.http.POST;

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

    // ---- settings ----
    @FormUrlEncoded
    @POST("mbank/changePin")
    Call<ResponseBody> changePin(@Header("Authorization") String authorization, @Field("oldPin") String oldPin,
                                 @Field("newPin") String newPin, @Field("confirmPin") String confirmPin);

    // ---- airlines ----

    // ---- ride and top-up ----

    // ---- qr ----

    // ---- government, downloads ----

    // ---- favourites, tickets, offers, others ----
}
