/*
 * Runs a two-stage ride top-up (or insurance) payment screen. In the first stage the user enters a
 * number, which isValid checks before the presenter looks it up. The presenter's answer arrives in
 * setUpTootleDetail, which sets isPackagesReceived, shows the customer details and an amount
 * field, and installs a Confirm step that shows a summary. The same proceed button then becomes
 * "Pay": it asks for fingerprint or PIN and passes tootleDetail, the amount and selectedAccount to
 * the presenter. showTootleSuccess then opens a response dialog and rebuilds the
 * recent-transactions list. Results come back to the fragment through the
 * InsurancePaymentContract.View callbacks.
 */
package com.nornerix.microbanking.topupAll.ride.tootle;

import android.app.Activity;
import android.content.DialogInterface;
import android.net.Uri;
import android.os.Bundle;
import android.os.Parcelable;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;

import com.afollestad.materialdialogs.MaterialDialog;
import com.google.android.material.snackbar.Snackbar;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.nornerix.microbanking.MoboScanApplication;
import com.nornerix.microbanking.R;
import com.nornerix.microbanking.base.BaseActivity;
import com.nornerix.microbanking.cashback.CashBackFragment;
import com.nornerix.microbanking.cashback.model.CashBackParam;
import com.nornerix.microbanking.databinding.FragmentTootlePaymentBinding;
import com.nornerix.microbanking.message_dialogs.EnterPinDialogFragment;
import com.nornerix.microbanking.message_dialogs.FingerPrintDialogFragment;
import com.nornerix.microbanking.model.AccountDetail;
import com.nornerix.microbanking.model.DaoSession;
import com.nornerix.microbanking.model.ServiceDetail;
import com.nornerix.microbanking.model.airlines.topup.CashbackResponse;
import com.nornerix.microbanking.network.NetworkUtil;
import com.nornerix.microbanking.persitance.TmkSharedPreferences;
import com.nornerix.microbanking.recentTransaction.RecentTransactionFragment;
import com.nornerix.microbanking.recentTransaction.pojo.RecentTransactionDatas;
import com.nornerix.microbanking.recentTransaction.pojo.RecentTransactionDetails;
import com.nornerix.microbanking.reminder.SetReminderFragment;
import com.nornerix.microbanking.response.ResponsesFragment;
import com.nornerix.microbanking.response.pojo.CommonResponseDetails;
import com.nornerix.microbanking.savepayments.SavePaymentFragment;
import com.nornerix.microbanking.savepayments.model.SavePaymentDetails;
import com.nornerix.microbanking.savepayments.pojo.getPayment.GetPaymentDetails;
import com.nornerix.microbanking.topupAll.TopUpFragment;
import com.nornerix.microbanking.topupAll.insurancePay.InsurancePayResponse;
import com.nornerix.microbanking.topupAll.insurancePay.paymentDetails.InsurancePolicyDetails;
import com.nornerix.microbanking.topupAll.insurancePay.paymentDetails.mvp.InsurancePaymentContract;
import com.nornerix.microbanking.topupAll.insurancePay.paymentDetails.mvp.InsurancePaymentPresenter;
import com.nornerix.microbanking.topupAll.insurancePay.tootleClass.TootleDetails;
import com.nornerix.microbanking.topupAll.insurancePay.tootleClass.TootlePayment;
import com.nornerix.microbanking.topupAll.mobiletopup.model.RemimderModel;
import com.nornerix.microbanking.transactiondetails.model.DownloadPdfResponseModel;
import com.nornerix.microbanking.utility.CustomProgressDialogFragment;
import com.nornerix.microbanking.utility.Utility;
import com.sothree.slidinguppanel.SlidingUpPanelLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;
import org.parceler.Parcels;

/**
 * Acts as the presenter's view, as the selection listener for both account spinners, and as the
 * receiver of taps on recent transactions. Each role writes into the shared fields below.
 */
public class TootleFragment extends Fragment implements InsurancePaymentContract.View, AdapterView.OnItemSelectedListener, RecentTransactionFragment.OnSelectedListener {

