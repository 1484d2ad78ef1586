/*
 * Shows a transfer handed over by a QR code. The toolbar takes its title from the "title" extra,
 * and its navigation button closes the screen. The account number, name and amount come from the
 * QPayDetails in the QR_DATA_TO_TRANSFER extra.
 */
package com.nornerix.microbanking.bankingTab.fundTransfer;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.nornerix.microbanking.R;
import com.nornerix.microbanking.qr.qrpayment.QRDAO.QPayDetails;

import org.parceler.Parcels;

/**
 * A transfer to an account of this bank. In this form it shows the transfer a QR code handed over
 * (QR_DATA_TO_TRANSFER) under the given "title".
 */
public class FundTransferActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_fund_transfer);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        // The built-in title is turned off so only the custom toolbar_title text shows.
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        ((TextView) toolbar.findViewById(R.id.toolbar_title)).setText(getIntent().getStringExtra("title"));
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        QPayDetails details = Parcels.unwrap(getIntent().getParcelableExtra("QR_DATA_TO_TRANSFER"));
        // When the extra is absent the unwrapped value is null, and the three fields keep their
        // layout text.
        if (details != null) {
            ((TextView) findViewById(R.id.tvTransferAccount)).setText(details.getAccountNumber());
            ((TextView) findViewById(R.id.tvTransferName)).setText(details.getAccountName());
            ((TextView) findViewById(R.id.tvTransferAmount)).setText(details.getAmount());
        }
    }
}
