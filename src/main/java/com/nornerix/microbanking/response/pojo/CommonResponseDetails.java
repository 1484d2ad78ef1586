/*
 * Plain data holder shaped for Gson. ResponsesFragment serialises it into arguments and also posts
 * it as the body of the save-payment request. Every field is a plain value or a string map, so it
 * round-trips through JSON without extra adapters.
 */
package com.nornerix.microbanking.response.pojo;

import android.net.Uri;

import java.util.LinkedHashMap;

/**
 * What a payment receipt shows. It travels as JSON, so the service icon is kept as its text.
 */
public class CommonResponseDetails {
    private String message;
    private String status;
    /**
     * Preformatted amount text, shown as-is. Gson names the JSON key after the field, mAmount, so
     * renaming the field changes the body savePayment sends.
     */
    private String mAmount;
    /**
     * Defaults to 0 when absent from the JSON.
     */
    private long associatedId;
    private String serviceInfoType;
    private String serviceTo;
    private String transactionIdentifier;
    private String serviceIcon;
    private String serviceName;
    /**
     * Declared as LinkedHashMap so Gson builds one and keeps key order when parsing. It is null
     * when absent, which ResponsesFragment checks.
     */
    private LinkedHashMap<String, String> detailMap;

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getmAmount() {
        return mAmount;
    }

    public void setmAmount(String mAmount) {
        this.mAmount = mAmount;
    }

    public long getAssociatedId() {
        return associatedId;
    }

    public void setAssociatedId(long associatedId) {
        this.associatedId = associatedId;
    }

    public String getServiceInfoType() {
        return serviceInfoType;
    }

    public void setServiceInfoType(String serviceInfoType) {
        this.serviceInfoType = serviceInfoType;
    }

    public String getServiceTo() {
        return serviceTo;
    }

    public void setServiceTo(String serviceTo) {
        this.serviceTo = serviceTo;
    }

    public String getTransactionIdentifier() {
        return transactionIdentifier;
    }

    public void setTransactionIdentifier(String transactionIdentifier) {
        this.transactionIdentifier = transactionIdentifier;
    }

    public String getServiceIcon() {
        return serviceIcon;
    }

    /**
     * A null Uri stores null; otherwise its toString text is kept.
     */
    public void setServiceIcon(Uri serviceIcon) {
        this.serviceIcon = serviceIcon == null ? null : serviceIcon.toString();
    }

    public String getServiceName() {
        return serviceName;
    }

    public void setServiceName(String serviceName) {
        this.serviceName = serviceName;
    }

    public LinkedHashMap<String, String> getDetailMap() {
        return detailMap;
    }

    public void setDetailMap(LinkedHashMap<String, String> detailMap) {
        this.detailMap = detailMap;
    }
}