    /**
     * Set in onCreateView; every click handler and presenter callback reaches its widgets through
     * this binding, so none of them may run before the view is inflated.
     */
    FragmentTootlePaymentBinding binding;
    private ServiceDetail serviceDetail;
    private TmkSharedPreferences preferences;
    private DaoSession daoSession;
    private static final String SERVICE_DETAIL = "service_detail";
    private InsurancePaymentContract.Presenter presenter;
    private String policyNumber;
    /**
     * selectedAccount is the only account read when paying. Both spinners write it;
     * selectedAccountNew is not assigned in this class.
     */
    private AccountDetail selectedAccount, selectedAccountNew;
    RecentTransactionFragment recentTransactionFragment;
    Map<Long, String> accountMap = new LinkedHashMap<>();
    Map<Long, AccountDetail> accountDetailMap = new LinkedHashMap<>();
    private final List<AccountDetail> accountDetails = new ArrayList<>();
    /**
     * Chooses what the proceed button does: false means look up the entered number, true means
     * check the amount and authorize payment. Only setUpTootleDetail sets it to true.
     */
    private boolean isPackagesReceived = false;
    private final String amount = "0";
    private CustomProgressDialogFragment progressDialog;
    /**
     * Passed unchanged to insurancePay; nothing in this class reassigns it from "0".
     */
    private String totalPremium = "0";
    private HashMap<String, String> hashResponse;
    /**
     * Filled by setUpTootleDetail. Both authorization callbacks dereference it on the ride branch,
     * so they can pay only after the lookup has succeeded.
     */
    private TootleDetails tootleDetail;
    /**
     * Becomes true on the first valid Confirm tap and is not reset here. After that, Cancel
     * returns to the amount editor instead of closing the activity.
     */
    Boolean isCancelConfirm = false;


    /**
     * Wraps the ServiceDetail with Parceler under SERVICE_DETAIL; onCreate and onViewCreated
     * unwrap it from the same key.
     */
    public static TootleFragment newInstance(ServiceDetail serviceDetail) {
        TootleFragment fragment = new TootleFragment();
        Bundle args = new Bundle();
        args.putParcelable(SERVICE_DETAIL, Parcels.wrap(serviceDetail));
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle mArgs = getArguments();
        if (mArgs != null) {
            Parcelable parcelable = mArgs.getParcelable(SERVICE_DETAIL);
            serviceDetail = Parcels.unwrap(parcelable);
        }
        // Takes the DaoSession held by the application object and hands that one shared session to
        // the presenter.
        daoSession = (((MoboScanApplication) getContext().getApplicationContext()).getDaoSession());
        preferences = new TmkSharedPreferences(getContext());
        // The presenter is built with this fragment but not kept here. The presenter field is
        // assigned only through setPresenter, which has to run before onViewCreated calls
        // presenter.initViews().
        new InsurancePaymentPresenter(this, daoSession, preferences, getContext());
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_tootle_payment, container, false);
        View rootView = binding.getRoot();


        // Only the inquiry layout is forced here. When details were already received, the parts
        // keep their layout defaults and the visibility that setUpTootleDetail set.
        if (!isPackagesReceived) {
            binding.inqueryPart.setVisibility(View.VISIBLE);
            binding.layoutBottom.setVisibility(View.VISIBLE);
            binding.detailsPart.setVisibility(View.GONE);
        }

        // Places the saved-payments picker in its container; choosing an entry fills the number
        // field through plotPaymentDetails.
        replaceFragment(serviceDetail);

