/*
 * Holds the criteria of one flight search: the payment service, trip type, dates, origin and
 * destination sectors, nationality and passenger counts. Parceler carries it between screens.
 * Adult and child counts are set from text and stored as ints through the private count helper.
 * Setters keep the objects passed in, so a Date or sector that is changed later also changes the
 * request.
 */
package com.nornerix.microbanking.model.airlines;

import com.nornerix.microbanking.model.ServiceDetail;

import org.parceler.Parcel;

import java.util.Date;

/**
 * A flight search. The passenger counts arrive as the spinners' texts and are kept as numbers;
 * an empty text counts as none.
 */
@Parcel
public class FlightAvailabilityRequest {
    ServiceDetail paymentService;
    String flightType;
    Date departureDate;
    Date arrivalDate;
    AirlinesSector from;
    AirlinesSector to;
    AirlinesNationality nationality;
    int adultCount;
    int childCount;
    int infantCount;

    public ServiceDetail getPaymentService() {
        return paymentService;
    }

    public void setPaymentService(ServiceDetail paymentService) {
        this.paymentService = paymentService;
    }

    public String getFlightType() {
        return flightType;
    }

    public void setFlightType(String flightType) {
        this.flightType = flightType;
    }

    public Date getDepartureDate() {
        return departureDate;
    }

    /**
     * Stores the caller's Date object itself, not a copy.
     */
    public void setDepartureDate(Date departureDate) {
        this.departureDate = departureDate;
    }

    public Date getArrivalDate() {
        return arrivalDate;
    }

    public void setArrivalDate(Date arrivalDate) {
        this.arrivalDate = arrivalDate;
    }

    public AirlinesSector getFrom() {
        return from;
    }

    public void setFrom(AirlinesSector from) {
        this.from = from;
    }

    public AirlinesSector getTo() {
        return to;
    }

    public void setTo(AirlinesSector to) {
        this.to = to;
    }

    public AirlinesNationality getNationality() {
        return nationality;
    }

    public void setNationality(AirlinesNationality nationality) {
        this.nationality = nationality;
    }

    public int getAdultCount() {
        return adultCount;
    }

    /**
     * For example, " 3" becomes 3, and null or "" becomes 0.
     */
    public void setAdultCount(String adultCount) {
        this.adultCount = count(adultCount);
    }

    public int getChildCount() {
        return childCount;
    }

    public void setChildCount(String childCount) {
        this.childCount = count(childCount);
    }

    public int getInfantCount() {
        return infantCount;
    }

    /**
     * Trims before both the test and the parse, so surrounding spaces are accepted. Any other
     * non-numeric text, such as "two", makes Integer.parseInt throw NumberFormatException, which
     * reaches the setter's caller.
     */
    private static int count(String text) {
        return text == null || text.trim().isEmpty() ? 0 : Integer.parseInt(text.trim());
    }
}
