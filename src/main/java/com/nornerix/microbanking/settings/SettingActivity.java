/*
 * Builds the settings menu screen: a toolbar whose up arrow goes back, and click handlers that
 * each open one settings screen on top of this one. While the screen is created, it reads the
 * stored banking services list as JSON. It recomputes the shared static OTP flag in Constant from
 * that list and uses the flag to show or hide the validation option. When nothing is stored, the
 * flag keeps whatever value it already had, so the option's visibility then depends on earlier
 * code.
 */
package com.nornerix.microbanking.settings;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.nornerix.microbanking.R;
import com.nornerix.microbanking.base.BaseActivity;
import com.nornerix.microbanking.databinding.ActivitySettingBinding;
import com.nornerix.microbanking.main.home.model.BankingService;
import com.nornerix.microbanking.model.favrioute_account.FavriouteAccountActivity;
import com.nornerix.microbanking.persitance.TmkSharedPreferences;
import com.nornerix.microbanking.settings.beneficiary.BeneficiaryActivity;
import com.nornerix.microbanking.settings.changePin.ChangePinnActivity;
import com.nornerix.microbanking.utility.Constant;
import com.nornerix.microbanking.validationSettings.SettingValidation;

import java.util.ArrayList;

public class SettingActivity extends BaseActivity {

    TmkSharedPreferences preferences;
    ActivitySettingBinding binding;
    RelativeLayout back;

    /**
     * Finishes the activity after the default back handling, which the toolbar's up arrow also
     * reaches through its click listener.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_setting);
        Toolbar toolbar = findViewById(R.id.toolbar);
        TextView header = toolbar.findViewById(R.id.toolbar_title);
        header.setText("Settings");
        setSupportActionBar(toolbar);
        // The default action bar title is hidden so that only the custom toolbar_title text, set
        // to "Settings" above, shows.
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });
        preferences = new TmkSharedPreferences(getApplicationContext());
        if (preferences.getBankingServices()!=null) {
            Constant.HAS_OTP_VERIFICATION = false;
            // The stored string is parsed as a JSON array of BankingService and every element is
            // checked, so any single matching entry is enough to turn the flag on.
            ArrayList<BankingService> bankingServiceArrayList = new Gson().fromJson(preferences.getBankingServices(), new TypeToken<ArrayList<BankingService>>() {
            }.getType());
            for (BankingService bankingService : bankingServiceArrayList) {
                // All three fields are compared ignoring case, so for example "TRANSACTION_OTP",
                // "active" and "Feature" still match.
                if (bankingService.getUniqueIdentifier().equalsIgnoreCase("transaction_otp") && bankingService.getStatus().equalsIgnoreCase("Active") && bankingService.getType().equalsIgnoreCase("feature")) {
                    // The static flag is cleared above, so the stored list alone decides it.
                    Constant.HAS_OTP_VERIFICATION = true;
                }
            }
        }
        // GONE rather than INVISIBLE also removes the row's space from the layout.
        if (Constant.HAS_OTP_VERIFICATION){
            binding.validationLayout.setVisibility(View.VISIBLE);
        }else {
            binding.validationLayout.setVisibility(View.GONE);
        }
    }

    /**
     * Opens AppSettingActivity; the View argument is unused, and this activity stays below the new
     * screen on the back stack.
     */
    public void onModeSetting(View view) {
        Intent intent = new Intent(this, AppSettingActivity.class);
        startActivity(intent);
    }

    public void onAddBankAccount(View view) {
        Intent intent = new Intent(this, BeneficiaryActivity.class);
        startActivity(intent);
    }

    public void onFavriouteAccountClicked(View view) {
        Intent intent = new Intent(this, FavriouteAccountActivity.class);
        startActivity(intent);
    }

    public void onTransactionPinChanged(View view) {
        Intent intent = new Intent(this, ChangePinnActivity.class);
        startActivity(intent);
    }

    public void onDisclainerClick(View view) {
        Intent intent = new Intent(this, DisclaimerActivity.class);
        startActivity(intent);
    }

    /**
     * Opens SettingValidation, the screen behind the row that is shown only when the OTP flag is
     * set.
     */
    public void onValidationChange(View view) {
        Intent intent = new Intent(this, SettingValidation.class);
        startActivity(intent);
    }
}
