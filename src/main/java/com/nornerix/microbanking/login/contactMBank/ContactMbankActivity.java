/*
 * Displays the activity_contact_mbank layout; the activity adds no behaviour beyond setting it as
 * its content view.
 */
package com.nornerix.microbanking.login.contactMBank;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.nornerix.microbanking.R;

public class ContactMbankActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_contact_mbank);
    }
}
