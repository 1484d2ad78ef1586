/*
 * Displays the QR confirmation layout and nothing more: no intent data is read and no listeners
 * are set.
 */
package com.nornerix.microbanking.qr.aqrconfirmation;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.nornerix.microbanking.R;

public class QRConfirmationActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_q_r_confirmation);
    }
}
