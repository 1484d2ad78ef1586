/*
 * Tootle customer lookup answer: only the nested Details, with product identity, number and name,
 * can be read, since status and message have no getters.
 */
package com.nornerix.microbanking.topupAll.insurancePay.tootleClass;

/**
 * Answer of the Tootle customer lookup on the payment screen.
 */
public class TootleDetails {
    private String status;
    private String message;
    private Details details;

    public Details getDetails() {
        return details;
    }

    public static class Details {
        private String product_identity;
        private String number;
        private String name;

        /**
         * The getter keeps the field's underscore spelling.
         */
        public String getProduct_identity() {
            return product_identity;
        }

        public String getNumber() {
            return number;
        }

        public String getName() {
            return name;
        }
    }
}
