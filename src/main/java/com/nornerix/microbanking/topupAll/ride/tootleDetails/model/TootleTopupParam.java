/*
 * Plain holder for the two values sent as the request object of a Tootle payment: a product
 * identity and a mobile number, set through the two-argument constructor or the setters.
 */
package com.nornerix.microbanking.topupAll.ride.tootleDetails.model;

public class TootleTopupParam {
    private String product_identity;
    private String mobile_number;

    /**
     * The no-argument constructor leaves both fields null until the setters are called.
     */
    public TootleTopupParam() {
    }

    public TootleTopupParam(String product_identity, String mobile_number) {
        this.product_identity = product_identity;
        this.mobile_number = mobile_number;
    }

    public String getProduct_identity() {
        return product_identity;
    }

    public void setProduct_identity(String product_identity) {
        this.product_identity = product_identity;
    }

    public String getMobile_number() {
        return mobile_number;
    }

    public void setMobile_number(String mobile_number) {
        this.mobile_number = mobile_number;
    }
}
