/*
 * No constructor or setter exists, so message, details and the nested transaction identifier stay
 * null unless something outside this class fills them.
 */
package com.nornerix.microbanking.topupAll.ride.pathao.pojo;

/**
 * Answer of a Pathao payment.
 */
public class PathaoPaymentResponse {
    private String message;
    private Details details;

    public String getMessage() {
        return message;
    }

    public Details getDetails() {
        return details;
    }

    public static class Details {
        private String transactionIdentifier;

        public String getTransactionIdentifier() {
            return transactionIdentifier;
        }
    }
}
