/*
 * Shows the activity_request_account layout; the activity does nothing beyond setting that layout
 * as its content view.
 */
package com.nornerix.microbanking.login.requestNewAccount;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.nornerix.microbanking.R;

public class RequestAccountActivity extends AppCompatActivity {


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_request_account);
    }
}
