/*
 * Displays the balance inquiry details screen. The layout is inflated through data binding, and
 * the included toolbar becomes the action bar with its own title text. The up arrow closes the
 * activity.
 */
package com.nornerix.microbanking.bankingTab.balanceInquiry;

import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;

import com.nornerix.microbanking.R;
import com.nornerix.microbanking.databinding.ActivityBalanceInqueryResponseBinding;

public class BalanceInqueryResponseActivity extends AppCompatActivity {

    ActivityBalanceInqueryResponseBinding binding;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_balance_inquery_response);
        setSupportActionBar(binding.toolbarTop.toolbar);

        binding.toolbarTop.toolbarTitle.setText("Balance Inquiry Details");
        //display back button
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        // Hides the default title so only the custom toolbarTitle text is shown.
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        binding.toolbarTop.toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Finishing returns to the previous activity in the back stack.
                finish();
            }
        });

    }
}
