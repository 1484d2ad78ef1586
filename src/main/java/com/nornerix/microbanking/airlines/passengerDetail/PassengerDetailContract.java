/*
 * Declares the passenger details screen's contract: the presenter loads the user's details and
 * hands them to the view through setUpUserDetails.
 */
package com.nornerix.microbanking.airlines.passengerDetail;

import com.nornerix.microbanking.base.BasePresenter;
import com.nornerix.microbanking.base.BaseView;
import com.nornerix.microbanking.profile.model.Details;

/**
 * Pairs the passenger details screen with its presenter.
 */
public interface PassengerDetailContract {

    interface View extends BaseView<Presenter> {
        void setUpUserDetails(Details details);
    }

    interface Presenter extends BasePresenter {
        void getUsetDetails();
    }
}
