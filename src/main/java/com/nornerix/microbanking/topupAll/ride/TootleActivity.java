/*
 * Hosts the Tootle ride top-up screen. It sets up a toolbar titled "Tootle" whose up arrow closes
 * the activity, then places a TootleFragment in the frame container. The fragment gets the
 * ServiceDetail unwrapped from the launching intent's "service" extra.
 */
package com.nornerix.microbanking.topupAll.ride;

import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.nornerix.microbanking.R;
import com.nornerix.microbanking.base.BaseActivity;
import com.nornerix.microbanking.databinding.ActivityRideBinding;
import com.nornerix.microbanking.topupAll.ride.tootleDetails.TootleFragment;

import org.parceler.Parcels;

public class TootleActivity extends BaseActivity {
    ActivityRideBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityRideBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        setSupportActionBar(binding.toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle("Tootle");
        binding.toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // The extra must be a Parceler-wrapped ServiceDetail under the key "service". replace
        // removes any fragment already in the container, including one restored after recreation,
        // before adding the new one.
        getSupportFragmentManager().beginTransaction().replace(binding.frameTopUpContainer.getId(), TootleFragment.getInstance(Parcels.unwrap(getIntent().getParcelableExtra("service")))).commit();
    }
}
