package com.nornerix.microbanking.utility;

import java.util.ArrayList;
import java.util.List;

/**
 * The library's configuration, set once by MBankCoreLibrary.Builder.build() at the app's start.
 */
public class Constant {

    public static String BANK;
    public static String CLIENT_ID;
    public static String CLIENT_SECRET;
    public static String FCM_PROJECT;
    public static String APP_VERSION;
    public static List<String> BANNER_LIST = new ArrayList<>();

    public static boolean IS_GOODWILL;
    public static boolean HAS_PROD_N_SERV;
    public static boolean IS_ICFC_FINGERPRINT;
    public static boolean HAS_LOANS;
    public static boolean IS_FULL_STATEMENT;
    public static boolean HAS_INTRO;
    public static boolean HAS_PRODUCTS;
    public static boolean HAS_SERVICES;

    /** Set when the bank's banking services include OTP verification. */
    public static boolean HAS_OTP_VERIFICATION;

    /** Which screen asks for an account's balance and limits. */
    public enum profileType {
        QRProfile
    }
}
