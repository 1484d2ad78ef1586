package com.nornerix.microbanking.model.favrioute_account;

import android.os.Bundle;

import com.nornerix.microbanking.base.BaseActivity;
import com.nornerix.microbanking.settings.accountList.AccountListFragment;

/**
 * The customer's accounts kept on this device (AccountListFragment) under "Favourite Account".
 */
public class FavriouteAccountActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        hostFragment("Favourite Account", new AccountListFragment(), savedInstanceState);
    }
}
