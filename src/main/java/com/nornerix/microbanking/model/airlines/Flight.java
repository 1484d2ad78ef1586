/*
 * Carries one flight of an availability answer as read-only data: the airline, flight number,
 * route, date and times, class, baggage, refundability, passenger counts and fares per passenger
 * type as text, and the total and cashback figures as boxed Doubles. It has no setters and only
 * the default constructor. Its fields are therefore set only when the answer is deserialized or
 * when @Parcel restores it between screens.
 */
package com.nornerix.microbanking.model.airlines;

import org.parceler.Parcel;

/**
 * One flight of a search result. Passenger counts and fares come as text; totalAmount is the fare
 * for all passengers searched for, fuel surcharge and tax included.
 */
@Parcel
public class Flight {
    String flightId;
    String airlineName;
    String airlineImage;
    String flightNo;
    String departure;
    String arrival;
    String flightDate;
    String departureTime;
    String arrivalTime;
    String currency;
    String refundable;
    String flightClassCode;
    String freeBaggage;
    /**
     * Passenger counts are text, like the fares below, so callers must parse them before doing any
     * arithmetic.
     */
    String adult;
    String child;
    String infant;
    String adultFare;
    String childFare;
    String infantFare;
    String fuelSurcharge;
    String tax;
    /**
     * Boxed, so a value missing from the answer stays null, and unboxing it into a double then
     * throws NullPointerException.
     */
    Double totalAmount;
    /**
     * cashBack and totalCashBack are likewise null when absent.
     */
    Double cashBack;
    Double totalCashBack;

    public String getFlightId() {
        return flightId;
    }

    public String getAirlineName() {
        return airlineName;
    }

    public String getAirlineImage() {
        return airlineImage;
    }

    public String getFlightNo() {
        return flightNo;
    }

    public String getDeparture() {
        return departure;
    }

    public String getArrival() {
        return arrival;
    }

    public String getFlightDate() {
        return flightDate;
    }

    public String getDepartureTime() {
        return departureTime;
    }

    public String getArrivalTime() {
        return arrivalTime;
    }

    public String getCurrency() {
        return currency;
    }

    public String getRefundable() {
        return refundable;
    }

    public String getFlightClassCode() {
        return flightClassCode;
    }

    public String getFreeBaggage() {
        return freeBaggage;
    }

    public String getAdult() {
        return adult;
    }

    public String getChild() {
        return child;
    }

    public String getInfant() {
        return infant;
    }

    public String getAdultFare() {
        return adultFare;
    }

    public String getChildFare() {
        return childFare;
    }

    public String getInfantFare() {
        return infantFare;
    }

    public String getFuelSurcharge() {
        return fuelSurcharge;
    }

    public String getTax() {
        return tax;
    }

    public Double getTotalAmount() {
        return totalAmount;
    }

    public Double getCashBack() {
        return cashBack;
    }

    public Double getTotalCashBack() {
        return totalCashBack;
    }
}
