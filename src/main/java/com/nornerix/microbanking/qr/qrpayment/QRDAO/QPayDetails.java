package com.nornerix.microbanking.qr.qrpayment.QRDAO;

import org.parceler.Parcel;

import java.util.List;

/**
 * What a scanned QR code pays: a merchant (name, city, logos, a fixed amount if the code holds one), or a transfer
 * to an account of this bank (internalFundTransfer) or of another bank (bankTransfer), handed on as
 * QR_DATA_TO_TRANSFER.
 */
@Parcel
public class QPayDetails {
    Boolean internalFundTransfer;
    Boolean bankTransfer;
    String merchant_name;
    String merchant_city;
    List<String> imageUrl;
    String amount;
    String accountNumber;
    String accountName;
    String bankName;

    public Boolean getInternalFundTransfer() {
        return internalFundTransfer;
    }

    public Boolean getBankTransfer() {
        return bankTransfer;
    }

    public String getMerchant_name() {
        return merchant_name;
    }

    public String getMerchant_city() {
        return merchant_city;
    }

    public List<String> getImageUrl() {
        return imageUrl;
    }

    public String getAmount() {
        return amount;
    }

    public String getAccountNumber() {
        return accountNumber;
    }

    public String getAccountName() {
        return accountName;
    }

    public String getBankName() {
        return bankName;
    }

    @Override
    public String toString() {
        return "QPayDetails{internalFundTransfer=" + internalFundTransfer + ", bankTransfer=" + bankTransfer
                + ", merchant_name='" + merchant_name + "', merchant_city='" + merchant_city + "', amount='" + amount
                + "', accountNumber='" + accountNumber + "', bankName='" + bankName + "'}";
    }
}
