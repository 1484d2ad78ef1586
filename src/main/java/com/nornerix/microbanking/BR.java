package com.nornerix.microbanking;

/**
 * Ids for data binding variables; _all (0) stands for every variable at once.
 */
public class BR {
    public static final int _all = 0;

    public static final int bankingeservice = 1;

    public static final int paymentdetailModel = 2;

    public static final int receivemodel = 3;

    public static final int receivemoneydetails = 4;

    public static final int topupmodel = 5;
}
