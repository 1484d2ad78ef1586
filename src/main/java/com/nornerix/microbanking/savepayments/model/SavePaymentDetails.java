package com.nornerix.microbanking.savepayments.model;

/**
 * Which saved payments to list: those of one service category and kind.
 */
public class SavePaymentDetails {
    private Long categoryId;
    private String serviceInfoType;

    public Long getCategoryId() {
        return categoryId;
    }

    public void setCategoryId(Long categoryId) {
        this.categoryId = categoryId;
    }

    public String getServiceInfoType() {
        return serviceInfoType;
    }

    public void setServiceInfoType(String serviceInfoType) {
        this.serviceInfoType = serviceInfoType;
    }
}
