/*
 * Firebase instance-id service that sends each refreshed token through the presenter. onCreate
 * builds the presenter from the application's DAO session and a new shared preferences object.
 * onTokenRefresh fetches the current token, logs it and passes it on.
 */
package com.belvelix.samriddhifinance.firebase.instanceId;

import android.util.Log;

import com.google.firebase.iid.FirebaseInstanceId;
import com.google.firebase.iid.FirebaseInstanceIdService;
import com.nornerix.microbanking.MoboScanApplication;
import com.nornerix.microbanking.model.DaoSession;
import com.nornerix.microbanking.persitance.TmkSharedPreferences;

public class MyFirebaseService extends FirebaseInstanceIdService implements MyFirebaseContract.View{
    private static final String TAG = "DEVICE TOKEN";

    private MyFirebaseContract.Presenter presenter;


    @Override
    public void onCreate() {
        super.onCreate();

        DaoSession daoSession = ((MoboScanApplication) getApplication()).getDaoSession();
        TmkSharedPreferences tmkSharedPreferences = new TmkSharedPreferences(getApplicationContext());
        // The presenter constructor also calls setPresenter, so the field is set to the same
        // object twice.
        presenter = new MyFirebasePresenter(this, daoSession, tmkSharedPreferences);
    }

    @Override
    public void onTokenRefresh() {
        super.onTokenRefresh();

        String token = FirebaseInstanceId.getInstance().getToken();

        Log.i(TAG, token);
        // Relies on onCreate having set the presenter first.
        presenter.registerDeviceToken(token);
    }

    @Override
    public void setPresenter(MyFirebaseContract.Presenter presenter) {
        this.presenter = presenter;
    }

}
