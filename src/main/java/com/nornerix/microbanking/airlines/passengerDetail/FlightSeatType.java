/*
 * Lists the two seat categories a passenger form can be for, each pairing a display label, which
 * the form shows and reads back as the seat type, with an integer code.
 */
package com.nornerix.microbanking.airlines.passengerDetail;

public enum  FlightSeatType {
    
 
    ADULT("Adult", 0), CHILD("Child", 1);

    private final String stringValue;
    private final int intValue;

    private FlightSeatType(String label, int value) {
        stringValue = label;
        intValue = value;
    }

    public String getStringValue() {
        return stringValue;
    }

    public int getIntValue() {
        return intValue;
    }
}
