package com.nornerix.microbanking.settings.changePin;

import com.nornerix.microbanking.base.BasePresenter;
import com.nornerix.microbanking.base.BaseView;

/**
 * MVP contract of the change-PIN screen.
 */
public interface ChangePinContract {

    interface View extends BaseView<Presenter> {

        void showSuccessMsg(String msg);

        /** Sets the field errors and answers whether all three PINs may be sent. */
        boolean isValid();
    }

    interface Presenter extends BasePresenter {

        void changePin(String oldPin, String newPin, String confirmPin);

        boolean isValid();
    }
}
