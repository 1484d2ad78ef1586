/*
 * Drives the app screen by screen under Robolectric against a local bank server: login, home, then
 * the first service. Robolectric never launches the next activity itself. Each step therefore
 * reads the intent the previous screen recorded on its shadow and builds the next activity from
 * it. Before each screenshot it idles the main looper until the network answers have been applied.
 */
package com.nornerix.microbanking;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.widget.EditText;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.nornerix.microbanking.login.LoginActivity;
import com.nornerix.microbanking.main.MainActivity;
import com.nornerix.microbanking.topupAll.TopUpActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;

import bankserver.BankServer;

import static org.robolectric.Shadows.shadowOf;

/**
 * The start command (README): runs the app the way its users do, under Robolectric, against the bank
 * server stand-in: opens the launcher, logs in as the demo customer, lands on the home and opens the first
 * service. It saves a PNG of each screen under target/screens/. Not part of the default test run:
 *
 *     mvn -o test -Dtest=StartApp
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {

    @Test
    public void start() throws Exception {
        // Binds a free port and points the library's base URL at it, so the login request below
        // reaches this server.
        BankServer server = TestBank.start();
        System.out.println("Bank server stand-in at " + server.baseUrl());
        try {
            LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
            shot(login, "01-login");
            ((EditText) login.findViewById(R.id.etMobileNumber)).setText(TestBank.MOBILE);
            ((EditText) login.findViewById(R.id.etMpin)).setText(TestBank.PIN);
            shot(login, "02-login-filled");
            login.findViewById(R.id.btnLogin).performClick();
            // One-element array so that the lambda, which can only capture effectively final
            // locals, can hand the intent out.
            final Intent[] next = new Intent[1];
            // The login answer arrives on the main looper; the wait ends once LoginActivity has
            // recorded the home intent, or fails after 10 s.
            TestBank.idleUntil(() -> (next[0] = shadowOf(login).getNextStartedActivity()) != null);

            MainActivity home = Robolectric.buildActivity(MainActivity.class, next[0]).setup().get();
            home.getWindow().getDecorView().getViewRootImpl().dispatchAppVisibility(true);
            // An empty balance, or a pager without an adapter, means the home data has not been
            // answered yet.
            TestBank.idleUntil(() -> home.findViewById(R.id.viewPagerPayments) != null
                    && ((androidx.viewpager.widget.ViewPager) home.findViewById(R.id.viewPagerPayments)).getAdapter() != null
                    && ((android.widget.TextView) home.findViewById(R.id.profile_balance)).getText().length() > 0);
            androidx.viewpager.widget.ViewPager pager = home.findViewById(R.id.viewPagerPayments);
            TestBank.idleUntil(() -> grid(pager).getChildCount() > 0);
            Thread.sleep(500);
            // With a condition that is always true, this runs one 20 ms idle pass, letting
            // anything posted during the sleep run.
            TestBank.idleUntil(() -> true);
            shot(home, "03-home");

            grid(pager).getChildAt(0).performClick();
            // The home opens the service for a result, so the intent is read from the for-result
            // queue.
            Intent topUpIntent = shadowOf(home).getNextStartedActivityForResult().intent;
            TopUpActivity topUp = Robolectric.buildActivity(TopUpActivity.class, topUpIntent).setup().get();
            TestBank.idleUntil(() -> true);
            // A service with a screen of its own (the Tootle ride top-up) is handed on to it.
            Intent forwarded = shadowOf(topUp).getNextStartedActivity();
            // If nothing was forwarded, the top-up screen itself is captured; otherwise the
            // forwarded class is loaded by name and built with the forwarded intent.
            Activity service = forwarded == null ? topUp : Robolectric.buildActivity(
                    Class.forName(forwarded.getComponent().getClassName()).asSubclass(Activity.class), forwarded).setup().get();
            TestBank.idleUntil(() -> true);
            shot(service, "04-topup");
        } finally {
            // Frees the port even when a step throws.
            server.stop();
        }
    }

    private static RecyclerView grid(androidx.viewpager.widget.ViewPager pager) {
        Fragment page = (Fragment) pager.getAdapter().instantiateItem(pager, pager.getCurrentItem());
        return page.getView().findViewById(R.id.rvServices);
    }

    /** Draws the screen's window into target/screens/<name>.png. */
    private static void shot(Activity activity, String name) throws Exception {
        View decor = activity.getWindow().getDecorView();
        // The decor must be laid out: Bitmap.createBitmap rejects a zero width or height.
        Bitmap bitmap = Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888);
        // Real pixels are drawn only because the class runs in native graphics mode.
        decor.draw(new Canvas(bitmap));
        File file = new File("target/screens/" + name + ".png");
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            // PNG is lossless, so the quality value 100 has no effect.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Screen saved: " + file.getPath());
    }
}
