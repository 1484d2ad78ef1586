package com.nornerix.microbanking.connectIps.pojo;

/**
 * What the payment-details dialog shows: a title, the amount, a confirmation message and the
 * colour resource of that message (0 keeps the layout's colour).
 */
public class PaymentDetailsModel {
    private String title;
    private String amount;
    private String message;
    private int colorResId;

    public String getTitle() {
        return title;
    }

    public String getAmount() {
        return amount;
    }

    public String getMessage() {
        return message;
    }

    public int getColorResId() {
        return colorResId;
    }
}
