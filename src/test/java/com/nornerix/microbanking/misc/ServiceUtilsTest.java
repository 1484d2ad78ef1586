/*
 * Checks ServiceUtils.stopService against the app's manifest. An action that one service answers
 * stops that service, and the application shadow records it as the next stopped service. An action
 * that nothing answers stops nothing.
 */
package com.nornerix.microbanking.misc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;

import com.belvelix.samriddhifinance.firebase.instanceId.MyFirebaseService;
import com.nornerix.microbanking.utility.ServiceUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** ServiceUtils.stopService: the one service that answers the action is stopped. */
@RunWith(RobolectricTestRunner.class)
public class ServiceUtilsTest {

    @Test
    public void stopsTheServiceOfTheAction() {
        Application app = RuntimeEnvironment.getApplication();
        ServiceUtils.stopService("com.google.firebase.INSTANCE_ID_EVENT", app);
        // The stopped intent's component class must be MyFirebaseService.
        assertEquals(MyFirebaseService.class.getName(), shadowOf(app).getNextStoppedService().getComponent().getClassName());

        ServiceUtils.stopService("no.such.ACTION", app);
        // The earlier getNextStoppedService call already consumed the first stop, so null here
        // means the unknown action stopped nothing.
        assertNull(shadowOf(app).getNextStoppedService());
    }
}
