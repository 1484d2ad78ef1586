package com.nornerix.microbanking.qr.qrpayment.QRDAO;

/**
 * The details of a payment to a merchant of the app's own QR format: the same four values QRpay sends as JSON.
 */
public class QRDetails {
    private String merchantCode;
    private String accountNumber;
    private String amount;
    private String remarks;

    public QRDetails(String merchantCode, String accountNumber, String amount, String remarks) {
        this.merchantCode = merchantCode;
        this.accountNumber = accountNumber;
        this.amount = amount;
        this.remarks = remarks;
    }
}
