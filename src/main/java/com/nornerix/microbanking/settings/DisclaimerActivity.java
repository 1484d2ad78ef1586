/*
 * Opens the disclaimer screen by passing BaseActivity.hostFragment the title, a new
 * DisclaimerFragment and the saved state.
 */
package com.nornerix.microbanking.settings;

import android.os.Bundle;

import com.nornerix.microbanking.base.BaseActivity;

/**
 * Hosts DisclaimerFragment under a toolbar titled "Disclaimer".
 */
public class DisclaimerActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        hostFragment("Disclaimer", new DisclaimerFragment(), savedInstanceState);
    }
}
