/*
 * Holds five rates fixed at construction, exposes each through a getter, and sums two of them into
 * a total rate.
 */
package com.nornerix.microbanking.settings;

public class BankRates {
    double maxProcessingRate;
    double baseRate;
    double loanInterestRate;
    double maxLoanInterestRate;
    double processingRate;
    public double getProcessingRate() {
        return processingRate;
    }
    public BankRates(double maxProcessingRate, double baseRate, double loanInterestRate, double maxLoanInterestRate, double processingRate) {
        this.maxProcessingRate = maxProcessingRate;
        this.baseRate = baseRate;
        this.loanInterestRate = loanInterestRate;
        this.maxLoanInterestRate = maxLoanInterestRate;
        this.processingRate = processingRate;
    }

    public double getMaxProcessingRate() {
        return maxProcessingRate;
    }
    public double getBaseRate() {
        return baseRate;
    }
    public double getLoanInterestRate() {
        return loanInterestRate;
    }
    public double getMaxLoanInterestRate() {
        return maxLoanInterestRate;
    }
    /**
     * Adds the loan interest rate to the maximum processing rate, e.g. 12.0 and 1.5 give 13.5;
     * processingRate and baseRate are not used.
     */
    public double getTotalInterestRate(){
        return loanInterestRate+maxProcessingRate;
    }
}
