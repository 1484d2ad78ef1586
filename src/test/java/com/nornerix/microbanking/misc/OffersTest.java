/*
 * Checks that the home shows the bank's offers. An offer image path is added to the server data
 * before MainActivity is built. The test then waits for the dialog tagged specialOffer, cancels
 * it, and waits for the dialog tagged offer. It ends by waiting until that dialog's image view
 * holds a BitmapDrawable, so the served image has replaced the placeholder.
 */
package com.nornerix.microbanking.misc;

import android.graphics.drawable.BitmapDrawable;
import android.widget.ImageView;

import androidx.fragment.app.FragmentManager;

import com.nornerix.microbanking.R;
import com.nornerix.microbanking.TestBank;
import com.nornerix.microbanking.main.MainActivity;
import com.nornerix.microbanking.message_dialogs.OfferDialogueFragment;
import com.nornerix.microbanking.message_dialogs.SpecialOfferDialog;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import bankserver.BankServer;

/** Offers: the home gets the bank's offers, shows the special offer, then the offer image. */
@RunWith(RobolectricTestRunner.class)
public class OffersTest {
    private BankServer server;

    @Before
    public void setUp() {
        server = TestBank.start();
        TestBank.login();
    }

    @After
    public void tearDown() {
        TestBank.stop(server);
    }

    @Test
    public void theHomeShowsTheBanksOffer() {
        // Added before the home is built, so the offers the home loads as it starts include this
        // path.
        server.data.getAsJsonArray("offers").add("mbank/offerImage/festival.png");
        MainActivity home = Robolectric.buildActivity(MainActivity.class).setup().get();
        FragmentManager fm = home.getSupportFragmentManager();
        TestBank.idleUntil(() -> fm.findFragmentByTag("specialOffer") != null);

        SpecialOfferDialog special = (SpecialOfferDialog) fm.findFragmentByTag("specialOffer");
        // Cancelling the special offer is the step that leads to the dialog tagged offer.
        special.getView().findViewById(R.id.btncancel).performClick();
        TestBank.idleUntil(() -> fm.findFragmentByTag("offer") != null);
        OfferDialogueFragment offer = (OfferDialogueFragment) fm.findFragmentByTag("offer");
        // the image the stand-in serves replaces the placeholder
        ImageView image = offer.getView().findViewById(R.id.img_offer);
        // This wait is the test's final check; no assert follows it.
        TestBank.idleUntil(() -> image.getDrawable() instanceof BitmapDrawable);
    }
}
