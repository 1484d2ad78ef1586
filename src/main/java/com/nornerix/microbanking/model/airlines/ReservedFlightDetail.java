package com.nornerix.microbanking.model.airlines;

import org.parceler.Parcel;

/**
 * The airline's reservation of the chosen flights; its id is sent to confirm the booking.
 */
@Parcel
public class ReservedFlightDetail {
    String airlineId;
    Double totalAmount;

    public String getAirlineId() {
        return airlineId;
    }

    public Double getTotalAmount() {
        return totalAmount;
    }
}
