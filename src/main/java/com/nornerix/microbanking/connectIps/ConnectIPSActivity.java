/*
 * Sets up a toolbar titled Bank Transfer with an up arrow, then fills the bank, account number,
 * account name and amount fields from the QPayDetails a QR scan passed in.
 */
package com.nornerix.microbanking.connectIps;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.nornerix.microbanking.R;
import com.nornerix.microbanking.qr.qrpayment.QRDAO.QPayDetails;

import org.parceler.Parcels;

/**
 * A transfer to an account of another bank through ConnectIPS. In this form it shows the transfer a QR code
 * handed over (QR_DATA_TO_TRANSFER).
 */
public class ConnectIPSActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_connect_ips);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        ((TextView) toolbar.findViewById(R.id.toolbar_title)).setText("Bank Transfer");
        // The up arrow finishes this screen directly rather than going through back handling.
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        // The extra holds a Parceler wrapper, so it must be unwrapped to get the QPayDetails back.
        QPayDetails details = Parcels.unwrap(getIntent().getParcelableExtra("QR_DATA_TO_TRANSFER"));
        // Without details the four fields keep whatever text the layout gives them.
        if (details != null) {
            ((TextView) findViewById(R.id.tvTransferBank)).setText(details.getBankName());
            ((TextView) findViewById(R.id.tvTransferAccount)).setText(details.getAccountNumber());
            ((TextView) findViewById(R.id.tvTransferName)).setText(details.getAccountName());
            ((TextView) findViewById(R.id.tvTransferAmount)).setText(details.getAmount());
        }
    }
}