        binding.etPolicyNumber.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Clears any error that isValid put on the field as soon as the user edits the
                // number.
                binding.tilPolicyNo.setError(null);
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        binding.lvSetReminder.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                RemimderModel remimderModel = new RemimderModel();
                // The reminder title is the service name with a suffix; a service called "Ride"
                // gives "Ride Payment Reminder". The service id and unique identifier go along
                // with it.
                remimderModel.setService(serviceDetail.getService() + " Payment Reminder");
                remimderModel.setUniqueIdentifier(serviceDetail.getUniqueIdentifier());
                remimderModel.setService_id(serviceDetail.getId());
                SetReminderFragment setReminderFragment = SetReminderFragment.newInstance(new Gson().toJson(remimderModel));
                setReminderFragment.setonSetReminderListener(new SetReminderFragment.onSetReminderListener() {
                    @Override
                    public void onSubmitClick() {
                        // Submit and cancel both just close the reminder dialog; this fragment
                        // keeps no result from it.
                        setReminderFragment.dismissAllowingStateLoss();
                    }

                    @Override
                    public void onCancelClick() {
                        setReminderFragment.dismissAllowingStateLoss();
                    }
                });
                setReminderFragment.show(getChildFragmentManager(), "");
            }
        });
        // The type spinner is shown only for the "tootle_topup" service, because only that lookup
        // sends the selected type to getTootleDetails.
        if (serviceDetail.getUniqueIdentifier().equals("tootle_topup")) {
            rootView.findViewById(R.id.select_type_tootle).setVisibility(View.VISIBLE);
        }

        binding.btnproceed.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // After details arrive, isValid always returns true, so in that stage only the
                // amount check below gates payment.
                if (presenter.isValid()) {
                    // Hides the recent-transactions list once the user proceeds past the inquiry.
                    binding.frameContainer.setVisibility(View.GONE);
                    if (!isPackagesReceived) {
                        if (serviceDetail.getUniqueIdentifier().equals("tootle_topup")) {
                            // The ride service sends the identifier, the entered number and the
                            // selected type to the presenter; other services send only the number
                            // and the identifier as a policy lookup.
                            presenter.getTootleDetails(serviceDetail.getUniqueIdentifier(), binding.etPolicyNumber.getText().toString(), binding.spinnerTypeStatus.getSelectedItem().toString());
                        } else
                            presenter.getInsurancePolicy(binding.etPolicyNumber.getText().toString(), serviceDetail.getUniqueIdentifier());
                    } else {

                        if (serviceDetail.getUniqueIdentifier().equals("tootle_topup")) {
                            if (TextUtils.isEmpty(binding.etAmount.getText())) {
                                showSnackBarMessage("Amount Should not be empty");
                                return;
                            } else if (Integer.parseInt(binding.etAmount.getText().toString()) < 50) {
                                showSnackBarMessage("Amount should be greater than 50");
                                return;
                            }
                        }

                        // When fingerprint payments are turned on in preferences, the fingerprint
                        // dialog is offered first. Otherwise the fingerprint-dialog flag is stored
                        // as true and the PIN dialog opens directly.
                        if (preferences.getFingerPrintPaymentEnableClicked()) {
                            showUsePinOrFingerprint(getActivity());
                        } else {
                            preferences.setFingerPrintDialog(true);
                            showEnterPinDialog(getActivity());
                        }
                    }
                }

            }

        });

        binding.btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Before any Confirm, Cancel closes the hosting activity. After Confirm, it hides
                // the summary and both buttons and shows the amount editor again.
                if (!isCancelConfirm) {
                    getActivity().finish();
                } else {
                    binding.editPart.setVisibility(View.VISIBLE);
                    binding.paymentPart.setVisibility(View.GONE);
                    binding.btnproceed.setVisibility(View.GONE);
                    binding.btnCancel.setVisibility(View.GONE);
                }

            }
        });


        binding.imageButtonShowInstructions.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Utility.showInfoDialog(getContext(), getString(R.string.instruction), serviceDetail.getInstructions())
                        .show();
            }
        });

        binding.cbFavourite.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The checkbox has already changed its state when the click arrives, so the new
                // state is what the presenter stores.
                boolean isFavourite = binding.cbFavourite.isChecked();
                presenter.setFavourite(serviceDetail, isFavourite);
            }
        });

        binding.etAmount.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence s, int i, int i1, int i2) {
                // Each edit replaces the cashback child fragment with one built from the full
                // current text. Typing "150" creates three fragments in turn, for "1", "15" and
                // "150", and only the last one stays.
                replaceFragment(s.toString(), serviceDetail.getId());

            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });

        // Adds the recent-transactions list before the view is returned, so it shows during the
        // inquiry stage.
        fetchRecentTransaction();
        recentTransactionFragment.onItemSelectedListener(this);

        return rootView;

    }


    /**
     * Loads the saved-payments picker for this service's category. The other replaceFragment
     * overload, with amount and id, loads the cashback fragment instead.
     */
    private void replaceFragment(ServiceDetail serviceDetail) {
        SavePaymentDetails savePaymentData = new SavePaymentDetails();
        savePaymentData.setCategoryId(serviceDetail.getCategoryId());
        // The same "SERVICE" info type is used for recent transactions and for the response
        // details, so all three work on the same kind of record.
        savePaymentData.setServiceInfoType("SERVICE");


        SavePaymentFragment savePaymentFragment = SavePaymentFragment.newInstance(new Gson().toJson(savePaymentData));


        savePaymentFragment.setOnSetSaveFragmentListener(new SavePaymentFragment.OnSetSaveFragmentListener() {
            @Override
            public void setPaymentDetails(GetPaymentDetails getPaymentDetails) {
                plotPaymentDetails(getPaymentDetails);
            }
        });

        // replace() swaps out any picker already in the container, so calling this again does not
        // stack pickers.
        getChildFragmentManager().beginTransaction()
                .replace(R.id.savePaymentContainer, savePaymentFragment).commit();
    }


    private void plotPaymentDetails(GetPaymentDetails getPaymentDetails) {
        // Copies the saved payment's destination into the number field, then collapses the sliding
        // panel so the form can be seen again.
        binding.etPolicyNumber.setText(getPaymentDetails.getData().getServiceTo());
        binding.slidingLayout.setPanelState(SlidingUpPanelLayout.PanelState.COLLAPSED);

    }

    /**
     * Rebuilds the recent-transactions list. Any earlier instance is removed by its
     * "recentTransaction" tag first, so refreshing after a payment does not leave two lists.
     * commitAllowingStateLoss lets this run from network callbacks even after state has been
     * saved.
     */
    private void fetchRecentTransaction() {
        if (recentTransactionFragment != null)
            getChildFragmentManager().beginTransaction().remove(getChildFragmentManager().findFragmentByTag("recentTransaction")).commitAllowingStateLoss();
        recentTransactionFragment = RecentTransactionFragment.newInstance(new RecentTransactionDatas(serviceDetail.getId(), "SERVICE", true, false, 0l));
        // Taps on list rows come back to onItemSelected(RecentTransactionDetails) on this
        // fragment.
        recentTransactionFragment.onItemSelectedListener(this);
        getChildFragmentManager().beginTransaction().add(binding.frameContainer.getId(), recentTransactionFragment, "recentTransaction").commitAllowingStateLoss();
    }

    private void showSnackBarMessage(String errMsg) {
        // Anchored to rootLayout and shown for Snackbar.LENGTH_LONG; all validation and failure
        // messages in this class go through here.
        Snackbar snackbar = Snackbar.make(binding.rootLayout, errMsg, Snackbar.LENGTH_LONG);
        snackbar.show();
    }

    private void replaceFragment(String amount, long associatedId) {

        // The cashback lookup is keyed by the service id and the amount text as typed, which may
        // be empty while the user clears the field.
        CashBackFragment cashBackFragment = CashBackFragment.newInstance(new CashBackParam(associatedId, amount));

        cashBackFragment.setListener(new CashBackFragment.onCashBackListener() {
            @Override
            public void show(CashbackResponse cashBackResponse) {
                // The cashback container is visible only while the child fragment reports a
                // cashback to show; hide() collapses it again.
                binding.cashContainer.setVisibility(View.VISIBLE);
            }

            @Override
            public void hide() {
                binding.cashContainer.setVisibility(View.GONE);
            }
        });

        getChildFragmentManager().beginTransaction()
                .replace(R.id.cashContainer, cashBackFragment).commit();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Reads the arguments again in the same way as onCreate, so serviceDetail is set even if
        // this step runs on a new instance.
        Bundle mArgs = getArguments();
        if (mArgs != null) {
            Parcelable parcelable = mArgs.getParcelable(SERVICE_DETAIL);
            serviceDetail = Parcels.unwrap(parcelable);
        }
        // Fills labels and the icon first, then asks for accounts, which come back through
        // setUpAccounts.
        presenter.initViews();
        presenter.getAccounts();
    }

    //new tootle object
    public JsonObject makeTootleObject(String prod_iden, String mobile) {
        // Builds the request body with org.json and then re-parses its text into a Gson
        // JsonObject, the type the presenter accepts. For ("P1", "N1") the result is
        // {"product_identity":"P1","mobile_number":"N1"}.
        JsonObject object = new JsonObject();
        JSONObject mainObject = new JSONObject();

        try {
            mainObject.put("product_identity", prod_iden);
            mainObject.put("mobile_number", mobile);


        } catch (JSONException e) {
            // If a put fails, the error is only printed, and parsing continues with whatever
            // fields were already added.
            e.printStackTrace();
        }
        JsonParser parser = new JsonParser();
        object = (JsonObject) parser.parse(mainObject.toString());

        return object;

    }

    /**
     * Opens the fingerprint dialog. A success pays at once, a failure shows its message, and
     * choosing the PIN option switches to the PIN dialog.
     */
    public void showUsePinOrFingerprint(final Activity activity) {
        final FingerPrintDialogFragment fingerPrintDialogFragment = FingerPrintDialogFragment.newInstance("");
        fingerPrintDialogFragment.setOnFingerPrintListener(new FingerPrintDialogFragment.OnFingerPrintListener() {
            @Override
            public void onPinAccessSuccess(String mPin) {
                fingerPrintDialogFragment.dismissAllowingStateLoss();

                // The ride branch builds its request from the looked-up product identity and
                // number. The insurance branch instead sends the policy number, account, premium,
                // PIN and hashResponse.
                if (serviceDetail.getUniqueIdentifier().equals("tootle_topup")) {
                    binding.spinnerAccountNew.setSelected(true);
                    JsonObject jsonObject = makeTootleObject(tootleDetail.getDetails().getProduct_identity(), tootleDetail.getDetails().getNumber());
                    presenter.TootlePayFinal(serviceDetail.getUniqueIdentifier(), binding.etAmount.getText().toString(), selectedAccount.getAccountNumber(), jsonObject);
                } else
                    presenter.insurancePay(binding.etPolicyNumber.getText().toString(), serviceDetail, selectedAccount, totalPremium, mPin, hashResponse);
            }

            @Override
            public void onPinAccessFaild(String message) {
                fingerPrintDialogFragment.dismissAllowingStateLoss();
                showSnackBarMessage(message);
            }

            @Override
            public void onUsemPin() {
                // Dismisses the fingerprint dialog before opening the PIN dialog, so only one of
                // the two is shown at a time.
                fingerPrintDialogFragment.dismissAllowingStateLoss();
                showEnterPinDialog(getActivity());
            }
        });
        fingerPrintDialogFragment.show(getChildFragmentManager(), "");
    }


    private void showEnterPinDialog(final Activity activity) {
        final EnterPinDialogFragment enterPinDialogFragment = EnterPinDialogFragment.newInstance();
        enterPinDialogFragment.setOnPinEnterSuccessListener(new EnterPinDialogFragment.OnPinEnterSuccessListener() {
            @Override
            public void onPinFetched(String mPin) {

                // The entered PIN is compared with the stored mpin, ignoring case. When they
                // differ, the dialog stays open and no payment request is sent.
                if (mPin.equalsIgnoreCase(preferences.getMpin())) {
                    enterPinDialogFragment.dismissAllowingStateLoss();
                    // Follows the same split as the fingerprint success path, so either method of
                    // authorization ends in the same presenter calls.
                    if (serviceDetail.getUniqueIdentifier().equals("tootle_topup")) {
                        JsonObject jsonObject = makeTootleObject(tootleDetail.getDetails().getProduct_identity(), tootleDetail.getDetails().getNumber());
                        presenter.TootlePayFinal(serviceDetail.getUniqueIdentifier(), binding.etAmount.getText().toString(), selectedAccount.getAccountNumber(), jsonObject);
                    } else
                        presenter.insurancePay(binding.etPolicyNumber.getText().toString(), serviceDetail, selectedAccount, totalPremium, mPin, hashResponse);

                }


            }

            @Override
            public void onCancelClicked() {
                // Closing the PIN dialog only dismisses it; the summary and the Pay button stay on
                // screen.
                enterPinDialogFragment.dismissAllowingStateLoss();
            }
        });
        enterPinDialogFragment.show(getChildFragmentManager(), "");
    }

    @Override
    public void setUpAccounts(ArrayList<AccountDetail> accountDetails) {
        // Rebuilds the account list, dropping accounts whose mode is "loan" (any case). Both
        // spinners share one adapter over this list, so a position from either spinner indexes the
        // same entry.
        this.accountDetails.clear();
        for (AccountDetail accountDetail : accountDetails) {
            if (!accountDetail.getAccountMode().equalsIgnoreCase("loan")) {
                this.accountDetails.add(accountDetail);
            }
        }
        TopUpFragment.AccountSpinnerAdapter accountSpinnerAdapter = new TopUpFragment.AccountSpinnerAdapter(getContext(), this.accountDetails);
        binding.spinnerAccount.setOnItemSelectedListener(this);
        binding.spinnerAccount.setAdapter(accountSpinnerAdapter);
        binding.spinnerAccountNew.setAdapter(accountSpinnerAdapter);
        binding.spinnerAccountNew.setOnItemSelectedListener(this);
    }

    /**
     * Policy lookups get no handling in this fragment; only the ride lookup result is displayed.
     */
    @Override
    public void setUpInsurancuPolicy(InsurancePolicyDetails packageDetail) {

    }

    @Override
    public void setUpTootleDetail(TootleDetails tootleDetail) {
        // From here on, proceed means pay rather than look up, and tootleDetail is available to
        // the authorization callbacks.
        isPackagesReceived = true;
        this.tootleDetail = tootleDetail;
        binding.inqueryPart.setVisibility(View.GONE);
        binding.detailsPart.setVisibility(View.VISIBLE);
        binding.tootlePart.setVisibility(View.VISIBLE);
        // Shows the amount editor and hides the Pay/Cancel pair until the user confirms.
        binding.editPart.setVisibility(View.VISIBLE);
        binding.paymentPart.setVisibility(View.GONE);
        binding.btnproceed.setVisibility(View.GONE);
        binding.btnCancel.setVisibility(View.GONE);


        binding.ivTitle1.setText(String.format(getString(R.string.hello_1_s), serviceDetail.getService()));
        // Displays the number and name the lookup returned, so the user can check the recipient
        // before entering an amount.
        binding.tvmobilenumber.setText(tootleDetail.getDetails().getNumber());
        binding.tvcustomerName.setText(tootleDetail.getDetails().getName());


        // The listener is set again on each lookup result, replacing the previous one.
        binding.btnConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (isValidConfirm()) {
                    // The flag is set before the amount checks. A Confirm rejected for its amount
                    // still switches Cancel to returning to the editor.
                    isCancelConfirm = true;
                    if (TextUtils.isEmpty(binding.etAmount.getText())) {
                        showSnackBarMessage("Amount Should not be empty");
                        return;
                    } else if (Integer.parseInt(binding.etAmount.getText().toString()) < 50) {
                        showSnackBarMessage("Amount should be greater than 50");
                        return;
                    }
                    binding.editPart.setVisibility(View.GONE);
                    binding.paymentPart.setVisibility(View.VISIBLE);
                    // The summary shows selectedAccount's main code; isValidConfirm has made sure
                    // an account is selected.
                    binding.tvAccountnumber.setText(selectedAccount.getMaincode());
                    binding.tvAmount.setText(binding.etAmount.getText().toString());
                    binding.btnproceed.setVisibility(View.VISIBLE);
                    // The proceed button is reused as "Pay". With isPackagesReceived true, its
                    // click checks the amount again and then asks for authorization.
                    binding.btnproceed.setText("Pay");
                    binding.btnCancel.setVisibility(View.VISIBLE);
                }

            }
        });

    }

    /**
     * Used only by the Confirm button; it checks the account, and the amount is checked afterwards
     * in the click handler.
     */
    private boolean isValidConfirm() {
        // The spinner is empty when the customer has only loan accounts.
        if (selectedAccount == null) {
            showSnackBarMessage("Please Select Account");
            return false;
        }
        return true;
    }



    @Override
    public void showTootleSuccess(final TootlePayment tootleSuccess) {
        // Rebuilds the recent-transactions list so the new payment can appear in it.
        fetchRecentTransaction();

        final CommonResponseDetails commonResponseDetails = new CommonResponseDetails();
        commonResponseDetails.setMessage(tootleSuccess.getMessage());
        commonResponseDetails.setStatus(tootleSuccess.getStatus());
        // The amount shown in the receipt is read from the field at this moment, not taken from
        // the payment response.
        commonResponseDetails.setmAmount(binding.etAmount.getText().toString());
        commonResponseDetails.setAssociatedId(serviceDetail.getId());
        commonResponseDetails.setServiceInfoType("SERVICE");
        commonResponseDetails.setServiceTo(tootleSuccess.getServiceTo());
        commonResponseDetails.setTransactionIdentifier(tootleSuccess.getTransactionIdentifier());
        // The icon address is built the same way as in initViews: BASE_URL, then
        // "mbank/serviceIcon/", then the icon name.
        commonResponseDetails.setServiceIcon(Uri.parse(NetworkUtil.BASE_URL + "mbank/serviceIcon/" + serviceDetail.getIcon()));
        commonResponseDetails.setServiceName(serviceDetail.getService());

        ResponsesFragment responseFragment = ResponsesFragment.getInstance(commonResponseDetails);
        // The receipt opens as a dialog over this fragment under the tag "RESPONSE".
        responseFragment.show(getChildFragmentManager(), "RESPONSE");
    }

    @Override
    public void showSuccess(InsurancePayResponse insurancePayResponse) {

    }

    @Override
    public void onShowSucessPdf(DownloadPdfResponseModel object) {

    }

    @Override
    public boolean isValid() {
        // The number is checked only in the inquiry stage; once details have arrived this returns
        // true.
        boolean isValid = true;
        if (!isPackagesReceived) {
            policyNumber = binding.etPolicyNumber.getText().toString();
            if (TextUtils.isEmpty(policyNumber)) {
                // An empty number gets an error naming the service's label, or "policy number"
                // when the service has no label.
                if (serviceDetail.getLabelName() != null && !TextUtils.isEmpty(serviceDetail.getLabelName())) {
                    binding.tilPolicyNo.setError(serviceDetail.getLabelName() + " must not be empty");
                } else {
                    binding.tilPolicyNo.setError("policy number must not be empty");
                }
                isValid = false;
            } else if (serviceDetail.getLabelMaxLength() != null && serviceDetail.getLabelMinLength() != null) {
                // The bounds are applied only when both are present, and they are compared as
                // numbers. With min 10 and max 10, a 9-character entry gets "… must be at least 10
                // and maximum 10 characters long".
                if (Double.valueOf(serviceDetail.getLabelMaxLength()) < policyNumber.length() || Double.valueOf(serviceDetail.getLabelMinLength()) > policyNumber.length()) {
                    binding.tilPolicyNo.setError(String.format(serviceDetail.getLabelName() + " must be at least %1$s and maximum %2$s characters long", serviceDetail.getLabelMinLength(),
                            serviceDetail.getLabelMaxLength()));
                    isValid = false;
                }
            }

        }
        return isValid;
    }

    @Override
    public void setPresenter(InsurancePaymentContract.Presenter presenter) {
        // The only place the presenter field is assigned.
        this.presenter = presenter;
    }

    @Override
    public void showProgress(String title, String msg) {
        try {
            // The first call creates and shows the dialog through Utility. Later calls show the
            // same instance again. Any exception, for example when the fragment is no longer
            // attached, is printed and ignored.
            if (progressDialog == null)
                progressDialog = Utility.showCustomDialog((AppCompatActivity) getActivity());
            else
                progressDialog.show(getChildFragmentManager(), "");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void hideProgress() {
        try {
            // Dismisses but keeps the instance, so the next showProgress reuses it.
            if (progressDialog != null)
                progressDialog.dismiss();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void showErrorMsg(String title, String errMsg) {
        // Errors from the presenter are shown as an info dialog with the presenter's title and
        // text.
        Utility.showInfoDialog(getActivity(), title, errMsg);
    }

    @Override
    public void showSuccessSms(String response) {

    }

    @Override
    public void initToolbar() {

    }

    @Override
    public void initViews() {
        // The service's label, when present, becomes both the field caption and its hint;
        // otherwise "Policy Number*" is used for both.
        if (serviceDetail.getLabelName() != null && !TextUtils.isEmpty(serviceDetail.getLabelName())) {
            binding.tvPolicyNumber.setText(serviceDetail.getLabelName());
            binding.etPolicyNumber.setHint(serviceDetail.getLabelName());
        } else {
            binding.tvPolicyNumber.setText("Policy Number*");
            binding.etPolicyNumber.setHint("Policy Number*");
        }
        binding.etPolicyNumber.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        // Loads the service icon from the server path built from BASE_URL and the icon name.
        Uri uri = Uri.parse(NetworkUtil.BASE_URL + "mbank/serviceIcon/" + serviceDetail.getIcon());
        binding.ivImage.setImageURI(uri);
        binding.ivTitle.setText(String.format(getString(R.string.hello_1_s), serviceDetail.getService()));
    }

    @Override
    public void accessTokenFailed(boolean showLockScreen) {
        // Only when a lock screen is requested: the token is marked expired, and the lock screen
        // opens once the user dismisses the session dialog.
        if (showLockScreen) {
            preferences.setTokenExpired(true);
            MaterialDialog materialDialog = Utility.showInfoDialog(getContext(), "Session Expired", "Your session has expired. Please login again to continue.");
            materialDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                @Override
                public void onDismiss(DialogInterface dialog) {
                    ((BaseActivity) getActivity()).showLockScreen(getClass().getSimpleName());
                }
            });
        }
    }

    @Override
    public void clearFields() {
        // Clears the account spinner's selection by setting it to AdapterView.INVALID_POSITION.
        binding.spinnerAccount.setSelection(AdapterView.INVALID_POSITION);
        showSnackBarMessage(null);
    }

    @Override
    public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
        // Both spinners write the same selectedAccount from the shared list. Whichever spinner
        // changed last decides the paying account, and a negative position clears it.
        if (adapterView.getId() == R.id.spinner_Account) {
            if (i >= 0) {
                selectedAccount = accountDetails.get(i);
            } else
                selectedAccount = null;
        } else if (adapterView.getId() == R.id.spinner_Account_new) {
            if (i >= 0) {
                selectedAccount = accountDetails.get(i);
            } else
                selectedAccount = null;
        }
    }

    @Override
    public void onNothingSelected(AdapterView<?> adapterView) {

    }

    @Override
    public void onItemSelected(RecentTransactionDetails recentTransactionDetails) {
        // Copies the "mobile_number" entry from the tapped transaction's request details into the
        // number field, so the same recipient can be looked up again.
        binding.etPolicyNumber.setText((CharSequence) recentTransactionDetails.getRequestDetail().get("mobile_number"));
    }
}
