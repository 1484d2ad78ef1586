package com.nornerix.microbanking.main.home.model;

/**
 * A banking feature the bank has switched on or off for this app (e.g. "transaction_otp"), as the
 * server lists them; kept in preferences as a JSON array (TmkSharedPreferences.getBankingServices).
 */
public class BankingService {
    private String uniqueIdentifier;
    private String status;
    private String type;
    private String name;

    public String getUniqueIdentifier() {
        return uniqueIdentifier;
    }

    public String getStatus() {
        return status;
    }

    public String getType() {
        return type;
    }

    public String getName() {
        return name;
    }
}
