/*
 * Holds one bank branch as a greenDAO entity that BranchDetailDao stores in BRANCH_DETAIL,
 * building objects from rows through the three-argument constructor in column order.
 */
package com.nornerix.microbanking.model;

import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Id;

/**
 * A branch of the bank: code and name.
 */
@Entity
public class BranchDetail {

    /**
     * Stays null until insert, when AUTOINCREMENT assigns the value and BranchDetailDao copies it
     * back through setId.
     */
    @Id(autoincrement = true)
    Long id;
    String branchCode;
    String branchName;

    public BranchDetail(Long id, String branchCode, String branchName) {
        this.id = id;
        this.branchCode = branchCode;
        this.branchName = branchName;
    }

    public BranchDetail() {
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getBranchCode() {
        return branchCode;
    }

    public void setBranchCode(String branchCode) {
        this.branchCode = branchCode;
    }

    public String getBranchName() {
        return branchName;
    }

    public void setBranchName(String branchName) {
        this.branchName = branchName;
    }
}
