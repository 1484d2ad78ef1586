package com.nornerix.microbanking.recentTransaction.pojo;

import java.util.List;
import java.util.Map;

/**
 * One recent transaction: what was paid, and the request it was made with.
 */
public class RecentTransactionDetails {
    private String serviceTo;
    private String amount;
    private String status;
    private String date;
    private Map<String, Object> requestDetail;

    public String getServiceTo() {
        return serviceTo;
    }

    public String getAmount() {
        return amount;
    }

    public String getStatus() {
        return status;
    }

    public String getDate() {
        return date;
    }

    public Map<String, Object> getRequestDetail() {
        return requestDetail;
    }

    /**
     * The list the server answers with.
     */
    public static class Response {
        private List<RecentTransactionDetails> details;

        public List<RecentTransactionDetails> getDetails() {
            return details;
        }
    }
}
