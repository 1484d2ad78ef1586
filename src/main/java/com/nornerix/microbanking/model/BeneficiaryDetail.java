/*
 * Holds one saved beneficiary as text fields and serves as the element of
 * BeneficiariesResponse.details, the greenDAO entity that BeneficiaryDetailDao stores, and a
 * Parceler value.
 */
package com.nornerix.microbanking.model;

import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Id;
import org.parceler.Parcel;

/**
 * A saved beneficiary as the beneficiaries answer lists it and the beneficiaries table keeps it.
 */
@Entity
@Parcel
public class BeneficiaryDetail {

    /**
     * Null until inserted; BeneficiaryDetailDao.updateKeyAfterInsert then sets the generated row
     * id.
     */
    @Id(autoincrement = true)
    Long id;
    String name;
    String accountNumber;
    String bankName;
    String branchName;

    /**
     * Parameter order follows the DAO column ordinals 0 to 4, because readEntity passes cursor
     * values to it by position.
     */
    public BeneficiaryDetail(Long id, String name, String accountNumber, String bankName, String branchName) {
        this.id = id;
        this.name = name;
        this.accountNumber = accountNumber;
        this.bankName = bankName;
        this.branchName = branchName;
    }

    /**
     * Empty instance for code that creates the object first and fills it through setters or
     * fields.
     */
    public BeneficiaryDetail() {
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getAccountNumber() {
        return accountNumber;
    }

    public void setAccountNumber(String accountNumber) {
        this.accountNumber = accountNumber;
    }

    public String getBankName() {
        return bankName;
    }

    public void setBankName(String bankName) {
        this.bankName = bankName;
    }

    public String getBranchName() {
        return branchName;
    }

    public void setBranchName(String branchName) {
        this.branchName = branchName;
    }
}
