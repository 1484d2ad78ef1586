/*
 * Holds the airline's answer to issuing a ticket: a message, the ticket number, a transaction
 * identifier and the amount. Its fields are filled only by deserialization or Parceler, since
 * there are no setters.
 */
package com.nornerix.microbanking.model.airlines;

import org.parceler.Parcel;

/**
 * The ticket the airline issued for a paid booking.
 */
@Parcel
public class AirlineTickeIssueResponse {
    String message;
    String ticketNo;
    String transactionIdentifier;
    /**
     * Boxed, so it is null when absent; unboxing it then throws.
     */
    Double amount;

    public String getMessage() {
        return message;
    }

    public String getTicketNo() {
        return ticketNo;
    }

    public String getTransactionIdentifier() {
        return transactionIdentifier;
    }

    public Double getAmount() {
        return amount;
    }
}
