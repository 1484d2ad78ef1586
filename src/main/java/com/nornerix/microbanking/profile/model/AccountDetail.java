package com.nornerix.microbanking.profile.model;

import com.google.gson.annotations.SerializedName;

/**
 * One of the customer's accounts with its details, as the server describes it (JSON through Gson);
 * the rows of bankingTab.account_details.AccountDetailsAndListAdapter. The accounts table
 * (model.AccountDetail) keeps the main code as "maincode".
 */
public class AccountDetail {
    private String accountNumber;
    @SerializedName(value = "mainCode", alternate = "maincode")
    private String mainCode;
    private String accountHolderName;
    private String accountType;
    private String branchCode;
    private String primary;
    private String availableBalance;
    private String actualBalance;
    private String accruedInterest;
    private String clientCode;
    private String interestRate;

    public String getAccountNumber() {
        return accountNumber;
    }

    public String getMainCode() {
        return mainCode;
    }

    public String getAccountHolderName() {
        return accountHolderName;
    }

    public String getAccountType() {
        return accountType;
    }

    public String getBranchCode() {
        return branchCode;
    }

    /** "true" for the primary account. */
    public String getPrimary() {
        return primary;
    }

    public String getAvailableBalance() {
        return availableBalance;
    }

    public String getActualBalance() {
        return actualBalance;
    }

    public String getAccruedInterest() {
        return accruedInterest;
    }

    public String getClientCode() {
        return clientCode;
    }

    public String getInterestRate() {
        return interestRate;
    }
}
