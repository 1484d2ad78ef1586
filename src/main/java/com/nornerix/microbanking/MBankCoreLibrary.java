/*
 * Holds the bank-specific settings of the library in static fields of Constant and NetworkUtil: a
 * Builder copies those fields when it is created, its setters change only that copy, and build()
 * writes every value back at once. Nothing takes effect until build() runs, and because build()
 * writes all fields, values not set on the Builder are rewritten with the ones read at its
 * creation.
 */
package com.nornerix.microbanking;

import com.nornerix.microbanking.network.NetworkUtil;
import com.nornerix.microbanking.utility.Constant;

import java.util.ArrayList;
import java.util.List;

/**
 * Configures the library for one bank. A Builder starts from the values in force, so a later
 * Builder that sets only some of them (e.g. the base URL) keeps the rest.
 */
public class MBankCoreLibrary {

    /**
     * Every field starts from the current static value at the moment the Builder is constructed,
     * not at the moment build() runs.
     */
    public static class Builder {
        private String bank = Constant.BANK;
        private String clientId = Constant.CLIENT_ID;
        private String clientSecret = Constant.CLIENT_SECRET;
        private String baseUrl = NetworkUtil.BASE_URL;
        private String fcmProject = Constant.FCM_PROJECT;
        /**
         * The default is the same list object held in Constant, while setBannerList stores a copy
         * of the caller's list.
         */
        private List<String> bannerList = Constant.BANNER_LIST;
        private boolean isGoodwill = Constant.IS_GOODWILL;
        private boolean hasProdNServ = Constant.HAS_PROD_N_SERV;
        private boolean isIcfcFingerprint = Constant.IS_ICFC_FINGERPRINT;
        private boolean hasLoans = Constant.HAS_LOANS;
        private boolean isFullStatement = Constant.IS_FULL_STATEMENT;
        private boolean hasIntro = Constant.HAS_INTRO;
        private boolean hasProducts = Constant.HAS_PRODUCTS;
        private boolean hasServices = Constant.HAS_SERVICES;
        private String appVersion = Constant.APP_VERSION;

        public Builder setBank(String bank) {
            this.bank = bank;
            return this;
        }

        public Builder setClientId(String clientId) {
            this.clientId = clientId;
            return this;
        }

        public Builder setClientSecret(String clientSecret) {
            this.clientSecret = clientSecret;
            return this;
        }

        /** The server root; a missing trailing "/" is added, as Retrofit needs it. */
        public Builder setBaseUrl(String baseUrl) {
            // For example "host/api" becomes "host/api/", and "host/api/" is kept as it is; a null
            // argument throws NullPointerException at endsWith.
            this.baseUrl = baseUrl.endsWith("/") ? baseUrl : baseUrl + "/";
            return this;
        }

        public Builder setFcmProject(String fcmProject) {
            this.fcmProject = fcmProject;
            return this;
        }

        public Builder setBannerList(List<String> bannerList) {
            // Because of the copy, later changes to the caller's list do not reach the
            // configuration; a null list throws NullPointerException in the ArrayList constructor.
            this.bannerList = new ArrayList<>(bannerList);
            return this;
        }

        public Builder setIsGoodwill(boolean isGoodwill) {
            this.isGoodwill = isGoodwill;
            return this;
        }

        public Builder setHasProdNServ(boolean hasProdNServ) {
            this.hasProdNServ = hasProdNServ;
            return this;
        }

        public Builder setIsIcfcFingerprint(boolean isIcfcFingerprint) {
            this.isIcfcFingerprint = isIcfcFingerprint;
            return this;
        }

        public Builder setHasLoans(boolean hasLoans) {
            this.hasLoans = hasLoans;
            return this;
        }

        public Builder setIsFullStatement(boolean isFullStatement) {
            this.isFullStatement = isFullStatement;
            return this;
        }

        public Builder setHasIntro(boolean hasIntro) {
            this.hasIntro = hasIntro;
            return this;
        }

        public Builder setHasProducts(boolean hasProducts) {
            this.hasProducts = hasProducts;
            return this;
        }

        public Builder setHasServices(boolean hasServices) {
            this.hasServices = hasServices;
            return this;
        }

        public Builder setAppVersion(String appVersion) {
            this.appVersion = appVersion;
            return this;
        }

        /** Puts every value where the library reads it. */
        public void build() {
            // The assignments are plain static writes and build() returns nothing, so the same
            // Builder can be built again to write the same values.
            Constant.BANK = bank;
            Constant.CLIENT_ID = clientId;
            Constant.CLIENT_SECRET = clientSecret;
            // The base URL lives in NetworkUtil rather than Constant; when it came through
            // setBaseUrl it already carries its trailing slash.
            NetworkUtil.BASE_URL = baseUrl;
            Constant.FCM_PROJECT = fcmProject;
            Constant.BANNER_LIST = bannerList;
            Constant.IS_GOODWILL = isGoodwill;
            Constant.HAS_PROD_N_SERV = hasProdNServ;
            Constant.IS_ICFC_FINGERPRINT = isIcfcFingerprint;
            Constant.HAS_LOANS = hasLoans;
            Constant.IS_FULL_STATEMENT = isFullStatement;
            Constant.HAS_INTRO = hasIntro;
            Constant.HAS_PRODUCTS = hasProducts;
            Constant.HAS_SERVICES = hasServices;
            Constant.APP_VERSION = appVersion;
        }
    }
}
