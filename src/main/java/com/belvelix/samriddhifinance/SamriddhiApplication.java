/*
 * Configures the shared banking core library as soon as the app process starts. On creation it
 * collects the asset files under bannerImages. It then builds MBankCoreLibrary with the app name
 * as the bank name, a client id, secret and base URL picked by BuildConfig.REMOTE, a fixed FCM
 * project, a set of feature switches and an app version string.
 */
package com.belvelix.samriddhifinance;

import com.nornerix.microbanking.MBankCoreLibrary;
import com.nornerix.microbanking.MoboScanApplication;
import com.nornerix.microbanking.utility.Utility;

import java.util.ArrayList;
import java.util.List;

public class SamriddhiApplication extends MoboScanApplication {
    String liveClient       = "YOUR_LIVE_CLIENT_ID";
    String liveSecret       = "YOUR_LIVE_CLIENT_SECRET";
    String liveUrl          = "https://mbank.bank.example/";
    String testClientId     = "YOUR_TEST_CLIENT_ID";
    String testclientSecret = "YOUR_TEST_CLIENT_SECRET";
    String testUrl          = "http://172.16.55.3:9091/";

    String stestClientId = "YOUR_STEST_CLIENT_ID";
    String stestclientSecret = "YOUR_STEST_CLIENT_SECRET";

    @Override
    public void onCreate() {
        super.onCreate();
        List<String> bannerImagesFile = new ArrayList<>();

        // The list is passed in to be filled from the bannerImages asset folder, and is then
        // handed to setBannerList.
        Utility.listAssetFiles("bannerImages", getApplicationContext(), bannerImagesFile);

        // When REMOTE is true the test client id, secret and URL are used, otherwise the live
        // ones; in this build REMOTE is false, so the live set is chosen. The result of build() is
        // not kept here.
        new MBankCoreLibrary.Builder()

                .setBank(getResources().getString(R.string.app_name))
                .setClientId(BuildConfig.REMOTE?testClientId: liveClient)
                .setClientSecret(BuildConfig.REMOTE?testclientSecret: liveSecret)
                .setBaseUrl(BuildConfig.REMOTE?testUrl:liveUrl)
                .setFcmProject("Samriddhi")
                .setBannerList(bannerImagesFile)
                .setIsGoodwill(false)
                .setHasProdNServ(true)
                .setIsIcfcFingerprint(true)
                .setHasLoans(false)
                .setIsFullStatement(false)
                .setHasIntro(false)
                .setHasProducts(true)
                .setHasServices(true)
                .setAppVersion("8.3")
                .build();

    }
}
