/*
 * Shows the tickets screen by setting the activity_tickets layout on top of BaseActivity's setup.
 */
package com.nornerix.microbanking.settings.ticketsList;

import android.os.Bundle;

import com.nornerix.microbanking.R;
import com.nornerix.microbanking.base.BaseActivity;

public class TicketsActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tickets);
    }
}
