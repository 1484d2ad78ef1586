package com.nornerix.microbanking.qr.qrpayment.QRDAO;

/**
 * The answer to QRpay: status (the dialog's title) and message.
 */
public class QRResponse {
    private String status;
    private String message;

    public String getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }
}
