package com.nornerix.microbanking.government.BlueBook.Model;

import java.io.Serializable;

/**
 * Answer of a Blue Book (vehicle tax) payment; the receipt screen gets it as the "paymentVehicle" extra.
 */
public class VehiclePaymentResponse implements Serializable {
    private Details details;

    public Details getDetails() {
        return details;
    }

    public static class Details implements Serializable {
        private String message;
        private String transactionIdentifier;

        public String getMessage() {
            return message;
        }

        public String getTransactionIdentifier() {
            return transactionIdentifier;
        }
    }
}
