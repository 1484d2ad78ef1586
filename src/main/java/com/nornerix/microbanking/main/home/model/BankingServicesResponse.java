/*
 * Banking-features answer body; a missing details field leaves getDetails null, which HomeModel
 * treats as empty.
 */
package com.nornerix.microbanking.main.home.model;

import java.util.ArrayList;

/**
 * Answer of NetworkService.getBankingServices.
 */
public class BankingServicesResponse {
    private ArrayList<BankingService> details;

    public ArrayList<BankingService> getDetails() {
        return details;
    }
}
