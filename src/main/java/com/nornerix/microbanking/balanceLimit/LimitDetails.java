package com.nornerix.microbanking.balanceLimit;

import org.parceler.Parcel;

/**
 * An account's balance and its payment limits under one profile (e.g. QR payments), as the server answers.
 */
@Parcel
public class LimitDetails {
    String accountNumber;
    String availableBalance;
    String perTransactionLimit;
    String dailyLimit;
    String dailyRemaining;

    public String getAccountNumber() {
        return accountNumber;
    }

    public String getAvailableBalance() {
        return availableBalance;
    }

    public String getPerTransactionLimit() {
        return perTransactionLimit;
    }

    public String getDailyLimit() {
        return dailyLimit;
    }

    public String getDailyRemaining() {
        return dailyRemaining;
    }
}
