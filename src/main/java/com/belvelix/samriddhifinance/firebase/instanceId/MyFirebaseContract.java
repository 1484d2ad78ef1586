/*
 * Pairs a presenter that registers device tokens with a view that holds the presenter.
 */
package com.belvelix.samriddhifinance.firebase.instanceId;

public interface MyFirebaseContract {

    interface Presenter {

        void registerDeviceToken(String token);
    }

    interface View {
        void setPresenter(Presenter presenter);
    }

}
