package com.nornerix.microbanking.utility;

public class Patterns {

    /** A 10-digit mobile number (97x/98x/96x). */
    public static final String MOBILE = "^9[678]\\d{8}$";
}
