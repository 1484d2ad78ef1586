/*
 * Hosts the settings screen: it sets up a toolbar titled "Mode Setting", puts an
 * AppSettingFragment in the frame container, and acts as that fragment's listener. When the
 * fragment reports a new language, the activity applies the locale and recreates itself so its
 * views are rebuilt. Back, from the device or the toolbar, finishes the activity.
 */
package com.nornerix.microbanking.settings;

import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import com.nornerix.microbanking.R;
import com.nornerix.microbanking.base.BaseActivity;
import com.nornerix.microbanking.persitance.TmkSharedPreferences;
import com.nornerix.microbanking.utility.LocaleUtils;

import java.util.Locale;

public class AppSettingActivity extends BaseActivity implements AppSettingFragment.AppSettingsInteractionListener {
    Toolbar toolbar;
    private TmkSharedPreferences tmkSharedPreferences;
    RadioButton rbEnglish, rbNepali;
    RadioButton rbInternet, rbSMS;
    RadioGroup radioGroupChannel, radioGroupLanguage;
    Switch sms, internet;



    TextView topBarText;
    RelativeLayout back;
    FrameLayout frameContainer;

    @Override
    public void onBackPressed() {
        // super is not called, so back always closes this activity directly.
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_app_setting);


        toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        TextView topBarText = toolbar.findViewById(R.id.toolbar_title);
        topBarText.setText("Mode Setting");
        getSupportActionBar().setDisplayShowTitleEnabled(false);

        frameContainer = findViewById(R.id.frameContainer);

        // This runs on each onCreate, including the one after recreate(), so the container gets a
        // new AppSettingFragment that reads the stored settings again.
        getSupportFragmentManager().beginTransaction().replace(frameContainer.getId(), new AppSettingFragment()).commit();


        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });
    }

    @Override
    public void onPointerCaptureChanged(boolean hasCapture) {
    }


    @Override
    public void onLanguageChanged(Locale locale) {
        // Both LocaleUtils calls run before recreate(), so the activity is rebuilt only after the
        // new locale has been handed to the application's configuration.
        LocaleUtils.setLocale(locale);
        LocaleUtils.updateConfig(this.getApplication(), getBaseContext().getResources().getConfiguration());
        recreate();
    }

}
