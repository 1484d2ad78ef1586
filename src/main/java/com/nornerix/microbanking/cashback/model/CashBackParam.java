package com.nornerix.microbanking.cashback.model;

/**
 * What a cashback inquiry asks about: the service (or other item) paid for and the amount.
 */
public class CashBackParam {
    private long associatedId;
    private String amount;

    public CashBackParam(long associatedId, String amount) {
        this.associatedId = associatedId;
        this.amount = amount;
    }

    public long getAssociatedId() {
        return associatedId;
    }

    public String getAmount() {
        return amount;
    }
}
