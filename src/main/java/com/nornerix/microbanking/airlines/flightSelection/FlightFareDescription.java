package com.nornerix.microbanking.airlines.flightSelection;

/**
 * One fare row: what is charged, the rate per passenger, how many, and their total.
 */
public class FlightFareDescription {
    private String descriptions;
    private double rate;
    private int quantity;

    public String getDescriptions() {
        return descriptions;
    }

    public void setDescriptions(String descriptions) {
        this.descriptions = descriptions;
    }

    public double getRate() {
        return rate;
    }

    public void setRate(double rate) {
        this.rate = rate;
    }

    public int getQuantity() {
        return quantity;
    }

    public void setQuantity(int quantity) {
        this.quantity = quantity;
    }

    public Double getTotalCost() {
        return rate * quantity;
    }
}
