package com.nornerix.microbanking.qr.qrpayment.QRDAO;

/**
 * The answer to QPay, the server's reading of a QR code that is not of the app's own format: status "success"
 * or "failure", a message, and the details of what the code pays.
 */
public class QPayResponse {
    private String status;
    private String message;
    private QPayDetails details;

    public String getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }

    public QPayDetails getDetails() {
        return details;
    }

    @Override
    public String toString() {
        return "QPayResponse{status='" + status + "', message='" + message + "', details=" + details + "}";
    }
}
