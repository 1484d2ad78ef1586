package com.nornerix.microbanking.bankingTab.fundTransfer;

import com.nornerix.microbanking.balanceLimit.LimitDetails;
import com.nornerix.microbanking.base.BasePresenter;
import com.nornerix.microbanking.base.BaseView;
import com.nornerix.microbanking.model.AccountDetail;
import com.nornerix.microbanking.model.BeneficiaryDetail;
import com.nornerix.microbanking.model.connectIps.BranchListDetail;
import com.nornerix.microbanking.utility.Constant;
import com.nornerix.microbanking.validation.ValidationDetail;

import java.util.ArrayList;

/**
 * The contract of the fund transfer screens (the QR screen implements its View): the customer's accounts, the
 * limits of an account, and the form's check.
 */
public class FundTransferContract {

    public interface View extends BaseView<Presenter> {

        void setUpBeneficiaries(ArrayList<BeneficiaryDetail> beneficiaryDetails);

        void setUpAccounts(ArrayList<AccountDetail> accountDetails);

        void showSuccessMsg(String message);

        void setUpBranch(ArrayList<BranchListDetail> branchListDetails);

        void onBranchListFetchedFaied();

        boolean isValid();

        void setAccountValidation(ValidationDetail validationDetail);

        void showBalaceLimitDialog(LimitDetails limitDetail);
    }

    public interface Presenter extends BasePresenter {

        /**
         * Answers through View.setUpAccounts.
         */
        void getAccounts();

        /**
         * The limits of the account under the given profile; answers through View.showBalaceLimitDialog.
         */
        void getBalanceInfo(Constant.profileType profileType, String accountNumber);

        /**
         * Delegates to the view's isValid.
         */
        boolean isValid();
    }
}
