package com.nornerix.microbanking.government.CIT.model;

import java.io.Serializable;

/**
 * Answer of a CIT payment; the receipt screen gets it as the "citPayment" extra.
 */
public class CITPaymentResponse implements Serializable {
    private String transactionIdentifier;

    public String getTransactionIdentifier() {
        return transactionIdentifier;
    }
}
