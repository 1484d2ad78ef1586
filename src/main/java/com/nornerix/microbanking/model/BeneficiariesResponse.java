package com.nornerix.microbanking.model;

import java.util.ArrayList;

/**
 * The beneficiaries answer (list, save and delete all answer the list that remains).
 */
public class BeneficiariesResponse {
    private ArrayList<BeneficiaryDetail> details;

    public ArrayList<BeneficiaryDetail> getDetails() {
        return details;
    }
}
