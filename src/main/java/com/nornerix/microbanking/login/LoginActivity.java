package com.nornerix.microbanking.login;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import androidx.appcompat.app.AppCompatActivity;

import com.nornerix.microbanking.MoboScanApplication;
import com.nornerix.microbanking.R;
import com.nornerix.microbanking.main.MainActivity;
import com.nornerix.microbanking.persitance.TmkSharedPreferences;
import com.nornerix.microbanking.utility.CustomProgressDialogFragment;
import com.nornerix.microbanking.utility.Utility;

/**
 * The launcher, and the lock screen (BaseActivity.showLockScreen): mobile number and mPIN, both
 * required; a good login opens the home on a fresh task, a refused one shows the server's message.
 */
public class LoginActivity extends AppCompatActivity implements LoginModel.LoginCallBack {

    EditText etMobileNumber, etMpin;
    LoginModel loginModel;
    CustomProgressDialogFragment progressDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
        etMobileNumber = findViewById(R.id.etMobileNumber);
        etMpin = findViewById(R.id.etMpin);
        loginModel = new LoginModel(((MoboScanApplication) getApplication()).getDaoSession(), new TmkSharedPreferences(this));
    }

    public void onLoginClicked(View view) {
        String mobileNumber = etMobileNumber.getText().toString().trim();
        String mPin = etMpin.getText().toString().trim();
        if (TextUtils.isEmpty(mobileNumber)) {
            etMobileNumber.setError(getString(R.string.login_mobile_empty));
            return;
        }
        if (TextUtils.isEmpty(mPin)) {
            etMpin.setError(getString(R.string.login_mpin_empty));
            return;
        }
        progressDialog = Utility.showCustomDialog(this);
        loginModel.login(mobileNumber, mPin, this);
    }

    @Override
    public void loginSuccess() {
        hideProgress();
        Intent intent = new Intent(this, MainActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
        finish();
    }

    @Override
    public void loginFailed(String message) {
        hideProgress();
        etMpin.setText("");
        Utility.showInfoDialog(this, getString(R.string.login_failed), message);
    }

    private void hideProgress() {
        if (progressDialog != null) {
            progressDialog.dismissAllowingStateLoss();
            progressDialog = null;
        }
    }
}
