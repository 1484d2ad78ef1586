package com.nornerix.microbanking.model.airlines;

import org.parceler.Parcel;

import java.util.List;

/**
 * The flights found for a search: the departure leg, and the return leg for a round trip.
 */
@Parcel
public class FlightAvailability {
    List<Flight> departureFlights;
    List<Flight> returnFlights;

    public List<Flight> getDepartureFlights() {
        return departureFlights;
    }

    public List<Flight> getReturnFlights() {
        return returnFlights;
    }
}
