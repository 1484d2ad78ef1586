/*
 * Checks that the application class named in the manifest starts, opens its database and sets the
 * library's constants: bank name, client id, project name, flag, base URL and banner list.
 */
package com.nornerix.microbanking.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.belvelix.samriddhifinance.R;
import com.belvelix.samriddhifinance.SamriddhiApplication;
import com.nornerix.microbanking.MoboScanApplication;
import com.nornerix.microbanking.network.NetworkUtil;
import com.nornerix.microbanking.utility.Constant;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;

/** Job 1: the host creates SamriddhiApplication from the manifest and it configures the library. */
@RunWith(RobolectricTestRunner.class)
public class AppStartTest {

    @Test
    public void startConfiguresTheLibrary() {
        Application app = RuntimeEnvironment.getApplication();
        assertTrue(app instanceof SamriddhiApplication);
        // loadAll returns a list, even an empty one, so this only proves the DAO session and token
        // table are usable.
        assertNotNull(((MoboScanApplication) app).getDaoSession().getTokenResponseDao().loadAll());

        // The bank name must equal the app_name string resource, so the two stay in step.
        assertEquals(app.getString(R.string.app_name), Constant.BANK);
        assertEquals("YOUR_LIVE_CLIENT_ID", Constant.CLIENT_ID);
        assertEquals("Samriddhi", Constant.FCM_PROJECT);
        assertFalse(Constant.IS_GOODWILL);
        assertEquals("https://mbank.bank.example/", NetworkUtil.BASE_URL);
        // List equality is ordered, so the banners must be configured in this order.
        assertEquals(Arrays.asList("bannerImages/banner1.png", "bannerImages/banner2.png"), Constant.BANNER_LIST);
    }
}
