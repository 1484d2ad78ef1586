package com.nornerix.microbanking.ticket.adapter;

import android.content.Context;

/**
 * Bus and flight tickets: rows as the movie tickets', one per ticket; a tap hands the ticket's link to the listener.
 */
public class BusFlightTicketAdapter extends TicketListAdapter {

    public BusFlightTicketAdapter(Context context, TicketClickListener listener) {
        super(context, listener);
    }
}
