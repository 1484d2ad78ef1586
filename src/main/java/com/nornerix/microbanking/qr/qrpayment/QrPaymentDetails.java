/*
 * Holds one QR payment's values for passing between screens. Parceler's @Parcel generates the
 * wrapper that Parcels.wrap and unwrap use, copying the fields directly, which is why they are
 * package-visible and the class keeps the implicit no-argument constructor.
 */
package com.nornerix.microbanking.qr.qrpayment;

import org.parceler.Parcel;

import java.util.List;

/**
 * A QR payment as the QR screen hands it to ConfirmQrPayActivity: the raw QR (payload), the merchant, the logos,
 * amount and remarks, and whether it is paid through QPayPayement (qpay) or QRpay.
 */
@Parcel
public class QrPaymentDetails {
    String payload;
    /**
     * Paths under the server; ConfirmQrPayActivity shows the logo list only when this is non-null
     * and non-empty.
     */
    List<String> imageUrl;
    String remarks;
    /**
     * Text, not a number; no parsing or rounding happens here.
     */
    String amount;
    /**
     * false by default, so a payment is made through QRpay unless setQpay(true) was called.
     */
    boolean qpay;
    String merchantName;
    String merchantAddress;
    String merchantEmail;

    public String getPayload() {
        return payload;
    }

    public void setPayload(String payload) {
        this.payload = payload;
    }

    public List<String> getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(List<String> imageUrl) {
        this.imageUrl = imageUrl;
    }

    public String getRemarks() {
        return remarks;
    }

    public void setRemarks(String remarks) {
        this.remarks = remarks;
    }

    public String getAmount() {
        return amount;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public boolean isQpay() {
        return qpay;
    }

    public void setQpay(boolean qpay) {
        this.qpay = qpay;
    }

    public String getMerchantName() {
        return merchantName;
    }

    public void setMerchantName(String merchantName) {
        this.merchantName = merchantName;
    }

    public String getMerchantAddress() {
        return merchantAddress;
    }

    public void setMerchantAddress(String merchantAddress) {
        this.merchantAddress = merchantAddress;
    }

    public String getMerchantEmail() {
        return merchantEmail;
    }

    public void setMerchantEmail(String merchantEmail) {
        this.merchantEmail = merchantEmail;
    }
}
