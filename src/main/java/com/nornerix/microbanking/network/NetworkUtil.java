/*
 * Builds and caches the one Retrofit client the app's requests go through. getInstance lazily
 * creates the shared NetworkUtil. getRetrofit builds Retrofit on first use, and again whenever
 * BASE_URL differs from the base it last used, so BASE_URL must be set before the first request.
 */
package com.nornerix.microbanking.network;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Executor;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * The one Retrofit instance over the bank's server at BASE_URL (set by MBankCoreLibrary). It is
 * built again when BASE_URL has changed. Callbacks run on the main thread.
 */
public class NetworkUtil {

    /** The server root, ending in "/". */
    public static String BASE_URL;

    private static NetworkUtil instance;

    private Retrofit retrofit;
    private String retrofitBaseUrl;

    private NetworkUtil() {
    }

    public static synchronized NetworkUtil getInstance() {
        if (instance == null) {
            instance = new NetworkUtil();
        }
        return instance;
    }

    public synchronized Retrofit getRetrofit() {
        // A new base takes effect on the next call. Services already created keep the Retrofit,
        // and the base, they were made from.
        if (retrofit == null || !BASE_URL.equals(retrofitBaseUrl)) {
            OkHttpClient client = new OkHttpClient.Builder()
                    .connectTimeout(60, TimeUnit.SECONDS)
                    .readTimeout(60, TimeUnit.SECONDS)
                    .writeTimeout(60, TimeUnit.SECONDS)
                    .build();
            final Handler mainHandler = new Handler(Looper.getMainLooper());
            retrofit = new Retrofit.Builder()
                    .baseUrl(BASE_URL)
                    .client(client)
                    .addConverterFactory(GsonConverterFactory.create())
                    .callbackExecutor(new Executor() {
                        @Override
                        public void execute(Runnable command) {
                            // Posting to the main looper is what makes onResponse and onFailure
                            // run on the UI thread, so callers may touch views there.
                            mainHandler.post(command);
                        }
                    })
                    .build();
            retrofitBaseUrl = BASE_URL;
        }
        return retrofit;
    }
}
