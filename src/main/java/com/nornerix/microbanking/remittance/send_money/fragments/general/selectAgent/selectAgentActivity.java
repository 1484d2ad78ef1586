/*
 * Shows the agent selection layout with no further setup: no intent data is read, and no views are
 * bound or given listeners.
 */
package com.nornerix.microbanking.remittance.send_money.fragments.general.selectAgent;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.nornerix.microbanking.R;

public class selectAgentActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_select_agent);
    }
}
