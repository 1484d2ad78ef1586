/*
 * Hosts BeneficiaryFragment through hostFragment and adds one toolbar action that is always shown.
 * Choosing it starts AddBeneficiaryActivity from the hosted fragment, not from this activity, so
 * the fragment receives the result.
 */
package com.nornerix.microbanking.settings.beneficiary;

import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;

import androidx.fragment.app.Fragment;

import com.nornerix.microbanking.R;
import com.nornerix.microbanking.base.BaseActivity;
import com.nornerix.microbanking.settings.beneficiary.addBeneficiary.AddBeneficiaryActivity;

/**
 * Hosts BeneficiaryFragment. The toolbar's "Add" opens AddBeneficiaryActivity for the fragment
 * with request code 8765, so the fragment reloads its list on RESULT_OK.
 */
public class BeneficiaryActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        hostFragment("Beneficiaries", new BeneficiaryFragment(), savedInstanceState);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Menu.FIRST is the id onOptionsItemSelected matches.
        menu.add(Menu.NONE, Menu.FIRST, Menu.NONE, "Add").setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == Menu.FIRST) {
            // Expects hostFragment to have placed the fragment in R.id.frameContainer; if none is
            // there, this returns null.
            Fragment fragment = getSupportFragmentManager().findFragmentById(R.id.frameContainer);
            // The request code must match the one the fragment checks when it handles the result.
            fragment.startActivityForResult(new Intent(this, AddBeneficiaryActivity.class), 8765);
            return true;
        }
        // Other items fall back to BaseActivity's handling.
        return super.onOptionsItemSelected(item);
    }
}
