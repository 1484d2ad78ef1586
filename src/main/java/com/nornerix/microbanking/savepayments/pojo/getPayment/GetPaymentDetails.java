package com.nornerix.microbanking.savepayments.pojo.getPayment;

import java.util.List;

/**
 * One saved payment: the name it was saved under and the payment it repeats.
 */
public class GetPaymentDetails {
    private long id;
    private String name;
    private Data data;

    public String getName() {
        return name;
    }

    public Data getData() {
        return data;
    }

    public static class Data {
        private String serviceTo;

        public String getServiceTo() {
            return serviceTo;
        }
    }

    /**
     * The list the server answers with.
     */
    public static class Response {
        private List<GetPaymentDetails> details;

        public List<GetPaymentDetails> getDetails() {
            return details;
        }
    }
}
