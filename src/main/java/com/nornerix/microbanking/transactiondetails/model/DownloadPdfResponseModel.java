package com.nornerix.microbanking.transactiondetails.model;

/**
 * Answer of a receipt PDF request: where the PDF can be downloaded, relative to the bank's server.
 */
public class DownloadPdfResponseModel {
    private Detail detail;

    public Detail getDetail() {
        return detail;
    }

    public static class Detail {
        private String URL;

        public String getURL() {
            return URL;
        }
    }
}
