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

    @Id(autoincrement = true)
    Long id;
    String accountNumber;
    String accountMode;
    String maincode;

    public AccountDetail(Long id, String accountNumber, String accountMode, String maincode) {
        this.id = id;
        this.accountNumber = accountNumber;
        this.accountMode = accountMode;
        this.maincode = maincode;
    }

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
}
