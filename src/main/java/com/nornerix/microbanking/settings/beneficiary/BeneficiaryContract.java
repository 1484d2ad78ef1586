/*
 * Pairs the beneficiary list view with its presenter. The presenter offers loading all
 * beneficiaries and deleting one by id. Both view callbacks receive a whole list of
 * BeneficiaryDetail rather than a single change.
 */
package com.nornerix.microbanking.settings.beneficiary;

import com.nornerix.microbanking.base.BasePresenter;
import com.nornerix.microbanking.base.BaseView;
import com.nornerix.microbanking.model.BeneficiaryDetail;

import java.util.ArrayList;

/**
 * MVP contract of the beneficiary list.
 */
public interface BeneficiaryContract {

    interface View extends BaseView<Presenter> {

        void setUpBeneficiariesList(ArrayList<BeneficiaryDetail> beneficiaryDetails);

        void onBenificieriesDeleted(ArrayList<BeneficiaryDetail> beneficiaryDetails);
    }

    interface Presenter extends BasePresenter {

        void getBeneficiaries();

        void deleteBeneficiary(long id);
    }
}
