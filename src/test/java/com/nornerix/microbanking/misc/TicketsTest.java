/*
 * Hosts TicketListFragment in a bare activity, passing a JSON argument that names the ticket type.
 * For Movie, the rvTicket list uses TicketListAdapter, and a tapped link opens
 * FileDownloadFragment as a child sheet that carries the link. For Hotel, the no-tickets layout
 * shows and the list is gone. No bank server is started in this file.
 */
package com.nornerix.microbanking.misc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.nornerix.microbanking.R;
import com.nornerix.microbanking.ticket.adapter.TicketListAdapter;
import com.nornerix.microbanking.ticket.fragment.TicketListFragment;
import com.nornerix.microbanking.ticket.fragment.file_downloader.FileDownloadFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Tickets of one type. */
@RunWith(RobolectricTestRunner.class)
public class TicketsTest {

    private static TicketListFragment open(String type) {
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        // The type is inserted into the JSON as is, so "Movie" gives {"type":"Movie"}. A type
        // containing a quote would produce broken JSON.
        TicketListFragment fragment = TicketListFragment.newInstance("{\"type\":\"" + type + "\"}");
        // commitNow rather than commit, so getView is non-null when open returns.
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        return fragment;
    }

    @Test
    public void aTappedMovieTicketOpensTheDownloadSheetOnItsLink() {
        TicketListFragment fragment = open("Movie");
        assertTrue(((androidx.recyclerview.widget.RecyclerView) fragment.getView().findViewById(R.id.rvTicket)).getAdapter() instanceof TicketListAdapter);

        // Calls the fragment's click handler directly with the link, without tapping a list row.
        fragment.onClick("http://127.0.0.1:1/mbank/tickets/MOV-1001.pdf");
        shadowOf(Looper.getMainLooper()).idle();
        // The sheet is added to the fragment's child manager with an empty tag, so it is looked up
        // by "".
        FileDownloadFragment sheet = (FileDownloadFragment) fragment.getChildFragmentManager().findFragmentByTag("");
        assertEquals("http://127.0.0.1:1/mbank/tickets/MOV-1001.pdf", sheet.getArguments().getString("link"));
    }

    @Test
    public void hotelShowsNoTickets() {
        View view = open("Hotel").getView();
        assertEquals(View.VISIBLE, view.findViewById(R.id.layoutNoTickets).getVisibility());
        assertEquals(View.GONE, view.findViewById(R.id.rvTicket).getVisibility());
    }
}
