/*
 * Opens the balance inquiry result screen with no extras and checks its toolbar: the bound
 * toolbar, its title text, and that the up arrow finishes the activity.
 */
package com.nornerix.microbanking.bankingTab.balanceInquiry;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import com.nornerix.microbanking.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class BalanceInqueryResponseActivityTest {
    @Test
    public void opensWithItsTitleAndTheUpArrowFinishesIt() {
        // onCreate binds its layout through DataBindingUtil.setContentView
        BalanceInqueryResponseActivity activity =
                Robolectric.buildActivity(BalanceInqueryResponseActivity.class).setup().get();

        Toolbar toolbar = activity.findViewById(R.id.toolbar);
        // The binding yields the same view object as lookup by id, so the binding covers the
        // layout that is on screen.
        assertSame(toolbar, activity.binding.toolbarTop.toolbar);
        assertEquals("Balance Inquiry Details",
                ((TextView) activity.findViewById(R.id.toolbar_title)).getText().toString());

        View up = null;
        for (int i = 0; i < toolbar.getChildCount(); i++) {
            // The up icon sits in the toolbar as an ImageButton child; the loop keeps the last one
            // found.
            if (toolbar.getChildAt(i) instanceof ImageButton) {
                up = toolbar.getChildAt(i);
            }
        }
        up.performClick();
        // isFinishing shows that the up click called finish.
        assertTrue(activity.isFinishing());
    }
}
