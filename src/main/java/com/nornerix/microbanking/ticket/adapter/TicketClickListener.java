package com.nornerix.microbanking.ticket.adapter;

/**
 * A ticket row was tapped; information is the ticket's download link.
 */
public interface TicketClickListener {
    void onClick(String information);
}
