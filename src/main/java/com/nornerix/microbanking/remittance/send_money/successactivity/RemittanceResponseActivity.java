package com.nornerix.microbanking.remittance.send_money.successactivity;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.google.gson.Gson;
import com.nornerix.microbanking.R;
import com.nornerix.microbanking.response.ResponsesFragment;
import com.nornerix.microbanking.response.pojo.CommonResponseDetails;

/**
 * Shows the receipt of a finished payment. The extra "data" is the JSON of its
 * CommonResponseDetails; Done closes the screen.
 */
public class RemittanceResponseActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_remittance_response);
        if (savedInstanceState == null) {
            CommonResponseDetails details = new Gson().fromJson(getIntent().getStringExtra("data"), CommonResponseDetails.class);
            getSupportFragmentManager().beginTransaction()
                    .replace(R.id.responseContainer, ResponsesFragment.getInstance(details)).commit();
        }
    }
}
