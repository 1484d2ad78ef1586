/*
 * Wraps the accounts answer as a list of AccountDetail, null unless filled.
 */
package com.nornerix.microbanking.model;

import java.util.ArrayList;

/**
 * The accounts answer.
 */
public class AccountResponse {
    private ArrayList<AccountDetail> details;

    public ArrayList<AccountDetail> getDetails() {
        return details;
    }
}
