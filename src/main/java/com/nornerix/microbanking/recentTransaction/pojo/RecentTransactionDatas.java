package com.nornerix.microbanking.recentTransaction.pojo;

/**
 * Which recent transactions to list: those of one service (or other item), optionally only the
 * successful ones, all of them or only the latest few, starting at an offset.
 */
public class RecentTransactionDatas {
    private long associatedId;
    private String serviceInfoType;
    private boolean successOnly;
    private boolean showAll;
    private long offset;

    public RecentTransactionDatas(long associatedId, String serviceInfoType, boolean successOnly, boolean showAll, long offset) {
        this.associatedId = associatedId;
        this.serviceInfoType = serviceInfoType;
        this.successOnly = successOnly;
        this.showAll = showAll;
        this.offset = offset;
    }
}
