/*
 * Wraps a single private SharedPreferences file with typed getters and setters for the device
 * token, mPIN values, fingerprint flags, merchant and bank data, language and SMS mode. Every
 * setter goes through one of the two put helpers. Every getter falls back to null or false when
 * the key was never written, so callers must handle a fresh install.
 */
package com.nornerix.microbanking.persitance;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The app's settings and session values, kept in one SharedPreferences file so every instance
 * reads what another wrote.
 */
public class TmkSharedPreferences {

    /**
     * File and key names are what is stored on the device; renaming one leaves values saved under
     * the old name unread.
     */
    private static final String PREFS_NAME = "tmk_preferences";

    private static final String DEVICE_TOKEN = "device_token";
    private static final String MPIN = "mpin";
    private static final String MPIN_FOR_BIOMETRIC = "mpin_for_biometric";
    private static final String FINGER_PRINT_LOGIN = "finger_print_login";
    private static final String FINGER_PRINT_PAYMENT = "finger_print_payment";
    private static final String FINGER_PRINT_DIALOG = "finger_print_dialog";
    private static final String TOKEN_EXPIRED = "token_expired";
    private static final String MERCHANT_CODE = "merchant_code";
    private static final String BANK_NAME = "bank_name";
    private static final String BANKING_SERVICES = "banking_services";
    private static final String NEPALESE_LANGUAGE = "nepalese_language";
    private static final String SMS_MODE = "sms_mode";
    private static final String ACCOUNTS_FIRST_CALL = "accounts_first_call";
    private static final String FAVOURITE_TRANSACTION = "favourite_transaction";

    private final SharedPreferences preferences;

    public TmkSharedPreferences(Context context) {
        // Taking the application context means an instance kept in a long-lived object does not
        // hold on to an activity.
        preferences = context.getApplicationContext().getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
    }

    private void put(String key, String value) {
        // apply updates the in-memory values at once and writes to disk in the background, so a
        // get right after sees the new value. Each call uses its own editor, so every setter is
        // its own write.
        preferences.edit().putString(key, value).apply();
    }

    private void put(String key, boolean value) {
        // Same as the String form. A key must always be written and read as the same type, or the
        // getter throws ClassCastException.
        preferences.edit().putBoolean(key, value).apply();
    }

    public void setDeviceToken(String deviceToken) {
        put(DEVICE_TOKEN, deviceToken);
    }

    public String getDeviceToken() {
        // null until setDeviceToken has stored a value.
        return preferences.getString(DEVICE_TOKEN, null);
    }

    public String getMpin() {
        return preferences.getString(MPIN, null);
    }

    public void setMpin(String mPin) {
        put(MPIN, mPin);
    }

    /** The mPIN encrypted with AESHelper, kept for fingerprint use. */
    public String getMpinForEnableBiometric() {
        return preferences.getString(MPIN_FOR_BIOMETRIC, null);
    }

    /**
     * Stored as given; encrypting and decrypting with AESHelper is the caller's job.
     */
    public void setMpinForEnableBiometric(String encryptedPin) {
        put(MPIN_FOR_BIOMETRIC, encryptedPin);
    }

    public boolean getFingerPrintLoginEnableClicked() {
        return preferences.getBoolean(FINGER_PRINT_LOGIN, false);
    }

    public void setFingerPrintLoginEnableClicked(boolean enabled) {
        put(FINGER_PRINT_LOGIN, enabled);
    }

    public boolean getFingerPrintPaymentEnableClicked() {
        return preferences.getBoolean(FINGER_PRINT_PAYMENT, false);
    }

    public void setFingerPrintPaymentEnableClicked(boolean enabled) {
        put(FINGER_PRINT_PAYMENT, enabled);
    }

    /** Whether the fingerprint dialog is showing. */
    public void setFingerPrintDialog(boolean showing) {
        put(FINGER_PRINT_DIALOG, showing);
    }

    public void setTokenExpired(boolean expired) {
        put(TOKEN_EXPIRED, expired);
    }

    public String getMerchantCode() {
        return preferences.getString(MERCHANT_CODE, null);
    }

    public void setMerchantCode(String merchantCode) {
        put(MERCHANT_CODE, merchantCode);
    }

    public String getBankName() {
        return preferences.getString(BANK_NAME, null);
    }

    public void setBankName(String bankName) {
        put(BANK_NAME, bankName);
    }

    /** JSON array of the bank's BankingService entries, or null before the first fetch. */
    public String getBankingServices() {
        return preferences.getString(BANKING_SERVICES, null);
    }

    public void setBankingServices(String bankingServicesJson) {
        // The string is stored as given; parsing it back into BankingService entries is left to
        // the caller.
        put(BANKING_SERVICES, bankingServicesJson);
    }

    /** true: Nepali. */
    public void setAppLanguage(boolean nepalese) {
        put(NEPALESE_LANGUAGE, nepalese);
    }

    public boolean isNepaleseLanguage() {
        // false when never set, so the app starts out with Nepali off.
        return preferences.getBoolean(NEPALESE_LANGUAGE, false);
    }

    public void setAppSmsMode(boolean smsMode) {
        put(SMS_MODE, smsMode);
    }

    public boolean isSmsMde() {
        return preferences.getBoolean(SMS_MODE, false);
    }

    /** true forces the next accounts request to the server instead of the accounts table. */
    public boolean isAccountsFirstCall() {
        // false when never set, so until something sets it the accounts request is not forced to
        // the server.
        return preferences.getBoolean(ACCOUNTS_FIRST_CALL, false);
    }

    public void setAccountsFirstCall(boolean firstCall) {
        put(ACCOUNTS_FIRST_CALL, firstCall);
    }

    /** JSON of the transaction to save as a favourite. */
    public void setIsaddFavriouteTransaction(String json) {
        put(FAVOURITE_TRANSACTION, json);
    }

    /** What setIsaddFavriouteTransaction stored (the favourites list saves its order there), or null. */
    public String getIsaddFavriouteTransaction() {
        return preferences.getString(FAVOURITE_TRANSACTION, null);
    }
}
