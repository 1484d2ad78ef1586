/*
 * Carries the customer-details answer as Gson fills it: a code and message from the server, and
 * the profile itself in details.
 */
package com.nornerix.microbanking.profile.model;

/**
 * Answer of NetworkService.getCustomerDetails.
 */
public class CustomerDetailsResponse {
    private String code;
    private String message;
    private Details details;

    public String getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public Details getDetails() {
        return details;
    }
}
