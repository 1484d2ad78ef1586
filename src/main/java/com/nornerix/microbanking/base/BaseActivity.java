package com.nornerix.microbanking.base;

import android.content.Intent;
import android.os.Bundle;
import android.os.SystemClock;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;

import com.nornerix.microbanking.R;

import com.nornerix.microbanking.persitance.TmkSharedPreferences;

/**
 * Base of the app's screens. When the app comes back after being away longer than
 * LOCK_TIMEOUT_MS, the lock (login) screen is shown, except while the screen waits for a result
 * it asked for (permission, picker, scanner), which setGettingResult marks.
 */
public class BaseActivity extends AppCompatActivity {

    static final String LOGIN_ACTIVITY = "com.nornerix.microbanking.login.LoginActivity";
    static final long LOCK_TIMEOUT_MS = 5 * 60 * 1000;

    private boolean gettingResult;
    private long stoppedAt;

    public void setGettingResult(boolean gettingResult) {
        this.gettingResult = gettingResult;
    }

    @Override
    protected void onStop() {
        super.onStop();
        stoppedAt = gettingResult ? 0 : SystemClock.elapsedRealtime();
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        if (stoppedAt != 0 && SystemClock.elapsedRealtime() - stoppedAt > LOCK_TIMEOUT_MS) {
            showLockScreen(getClass().getSimpleName());
        }
        stoppedAt = 0;
    }

    /**
     * Shows fragment in activity_app_setting's container under a toolbar with the given title and
     * an up arrow that goes back; a recreated screen keeps the fragment it restored.
     */
    protected void hostFragment(String title, Fragment fragment, Bundle savedInstanceState) {
        setContentView(R.layout.activity_app_setting);
        setUpToolbar(title);
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction().replace(R.id.frameContainer, fragment).commit();
        }
    }

    /** Puts the layout's toolbar up with the given title and an up arrow that goes back. */
    protected void setUpToolbar(String title) {
        Toolbar toolbar = findViewById(R.id.toolbar);
        TextView header = toolbar.findViewById(R.id.toolbar_title);
        header.setText(title);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });
    }

    /**
     * Ends the session on this device and opens the login screen in a fresh task; caller names
     * the screen that asked.
     */
    public void showLockScreen(String caller) {
        new TmkSharedPreferences(this).setTokenExpired(true);
        Intent intent = new Intent().setClassName(this, LOGIN_ACTIVITY);
        intent.putExtra("caller", caller);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
        finish();
    }
}
