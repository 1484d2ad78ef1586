package com.nornerix.microbanking.topupAll;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;

import com.nornerix.microbanking.R;
import com.nornerix.microbanking.base.BaseActivity;
import com.nornerix.microbanking.model.ServiceDetail;

import org.parceler.Parcels;

import java.util.HashMap;
import java.util.Map;

/**
 * Hosts the payment screen of the service the services grid picked (extra "service", a Parceler
 * ServiceDetail), chosen by its uniqueIdentifier. Answers RESULT_OK so the home reloads the balance.
 */
public class TopUpActivity extends BaseActivity {

    /**
     * The screen of each service, by uniqueIdentifier.
     */
    public static final Map<String, ServiceScreen> SCREENS = new HashMap<>();
    static {
        SCREENS.put("tootle_topup", service -> com.nornerix.microbanking.topupAll.ride.tootle.TootleFragment.newInstance(service));
        SCREENS.put("pathao_topup", service -> com.nornerix.microbanking.topupAll.ride.pathao.PathaoFragment.getInstance(service));
    }

    ServiceDetail serviceDetail;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_top_up);
        serviceDetail = Parcels.unwrap(getIntent().getParcelableExtra("service"));
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setTitle(serviceDetail.getService());
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        setResult(RESULT_OK);

        if ("tootle_ride".equals(serviceDetail.getUniqueIdentifier())) {
            // the ride service has its own screen: it answers the home's request in this one's place
            startActivity(new android.content.Intent(this, com.nornerix.microbanking.topupAll.ride.TootleActivity.class)
                    .putExtras(getIntent()).addFlags(android.content.Intent.FLAG_ACTIVITY_FORWARD_RESULT));
            finish();
            return;
        }
        if ("airlines".equals(serviceDetail.getUniqueIdentifier())) {
            // the airline service's screens live in their own host, which answers in this one's place
            startActivity(new android.content.Intent(this, com.nornerix.microbanking.airlines.AirlinesActivity.class)
                    .putExtras(getIntent()).addFlags(android.content.Intent.FLAG_ACTIVITY_FORWARD_RESULT));
            finish();
            return;
        }
        ServiceScreen screen = SCREENS.get(serviceDetail.getUniqueIdentifier());
        if (screen == null) {
            ((TextView) findViewById(R.id.tvNoScreen)).setText(getString(R.string.topup_unavailable, serviceDetail.getService()));
            findViewById(R.id.tvNoScreen).setVisibility(View.VISIBLE);
        } else if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .replace(R.id.frameTopUpContainer, screen.create(serviceDetail)).commitNow();
        }
    }

    public interface ServiceScreen {
        Fragment create(ServiceDetail serviceDetail);
    }
}
