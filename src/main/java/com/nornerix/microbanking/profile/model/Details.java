/*
 * Holds the customer profile fields Gson reads from the details object of a
 * CustomerDetailsResponse. With no setters or constructor, its values only come from
 * deserialization, and any field missing in the JSON stays null.
 */
package com.nornerix.microbanking.profile.model;

/**
 * The logged-in customer's profile, as NetworkService.getCustomerDetails answers it.
 */
public class Details {
    private String fullName;
    private String mobileNumber;
    private String email;
    private String address;
    private String lastLogin;
    private String bankName;

    public String getFullName() {
        return fullName;
    }

    public String getMobileNumber() {
        return mobileNumber;
    }

    public String getEmail() {
        return email;
    }

    public String getAddress() {
        return address;
    }

    public String getLastLogin() {
        return lastLogin;
    }

    public String getBankName() {
        return bankName;
    }
}
