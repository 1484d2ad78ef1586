/*
 * Read-only holder of a status, a message and a nested Details with number, gender, name and
 * product identity; Details is reached through getDetails, and toString prints both levels.
 */
package com.nornerix.microbanking.topupAll.ride.tootleDetails;

import com.google.gson.annotations.SerializedName;

/**
 * Answer of the Tootle client lookup and of the Tootle top-up: the customer the number belongs to.
 */
public class TootlePackageResponse {
    private String status;
    private String message;
    private Details details;

    public Details getDetails() {
        return details;
    }

    @Override
    public String toString() {
        return "TootlePackageResponse{status='" + status + "', message='" + message + "', details=" + details + "}";
    }

    public static class Details {
        private String number;
        private String gender;
        private String name;
        /**
         * Gson reads this field from the JSON key product_identity; the other fields are matched
         * by their own names.
         */
        @SerializedName("product_identity")
        private String productIdentity;

        public String getNumber() {
            return number;
        }

        public String getGender() {
            return gender;
        }

        public String getName() {
            return name;
        }

        public String getProductIdentity() {
            return productIdentity;
        }

        @Override
        public String toString() {
            // Gender is left out of this text, though it has a getter.
            return "{number='" + number + "', name='" + name + "', product_identity='" + productIdentity + "'}";
        }
    }
}
