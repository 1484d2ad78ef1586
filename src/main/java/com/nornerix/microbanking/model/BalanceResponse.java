/*
 * Holds one account's number, balances and interest rate from the balance answer as read-only
 * strings that are neither parsed nor checked.
 */
package com.nornerix.microbanking.model;

/**
 * Answer of NetworkService.getBalance: the balances of one account.
 */
public class BalanceResponse {
    private String accountNumber;
    private String availableBalance;
    private String actualBalance;
    private String interestRate;

    public String getAccountNumber() {
        return accountNumber;
    }

    public String getAvailableBalance() {
        return availableBalance;
    }

    public String getActualBalance() {
        return actualBalance;
    }

    public String getInterestRate() {
        return interestRate;
    }
}
