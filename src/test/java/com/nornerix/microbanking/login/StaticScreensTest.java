/*
 * Opens three screens that need no server data and reads the first child of each layout's root
 * view, which must be a TextView showing the screen's heading.
 */
package com.nornerix.microbanking.login;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.view.ViewGroup;
import android.widget.TextView;

import com.nornerix.microbanking.login.contactMBank.ContactMbankActivity;
import com.nornerix.microbanking.login.requestNewAccount.RequestAccountActivity;
import com.nornerix.microbanking.remittance.send_money.fragments.general.selectAgent.selectAgentActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class StaticScreensTest {

    /**
     * Takes the first child of the content frame as the layout root and that root's first child as
     * the heading; a layout that puts anything else first fails with ClassCastException.
     */
    private static String heading(Class<? extends Activity> screen) {
        Activity activity = Robolectric.buildActivity(screen).setup().get();
        ViewGroup content = activity.findViewById(android.R.id.content);
        ViewGroup root = (ViewGroup) content.getChildAt(0);
        return ((TextView) root.getChildAt(0)).getText().toString();
    }

    @Test
    public void eachStaticScreenShowsItsLayout() {
        assertEquals("Contact Bank", heading(ContactMbankActivity.class));
        assertEquals("Request New Account", heading(RequestAccountActivity.class));
        assertEquals("Select Agent", heading(selectAgentActivity.class));
    }
}
