/*
 * Shows the change-PIN fragment under a "Change PIN" toolbar, leaving the hosting to
 * BaseActivity's hostFragment and passing it the saved state.
 */
package com.nornerix.microbanking.settings.changePin;

import android.os.Bundle;

import com.nornerix.microbanking.base.BaseActivity;

/**
 * Hosts ChangePINFragment under a toolbar titled "Change PIN".
 */
public class ChangePinnActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        hostFragment("Change PIN", new ChangePINFragment(), savedInstanceState);
    }
}
