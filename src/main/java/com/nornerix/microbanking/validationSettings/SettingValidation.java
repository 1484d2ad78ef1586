/*
 * Builds one read-only text: an OTP on/off line, then one line per banking service stored in
 * shared preferences, each giving its identifier and status.
 */
package com.nornerix.microbanking.validationSettings;

import android.os.Bundle;
import android.widget.TextView;


import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.nornerix.microbanking.R;
import com.nornerix.microbanking.base.BaseActivity;
import com.nornerix.microbanking.main.home.model.BankingService;
import com.nornerix.microbanking.persitance.TmkSharedPreferences;
import com.nornerix.microbanking.utility.Constant;

import java.util.ArrayList;

/**
 * Shows how transactions are validated: whether OTP verification is on, and the state of each
 * banking feature stored at login.
 */
public class SettingValidation extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_setting_validation);
        setUpToolbar("Validation");

        StringBuilder text = new StringBuilder("OTP verification for transactions: ")
                .append(Constant.HAS_OTP_VERIFICATION ? "On" : "Off");
        // Null when nothing was stored, which leaves only the OTP line.
        String services = new TmkSharedPreferences(getApplicationContext()).getBankingServices();
        if (services != null) {
            // The TypeToken carries the list's element type, which a plain class literal would
            // lose to erasure, so Gson builds BankingService objects.
            ArrayList<BankingService> bankingServices = new Gson().fromJson(services, new TypeToken<ArrayList<BankingService>>() {
            }.getType());
            for (BankingService bankingService : bankingServices) {
                text.append("\n").append(bankingService.getUniqueIdentifier()).append(": ").append(bankingService.getStatus());
            }
        }
        ((TextView) findViewById(R.id.tvValidation)).setText(text);
    }
}
