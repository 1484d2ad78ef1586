/*
 * Payment answer handed whole to the view's showSuccess: status, message and transaction
 * identifier, each read-only since the class has getters only.
 */
package com.nornerix.microbanking.topupAll.insurancePay;

/**
 * Answer of an insurance premium payment.
 */
public class InsurancePayResponse {
    private String status;
    private String message;
    private String transactionIdentifier;

    public String getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }

    public String getTransactionIdentifier() {
        return transactionIdentifier;
    }
}
