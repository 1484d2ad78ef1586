package com.nornerix.microbanking.model.airlines.topup;

/**
 * Answer of a cashback inquiry: the cashback a payment of the asked amount earns.
 */
public class CashbackResponse {
    private String message;
    private Details details;

    public String getMessage() {
        return message;
    }

    public Details getDetails() {
        return details;
    }

    public static class Details {
        private String cashBackAmount;

        public String getCashBackAmount() {
            return cashBackAmount;
        }
    }
}
