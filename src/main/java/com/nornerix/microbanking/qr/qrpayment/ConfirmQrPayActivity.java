/*
 * Displays a QR payment for confirmation, unwrapping the QrPaymentDetails and AccountDetail that
 * the caller put in the intent with Parceler. Merchant, account, amount and remarks fill text
 * views, and the merchant's logos fill a horizontal list when there are any. The pay button
 * finishes this screen and registers a one-shot lifecycle observer on the QR screen's singleton,
 * so the PIN or fingerprint prompt starts only after that screen is back in front.
 */
package com.nornerix.microbanking.qr.qrpayment;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.nornerix.microbanking.R;
import com.nornerix.microbanking.model.AccountDetail;

import org.parceler.Parcels;

/**
 * Shows a QR payment ("qrDetails", QrPaymentDetails) from the chosen account ("account") for the customer to
 * confirm. Confirm closes it and has the QR screen pay (PIN or fingerprint, then QRpay or QPayPayement); Cancel
 * goes back to the QR screen.
 */
public class ConfirmQrPayActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_confirm_qr_pay);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        ((TextView) toolbar.findViewById(R.id.toolbar_title)).setText("Confirm Payment");
        // The toolbar's up arrow and the cancel button both only finish, which returns to the QR
        // screen without paying.
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        // The extras must have been wrapped with Parcels.wrap under these keys; unwrap gives back
        // the wrapped objects' types.
        QrPaymentDetails qrDetails = Parcels.unwrap(getIntent().getParcelableExtra("qrDetails"));
        AccountDetail account = Parcels.unwrap(getIntent().getParcelableExtra("account"));

        ((TextView) findViewById(R.id.tvConfirmMerchant)).setText(qrDetails.getMerchantName());
        ((TextView) findViewById(R.id.tvConfirmAddress)).setText(qrDetails.getMerchantAddress());
        ((TextView) findViewById(R.id.tvConfirmEmail)).setText(qrDetails.getMerchantEmail());
        ((TextView) findViewById(R.id.tvConfirmAccount)).setText(account.getAccountNumber());
        ((TextView) findViewById(R.id.tvConfirmAmount)).setText("NPR " + qrDetails.getAmount());
        ((TextView) findViewById(R.id.tvConfirmRemarks)).setText(qrDetails.getRemarks());
        // With no logos the list gets no adapter and shows nothing.
        if (qrDetails.getImageUrl() != null && !qrDetails.getImageUrl().isEmpty()) {
            RecyclerView logos = findViewById(R.id.recycler_confirm_partners);
            logos.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
            // The application context ties the adapter's Glide loads to the app rather than to
            // this activity.
            QrMerchantListAdapter adapter = new QrMerchantListAdapter(getApplicationContext());
            adapter.updateImageData(qrDetails.getImageUrl());
            logos.setAdapter(adapter);
        }

        findViewById(R.id.btnConfirmPay).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                final QRSupportingActivity qrScreen = QRSupportingActivity.getInstance();
                // Finishing first lets the QR screen resume; the observer below waits for that.
                finish();
                if (qrScreen != null) {
                    // The QR screen asks for the PIN once it is in front again, so its dialog can be shown
                    qrScreen.getLifecycle().addObserver(new LifecycleEventObserver() {
                        @Override
                        public void onStateChanged(LifecycleOwner source, Lifecycle.Event event) {
                            // A new observer is first brought up to the QR screen's current state,
                            // so ON_RESUME arrives at once if that screen is already resumed, or
                            // else when it next resumes.
                            if (event == Lifecycle.Event.ON_RESUME) {
                                // Removing itself before prompting makes the prompt run once, not
                                // on every later resume of the QR screen.
                                source.getLifecycle().removeObserver(this);
                                qrScreen.showUsePinOrFingerprint();
                            }
                        }
                    });
                }
            }
        });
        findViewById(R.id.btnConfirmCancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }
}
