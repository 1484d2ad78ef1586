package com.nornerix.microbanking.ticket.model;

/**
 * A kind of ticket the customer holds ("Movie", "Hotel", or a bus/flight type); travels to
 * TicketListFragment as JSON.
 */
public class TicketModel {
    private String type;

    public String getType() {
        return type;
    }
}
