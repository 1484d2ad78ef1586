package com.nornerix.microbanking.qr.qrpayment.QRDAO;

/**
 * The answer to QPayPayement: status (the dialog's title) and message.
 */
public class QPayPaymentResponse {
    private String status;
    private String message;

    public String getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }

    @Override
    public String toString() {
        return "QPayPaymentResponse{status='" + status + "', message='" + message + "'}";
    }
}
