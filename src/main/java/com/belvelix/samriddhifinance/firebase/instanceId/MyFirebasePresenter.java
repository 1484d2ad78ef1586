/*
 * Forwards device token registration from the view to a MyFirebaseModel built from the given DAO
 * session and preferences.
 */
package com.belvelix.samriddhifinance.firebase.instanceId;

import com.nornerix.microbanking.model.DaoSession;
import com.nornerix.microbanking.persitance.TmkSharedPreferences;

public class MyFirebasePresenter implements MyFirebaseContract.Presenter {

    private MyFirebaseModel model;
    private MyFirebaseContract.View view;

    public MyFirebasePresenter(MyFirebaseContract.View view, DaoSession daoSession, TmkSharedPreferences tmkSharedPreferences ) {
        this.model = new MyFirebaseModel(daoSession, tmkSharedPreferences);
        this.view = view;
        // Hands itself to the view so that the view can call registerDeviceToken later.
        view.setPresenter(this);

    }



    @Override
    public void registerDeviceToken(String token) {
        model.registerToken(token);
    }

}
