package com.nornerix.microbanking.model;

import java.util.ArrayList;

/**
 * The branches answer: the bank's branches, code and name.
 */
public class BranchResponse {
    private ArrayList<BranchDetail> details;

    public ArrayList<BranchDetail> getDetails() {
        return details;
    }
}
