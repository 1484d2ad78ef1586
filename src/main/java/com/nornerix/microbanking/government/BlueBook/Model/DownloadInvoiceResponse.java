package com.nornerix.microbanking.government.BlueBook.Model;

/**
 * Answer of the invoice request: details is the invoice PDF's path relative to the base URL.
 */
public class DownloadInvoiceResponse {
    private String details;

    public String getDetails() {
        return details;
    }
}
