package com.nornerix.microbanking.topupAll.insurancePay.tootleClass;

/**
 * Answer of a Tootle payment: the receipt's status, message, payee and transaction id.
 */
public class TootlePayment {
    private String status;
    private String message;
    private String serviceTo;
    private String transactionIdentifier;

    public String getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }

    public String getServiceTo() {
        return serviceTo;
    }

    public String getTransactionIdentifier() {
        return transactionIdentifier;
    }
}
