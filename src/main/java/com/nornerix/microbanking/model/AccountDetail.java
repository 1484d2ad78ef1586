/*
 * Holds one account as plain text fields and serves three roles: element of
 * AccountResponse.details, greenDAO entity that AccountDetailDao stores in ACCOUNT_DETAIL, and
 * Parceler value. Every value, including balances and rates, is kept as the string it was given,
 * with no parsing or checking, so any arithmetic must convert first. AccountDetailDao reads and
 * writes all fields through the full constructor, the getters and the setters.
 */
package com.nornerix.microbanking.model;

import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Id;
import org.parceler.Parcel;

/**
 * A customer account as the accounts answer lists it and the accounts table keeps it.
 */
@Entity
@Parcel
public class AccountDetail {

    /**
     * Null until the row is inserted; AccountDetailDao.updateKeyAfterInsert then sets it to the
     * SQLite row id, and the DAO's hasKey treats null as not yet stored.
     */
    @Id(autoincrement = true)
    Long id;
    String accountNumber;
    String accountMode;
    String maincode;
    String accountHolderName;
    String accountType;
    String branchCode;
    /**
     * Kept as text rather than a boolean, so whatever string arrives is stored and compared as is.
     */
    String primary;
    /**
     * Balance strings are stored verbatim, so "1000.50" and "1000.5" stay different strings even
     * though they name the same amount.
     */
    String availableBalance;
    String actualBalance;
    String accruedInterest;
    String clientCode;
    String interestRate;

    /**
     * Parameter order matches column ordinals 0 to 12 in AccountDetailDao.Properties, because
     * readEntity passes cursor values to it by position. Reordering the parameters here requires
     * reordering them there too.
     */
    public AccountDetail(Long id, String accountNumber, String accountMode, String maincode, String accountHolderName,
                         String accountType, String branchCode, String primary, String availableBalance,
                         String actualBalance, String accruedInterest, String clientCode, String interestRate) {
        this.id = id;
        this.accountNumber = accountNumber;
        this.accountMode = accountMode;
        this.maincode = maincode;
        this.accountHolderName = accountHolderName;
        this.accountType = accountType;
        this.branchCode = branchCode;
        this.primary = primary;
        this.availableBalance = availableBalance;
        this.actualBalance = actualBalance;
        this.accruedInterest = accruedInterest;
        this.clientCode = clientCode;
        this.interestRate = interestRate;
    }

    /**
     * Empty instance for code that creates the object first and fills it afterwards through
     * setters or fields.
     */
    public AccountDetail() {
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getAccountNumber() {
        return accountNumber;
    }

    public void setAccountNumber(String accountNumber) {
        this.accountNumber = accountNumber;
    }

    public String getAccountMode() {
        return accountMode;
    }

    public void setAccountMode(String accountMode) {
        this.accountMode = accountMode;
    }

    public String getMaincode() {
        return maincode;
    }

    public void setMaincode(String maincode) {
        this.maincode = maincode;
    }

    public String getAccountHolderName() {
        return accountHolderName;
    }

    public void setAccountHolderName(String accountHolderName) {
        this.accountHolderName = accountHolderName;
    }

    public String getAccountType() {
        return accountType;
    }

    public void setAccountType(String accountType) {
        this.accountType = accountType;
    }

    public String getBranchCode() {
        return branchCode;
    }

    public void setBranchCode(String branchCode) {
        this.branchCode = branchCode;
    }

    public String getPrimary() {
        return primary;
    }

    public void setPrimary(String primary) {
        this.primary = primary;
    }

    public String getAvailableBalance() {
        return availableBalance;
    }

    public void setAvailableBalance(String availableBalance) {
        this.availableBalance = availableBalance;
    }

    public String getActualBalance() {
        return actualBalance;
    }

    public void setActualBalance(String actualBalance) {
        this.actualBalance = actualBalance;
    }

    public String getAccruedInterest() {
        return accruedInterest;
    }

    public void setAccruedInterest(String accruedInterest) {
        this.accruedInterest = accruedInterest;
    }

    public String getClientCode() {
        return clientCode;
    }

    public void setClientCode(String clientCode) {
        this.clientCode = clientCode;
    }

    public String getInterestRate() {
        return interestRate;
    }

    public void setInterestRate(String interestRate) {
        this.interestRate = interestRate;
    }
}
