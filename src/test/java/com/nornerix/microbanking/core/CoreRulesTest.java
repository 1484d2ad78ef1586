/*
 * Tests four helpers the core relies on, each on its own under Robolectric: mapping an HTTP error
 * body to OauthError or ErrorResponse through the library's Retrofit, an AES encrypt and decrypt
 * round trip, stripping the 977 country prefix from phone numbers, and keeping an mPIN across
 * separate TmkSharedPreferences instances. The error-mapping test builds the library first because
 * it reads the Retrofit from NetworkUtil's singleton.
 */
package com.nornerix.microbanking.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import com.nornerix.microbanking.MBankCoreLibrary;
import com.nornerix.microbanking.model.ErrorResponse;
import com.nornerix.microbanking.model.OauthError;
import com.nornerix.microbanking.network.NetworkUtil;
import com.nornerix.microbanking.persitance.TmkSharedPreferences;
import com.nornerix.microbanking.utility.AESHelper;
import com.nornerix.microbanking.utility.Utility;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import okhttp3.MediaType;
import okhttp3.ResponseBody;
import retrofit2.Response;
import retrofit2.Retrofit;

/** The rules the core's callers rest on. */
@RunWith(RobolectricTestRunner.class)
public class CoreRulesTest {

    /**
     * Wraps a JSON string as a failed Retrofit response with the given HTTP status, the same shape
     * a real call returns on error.
     */
    private static Response<Object> error(int code, String json) {
        return Response.error(code, ResponseBody.create(MediaType.get("application/json"), json));
    }

    @Test
    public void errorBodyIsMappedToErrorResponseOrOauthError() {
        // The library has to be built before the next line, because
        // NetworkUtil.getInstance().getRetrofit() is read right after it.
        new MBankCoreLibrary.Builder().setBaseUrl("http://127.0.0.1:9/").build();
        Retrofit retrofit = NetworkUtil.getInstance().getRetrofit();

        Object refused = Utility.getErrorObjectFromResponse(
                error(401, "{\"error\":\"invalid_token\",\"error_description\":\"expired\"}"), retrofit);
        // A 401 body with OAuth's error and error_description keys must come back as OauthError.
        assertTrue(refused instanceof OauthError);

        Object failed = Utility.getErrorObjectFromResponse(
                error(400, "{\"code\":\"M0002\",\"message\":\"Invalid mPIN\"}"), retrofit);
        // A body with code and message keys comes back as ErrorResponse; the cast throws
        // ClassCastException if the mapper picks OauthError instead.
        assertEquals("Invalid mPIN", ((ErrorResponse) failed).getMessage());
    }

    @Test
    public void aesRoundTrip() throws Exception {
        String encrypted = AESHelper.encrypt("1234");
        // The ciphertext must differ from the plain mPIN, and decrypting it must give back exactly
        // "1234".
        assertNotEquals("1234", encrypted);
        assertEquals("1234", AESHelper.decrypt(encrypted));
    }

    @Test
    public void deleteCountryStripsNepalsCode() {
        // All three forms, with "+977", with "977" and with no prefix, must reduce to the same
        // ten-digit local number.
        assertEquals("9841234567", Utility.deleteCountry("+9779841234567"));
        assertEquals("9841234567", Utility.deleteCountry("9779841234567"));
        assertEquals("9841234567", Utility.deleteCountry("9841234567"));
    }

    @Test
    public void preferencesAreKeptAcrossInstances() {
        // Two separate instances over the same application context, so the value must pass through
        // persistent storage and not just a field of one object.
        new TmkSharedPreferences(RuntimeEnvironment.getApplication()).setMpin("4321");
        assertEquals("4321", new TmkSharedPreferences(RuntimeEnvironment.getApplication()).getMpin());
    }
}
