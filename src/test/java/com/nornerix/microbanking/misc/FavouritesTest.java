/*
 * Adds two more favourite service ids to the test bank's first customer and logs in. It then opens
 * the favourites screen from the home menu and reads its row titles. Next it reorders rows through
 * the adapter and checks that a newly built screen shows the new order and opens the right
 * service. The RecyclerView is measured and laid out by hand in list(), so its rows exist when
 * they are read.
 */
package com.nornerix.microbanking.misc;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.nornerix.microbanking.R;
import com.nornerix.microbanking.TestBank;
import com.nornerix.microbanking.favourites.FavouriteActivity;
import com.nornerix.microbanking.main.MainActivity;
import com.nornerix.microbanking.favourites.adapter.RecyclerViewAdapter;
import com.nornerix.microbanking.model.ServiceDetail;
import com.nornerix.microbanking.topupAll.TopUpActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.parceler.Parcels;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.fakes.RoboMenu;

import java.util.ArrayList;
import java.util.List;

import bankserver.BankServer;

/** Favourite services: the list, a tap, and a drag whose order stays. */
@RunWith(RobolectricTestRunner.class)
public class FavouritesTest {
    private BankServer server;

    @Before
    public void setUp() {
        server = TestBank.start();
        // the demo customer's favourite is Tootle (3); Pathao (4) and the flights (5) are marked too
        com.google.gson.JsonArray favourites = server.data.getAsJsonArray("customers").get(0).getAsJsonObject().getAsJsonArray("favourites");
        // Ids 4 and 5 are appended after the existing one, which gives the starting row order the
        // first assertion expects.
        favourites.add(4);
        favourites.add(5);
        TestBank.login();
    }

    @After
    public void tearDown() {
        TestBank.stop(server);
    }

    /**
     * Measures with zero specs (MeasureSpec UNSPECIFIED) and lays out at 1080x1920, so rows are
     * bound for every visible position; it is called again after each data change.
     */
    private static RecyclerView list(FavouriteActivity activity) {
        RecyclerView rv = activity.findViewById(R.id.rvFavourites);
        rv.measure(0, 0);
        rv.layout(0, 0, 1080, 1920);
        return rv;
    }

    /**
     * Collects each laid-out child's homeTitleTv text in order; only rows that were laid out
     * appear.
     */
    private static List<String> rows(RecyclerView rv) {
        List<String> names = new ArrayList<>();
        for (int i = 0; i < rv.getChildCount(); i++) {
            names.add(((TextView) rv.getChildAt(i).findViewById(R.id.homeTitleTv)).getText().toString());
        }
        return names;
    }

    @Test
    public void aDraggedOrderIsDrawnKeptAndTapped() {
        // the way in: the home's menu
        MainActivity home = Robolectric.buildActivity(MainActivity.class).setup().get();
        RoboMenu menu = new RoboMenu(home);
        home.onCreateOptionsMenu(menu);
        for (int i = 0; i < menu.size(); i++) {
            if ("Favourite services".contentEquals(menu.getItem(i).getTitle())) {
                home.onOptionsItemSelected(menu.getItem(i));
            }
        }
        // The menu entry's intent is reused, so FavouriteActivity starts the way the menu starts
        // it.
        Intent menuEntry = shadowOf(home).getNextStartedActivity();
        FavouriteActivity activity = Robolectric.buildActivity(FavouriteActivity.class, menuEntry).setup().get();
        RecyclerView rv = list(activity);
        assertEquals("[Tootle, Pathao, Domestic flights]", rows(rv).toString());

        // the first row dragged to the end (what ItemMoveCallback.onMove hands the adapter), then redrawn
        RecyclerViewAdapter adapter = (RecyclerViewAdapter) rv.getAdapter();
        // Two adjacent moves carry row 0 to index 2: [A, B, C] becomes [B, A, C] and then [B, C,
        // A].
        adapter.onRowMoved(0, 1);
        adapter.onRowMoved(1, 2);
        // Forces a full rebind, so list() reads the moved data.
        adapter.notifyDataSetChanged();
        assertEquals("[Pathao, Domestic flights, Tootle]", rows(list(activity)).toString());

        // reopened: the order the customer left
        FavouriteActivity again = Robolectric.buildActivity(FavouriteActivity.class).setup().get();
        // This screen is built without the menu intent, so the new order has to come from storage
        // and not from the first screen's memory.
        RecyclerView rv2 = list(again);
        assertEquals("[Pathao, Domestic flights, Tootle]", rows(rv2).toString());

        // Row 2 now holds the service with id 3, which was first in the starting order; tapping it
        // must open TopUpActivity with that service.
        rv2.getChildAt(2).performClick();
        Intent opened = shadowOf(again).getNextStartedActivity();
        assertEquals(TopUpActivity.class.getName(), opened.getComponent().getClassName());
        // Parceler unwraps the ServiceDetail; id 3 shows the tap follows the reordered list and
        // not the original positions.
        assertEquals(Long.valueOf(3), ((ServiceDetail) Parcels.unwrap(opened.getParcelableExtra("service"))).getId());
    }
}
