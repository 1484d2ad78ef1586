package com.nornerix.microbanking;

import android.os.Looper;

import com.nornerix.microbanking.login.LoginModel;
import com.nornerix.microbanking.network.NetworkUtil;
import com.nornerix.microbanking.persitance.TmkSharedPreferences;

import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.concurrent.Callable;

import bankserver.BankServer;

import static org.robolectric.Shadows.shadowOf;

/**
 * Test helper: the bank server stand-in and a logged-in demo customer, so a feature test can start at
 * its own screen. Use it inside a Robolectric test (the app, SamriddhiApplication, has started):
 *
 *   BankServer server = TestBank.start();   // stand-in on 127.0.0.1, free port; library base URL set to it
 *   TestBank.login();                        // logs in the demo customer through login.LoginModel, the
 *                                            // code LoginActivity runs: token row, mPIN (plain + encrypted),
 *                                            // accounts, services, banking features, bank name are saved
 *   ... start your Activity / Fragment ...
 *   TestBank.idleUntil(() -> someCondition); // idles the main looper until the Retrofit callback has run
 *   TestBank.stop(server);                   // in @After
 *
 * The demo customer is TestBank.MOBILE / TestBank.PIN (stubs/bankserver/bank-data.json, "customers").
 */
public final class TestBank {

    public static final String MOBILE = "9800000001";
    public static final String PIN = "1234";

    private TestBank() {
    }

    /** Starts the stand-in on a free port and points the library at it (never the app's fixed addresses). */
    public static BankServer start() {
        BankServer server = BankServer.start(0);
        new MBankCoreLibrary.Builder().setBaseUrl(server.baseUrl()).build();
        return server;
    }

    /**
     * Stops the stand-in once the app's requests have answered and their callbacks have run, so no
     * late answer reaches the next test's looper.
     */
    public static void stop(BankServer server) {
        okhttp3.Dispatcher calls = ((okhttp3.OkHttpClient) NetworkUtil.getInstance().getRetrofit().callFactory()).dispatcher();
        idleUntil(() -> calls.runningCallsCount() == 0);
        shadowOf(Looper.getMainLooper()).idle();
        server.stop();
    }

    /** Logs in the demo customer as LoginActivity does; fails if the server refuses. */
    public static void login() {
        final String[] outcome = new String[1];
        MoboScanApplication app = (MoboScanApplication) RuntimeEnvironment.getApplication();
        new LoginModel(app.getDaoSession(), new TmkSharedPreferences(app)).login(MOBILE, PIN, new LoginModel.LoginCallBack() {
            @Override
            public void loginSuccess() {
                outcome[0] = "ok";
            }

            @Override
            public void loginFailed(String message) {
                outcome[0] = "failed: " + message;
            }
        });
        idleUntil(() -> outcome[0] != null);
        if (!"ok".equals(outcome[0])) {
            throw new AssertionError("demo login " + outcome[0]);
        }
    }

    /** Idles the main looper (where the app's Retrofit callbacks run) until the condition holds; 10 s at most. */
    public static void idleUntil(Callable<Boolean> condition) {
        long end = System.currentTimeMillis() + 10000;
        try {
            while (true) {
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
                if (condition.call()) {
                    return;
                }
                if (System.currentTimeMillis() > end) {
                    throw new AssertionError("timed out waiting for the app");
                }
                Thread.sleep(10);
            }
        } catch (AssertionError e) {
            throw e;
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }
}
