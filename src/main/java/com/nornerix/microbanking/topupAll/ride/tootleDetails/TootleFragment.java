/*
 * Shows a top-up form for the service passed in as arguments, lists the user's non-loan accounts
 * in a spinner, and drives payment through a presenter that registers itself in onCreate. A top-up
 * click runs validation, then fingerprint or PIN authentication. The PIN is stored in mPinParam
 * and the presenter is asked for client details. When the presenter calls back showDetails, a
 * confirmation dialog lists the number, gender and name. Proceeding calls makePayment with the
 * spinner's selectedAccount and that stored PIN. Both fields are shared state across callbacks, so
 * the sequence is selection, authentication, confirmation, payment.
 */
package com.nornerix.microbanking.topupAll.ride.tootleDetails;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Parcelable;
import android.provider.ContactsContract;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;

import com.afollestad.materialdialogs.MaterialDialog;
import com.google.android.material.snackbar.Snackbar;
import com.google.gson.Gson;
import com.nornerix.microbanking.MoboScanApplication;
import com.nornerix.microbanking.R;
import com.nornerix.microbanking.base.BaseActivity;
import com.nornerix.microbanking.databinding.FragmentTootleBinding;
import com.nornerix.microbanking.message_dialogs.EnterPinDialogFragment;
import com.nornerix.microbanking.message_dialogs.FingerPrintDialogFragment;
import com.nornerix.microbanking.message_dialogs.PaymentConfirmationFragment;
import com.nornerix.microbanking.model.AccountDetail;
import com.nornerix.microbanking.model.DaoSession;
import com.nornerix.microbanking.model.ServiceDetail;
import com.nornerix.microbanking.persitance.TmkSharedPreferences;
import com.nornerix.microbanking.topupAll.TopUpFragment;
import com.nornerix.microbanking.topupAll.datapack.pojo.DataPackPackage;
import com.nornerix.microbanking.topupAll.internetPay.paymentDetails.InternetPackageDetails;
import com.nornerix.microbanking.topupAll.ride.tootleDetails.model.TopUpTootle;
import com.nornerix.microbanking.topupAll.ride.tootleDetails.mvp.TopUpTootleContract;
import com.nornerix.microbanking.topupAll.ride.tootleDetails.mvp.TopUpTootlePresenter;
import com.nornerix.microbanking.utility.BiometricHelper;
import com.nornerix.microbanking.utility.CustomProgressDialogFragment;
import com.nornerix.microbanking.utility.Utility;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.parceler.Parcels;

/**
 * Acts as the view side of the top-up contract and as the item listener for the account spinner.
 */
public class TootleFragment extends Fragment implements TopUpTootleContract.View, AdapterView.OnItemClickListener, AdapterView.OnItemSelectedListener {

    /**
     * Key in the "mypref" preferences file whose value is shown as the last-login text.
     */
    public static final String DateNTime = "dateNtime";
    /**
     * Request code sent with the READ_CONTACTS permission request; the contact picker uses the
     * separate literal code 7777.
     */
    private static final int REQUEST_CONTACT_PERMISSION = 7654;
    /**
     * Argument key under which getInstance stores the Parceler-wrapped ServiceDetail that onCreate
     * unwraps.
     */
    private static final String SERVICE_DETAIL = "service_detail";
    /**
     * Name of the shared preferences file that onCreateView reads for the last-login text.
     */
    public static final String mypreference = "mypref";
    String accountNumber;
    FragmentTootleBinding binding;
    /**
     * Set through setPresenter while the presenter is constructed in onCreate; click handlers and
     * onViewCreated dereference it, so it must be set before the view exists.
     */
    private TopUpTootleContract.Presenter presenter;
    private ServiceDetail serviceDetail;
    Map<Long, TopUpTootle> accountDetailMap = new LinkedHashMap<>();
    private DaoSession daoSession;
    private TmkSharedPreferences tmkSharedPreferences;
    @Override
    public void initToolbar() {

    }

    @Override
    public void initViews() {

    }

    Map<Long, String> accountMap = new LinkedHashMap<>();
    CustomProgressDialogFragment progressDialog;

    /**
     * Non-loan accounts backing the spinner; onItemSelected indexes it by spinner position, so its
     * order must match the adapter's.
     */
    private List<AccountDetail> accountDetails = new ArrayList<>();
    private ArrayList<TopUpTootle> topUpTootles = new ArrayList<>();
    private String amount = "0";
    private List<DataPackPackage> dataPackPackages;
    private TmkSharedPreferences preferences;
    private String totalPayAmount;
    private HashMap<String, String> hashResponse = new HashMap<>();
    /**
     * Chosen by the spinner; isValid rejects null, and the confirmation's proceed step reads its
     * account number.
     */
    private AccountDetail selectedAccount;
    private String mobile_number;
    BiometricHelper helper;
    String date;
    /**
     * PIN from whichever authentication dialog succeeded, held until the confirmation dialog
     * proceeds and passes it to makePayment.
     */
    String mPinParam;

    /**
     * Creates the fragment with its service in the arguments bundle; onCreate reads the service
     * only from there, and onCreateView dereferences it, so a fragment built without this method
     * has no service.
     */
    public static TootleFragment getInstance(ServiceDetail serviceDetail) {
        TootleFragment tootleFragment = new TootleFragment();
        Bundle args = new Bundle();
        args.putParcelable(SERVICE_DETAIL, Parcels.wrap(serviceDetail));
        tootleFragment.setArguments(args);
        return tootleFragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = getArguments();
        Log.i("on-frag", "Tootle");
        if (bundle != null) {
            Parcelable parcelable = bundle.getParcelable(SERVICE_DETAIL);
            serviceDetail = Parcels.unwrap(parcelable);
        }
        // The cast requires the application object to be a MoboScanApplication; the DAO session is
        // handed to the presenter.
        daoSession = ((MoboScanApplication) (getContext().
                getApplicationContext())).getDaoSession();
        tmkSharedPreferences = new TmkSharedPreferences(getContext());
        // the presenter registers itself with this view
        new TopUpTootlePresenter(this,
                daoSession, tmkSharedPreferences, getContext());
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(getLayoutInflater(), R.layout.fragment_tootle, container, false);
        Log.i("on-frag", "Tootle-frag");

        SharedPreferences sharedPreferences = getActivity().getSharedPreferences(mypreference,
                Context.MODE_PRIVATE);

        // The presence of the "text" key decides what the label shows: the stored date (or "data"
        // if that key is missing) when present, the literal string "null" when absent.
        String storedtext = sharedPreferences.getString("text", null);
        //get stored datentime
        if (storedtext != null) {
            date = sharedPreferences.getString(DateNTime, "data");
            binding.lastLogin.setText(date);
        } else {

            binding.lastLogin.setText("null");
        }
        // Greets with the service name formatted into the hello_1_s string resource.
        binding.tvcategoryname.setText(String.format(getString(R.string.hello_1_s), serviceDetail.getService()));
        helper = new BiometricHelper();
        binding.topUpButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Authentication only starts after the presenter reports the form valid; otherwise
                // nothing else happens on this click.
                if (presenter.isValid()) {
                    // Fingerprint is used only when the device supports it and the user enabled
                    // fingerprint payment; both paths get the service identifier, the trimmed
                    // phone number and an empty type.
                    if (BiometricHelper.isFingerPrintAvaliable(getContext()) && tmkSharedPreferences.getFingerPrintPaymentEnableClicked())
                        showFingerPrintAunthentication(serviceDetail.getUniqueIdentifier(), binding.etPhone.getText().toString().trim(), "");
                    else
                        showEnterPinDialog(serviceDetail.getUniqueIdentifier(), binding.etPhone.getText().toString().trim(), "");
                }
            }
        });
        binding.etPhone.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Typing clears the phone field's error so a stale message does not linger.
                binding.tilPhoneNumber.setError(null);
            }

            @Override
            public void afterTextChanged(Editable s) {

            }

        });
        binding.etAmount.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Same as the phone watcher, for the amount field's error.
                binding.transferAmountET.setError(null);
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        binding.cancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Cancel finishes the whole host activity, not just this fragment.
                getActivity().finish();
            }
        });

        binding.imageButtonShowInstructions.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MaterialDialog dialog = Utility.showInfoDialog(getContext(),
                        getString(R.string.instruction),
                        serviceDetail.getInstructions());

                dialog.show();
            }
        });
        binding.cbFavourite.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {


                boolean isFavourite = binding.cbFavourite.isChecked();

                // The checkbox has already toggled when the click arrives, so its checked state is
                // the new favourite value.
                presenter.setFavourite(serviceDetail, isFavourite);
            }
        });

        binding.buttonContacts.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onPickContactRequest();
            }
        });

        binding.lvContacts.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onPickContactRequest();
            }
        });

        return binding.getRoot();
    }

    /**
     * On a fetched PIN the dialog is dismissed, the PIN is stored and client details are
     * requested; the PIN must be stored first because the later confirmation reads it for
     * makePayment. Cancelling only dismisses, so the flow stops.
     */
    private void showEnterPinDialog(String service_identifier, String mobile_number, String type) {
        EnterPinDialogFragment enterPinDialogFragment = EnterPinDialogFragment.newInstance();
        enterPinDialogFragment.setOnPinEnterSuccessListener(new EnterPinDialogFragment.OnPinEnterSuccessListener() {
            @Override
            public void onPinFetched(String mPin) {
                enterPinDialogFragment.dismissAllowingStateLoss();
                mPinParam = mPin;
                presenter.getClientDetail(service_identifier, mobile_number, type);

            }

            @Override
            public void onCancelClicked() {
                enterPinDialogFragment.dismissAllowingStateLoss();

            }
        });
        enterPinDialogFragment.show(getChildFragmentManager(), "");

    }

    /**
     * Success behaves like the PIN path; a failure only shows a toast and ends the flow; choosing
     * PIN instead reopens the PIN dialog with the same arguments.
     */
    private void showFingerPrintAunthentication(String service_identifier, String mobile_number, String type) {
        final FingerPrintDialogFragment authenticationFragment = new FingerPrintDialogFragment();
        authenticationFragment.setOnFingerPrintListener(new FingerPrintDialogFragment.OnFingerPrintListener() {

            @Override
            public void onPinAccessSuccess(String mPin) {
                authenticationFragment.dismissAllowingStateLoss();
                mPinParam = mPin;
                presenter.getClientDetail(service_identifier, mobile_number, type);

            }

            @Override
            public void onPinAccessFaild(String message) {
                authenticationFragment.dismissAllowingStateLoss();

                Toast.makeText(getContext(), message, Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onUsemPin() {
                authenticationFragment.dismissAllowingStateLoss();
                showEnterPinDialog(service_identifier, mobile_number, type);


            }
        });
        authenticationFragment.show(getChildFragmentManager(), "");

    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The permission is requested through the host activity, so the grant result goes to the
        // activity's callback, not this fragment's.
        if (ActivityCompat.checkSelfPermission(getContext(), Manifest.permission.READ_CONTACTS) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(getActivity(), new String[]{Manifest.permission.READ_CONTACTS},
                    REQUEST_CONTACT_PERMISSION);

        }

        // Runs on every view creation, so a recreated view asks the presenter to initialise and
        // load accounts again.
        presenter.initViews();

        presenter.getAccounts();

    }

    @Override
    public void setUpAccounts(ArrayList<AccountDetail> accountDetails) {

        this.accountDetails.clear();
        for (AccountDetail accountDetail : accountDetails) {
            // Loan accounts are dropped with a case-insensitive match; for example, modes
            // "saving", "LOAN" and "Loan" leave only the saving account.
            if (!accountDetail.getAccountMode().equalsIgnoreCase("loan")) {

                this.accountDetails.add(accountDetail);
            }
        }

        // The adapter receives the filtered list, keeping spinner positions aligned with
        // accountDetails.
        TopUpFragment.AccountSpinnerAdapter adapter = new TopUpFragment.AccountSpinnerAdapter(getContext(), this.accountDetails);
        // A Spinner reports its initial selection once laid out, which selects the first account.
        binding.spinnerAccount.setOnItemSelectedListener(this);
        // The listener is attached before the adapter so the spinner's first automatic selection
        // reaches onItemSelected.
        binding.spinnerAccount.setAdapter(adapter);


    }

    @Override
    public void setUpPackages(InternetPackageDetails packageDetail) {


    }

    @Override
    public void showSuccess(String title, String msg) {

    }

    @Override
    public boolean isValid() {
        boolean isValid = true;
        // Every check runs with no early return, so each failing field gets its own snackbar.
        // Account selection is judged by the spinner still showing the "Select Account" text,
        // compared ignoring case, or by no account selected (only loan accounts: an empty spinner).
        if (Utility.getValueFromSpinner(binding.spinnerAccount).equalsIgnoreCase("Select Account") || selectedAccount == null) {
            isValid = false;
            showSnackBar("please Select Account");

        }
        // Only emptiness is checked here; the amount is not parsed or range-checked in this view.
        if (TextUtils.isEmpty(binding.etAmount.getText())) {
            isValid = false;
            showSnackBar("Please Select Amount");
        }
        if (TextUtils.isEmpty(binding.etPhone.getText())) {
            isValid = false;
            showSnackBar("Please Select Phone");
        }

        return isValid;
    }


    @Override
    public void showDetails(TootlePackageResponse packageResponse) {
        // Called by the presenter after client details arrive; it opens the confirmation step of
        // the payment flow.
        showConfirmationDialog(packageResponse);

    }

    private void showConfirmationDialog(final TootlePackageResponse tootlePackageResponse) {

        // The LinkedHashMap keeps Number, Gender, Name in insertion order, so the JSON given to
        // the dialog lists them in that order.
        Map<String, String> confirmationDetails = new LinkedHashMap<>();
        confirmationDetails.put("Number", tootlePackageResponse.getDetails().getNumber());
        confirmationDetails.put("Gender", tootlePackageResponse.getDetails().getGender());
        confirmationDetails.put("Name", tootlePackageResponse.getDetails().getName());

        final PaymentConfirmationFragment paymentDialogeFragment = PaymentConfirmationFragment.newInstance(new Gson().toJson(confirmationDetails));
        paymentDialogeFragment.setOnPaymentCinfirmationDialogListener(new PaymentConfirmationFragment.OnPaymentCinfirmationDialogListener() {
            @Override
            public void onProceed() {
                paymentDialogeFragment.dismissAllowingStateLoss();
                // The amount is sent as typed, while the phone is trimmed; the product identity
                // comes from the client-detail response, and the PIN from the earlier
                // authentication.
                presenter.makePayment(serviceDetail.getUniqueIdentifier(), binding.etAmount.getText().toString(), selectedAccount.getAccountNumber(), mPinParam, binding.etPhone.getText().toString().trim(), tootlePackageResponse.getDetails().getProductIdentity());

            }

            @Override
            public void onCancel() {
                paymentDialogeFragment.dismissAllowingStateLoss();

            }
        });
        paymentDialogeFragment.show(getChildFragmentManager(), "");
    }

    private void showSnackBar(String message) {
        // Attaches to the coodcontainer view; with several validation failures each call shows its
        // own snackbar.
        Snackbar mySnackbar = Snackbar.make(binding.coodcontainer,
                message, Snackbar.LENGTH_LONG);
        mySnackbar.show();
    }

    @Override
    public void accessTokenFailed(boolean showLockScreen) {
        // When showLockScreen is false nothing happens; otherwise the token is marked expired
        // first, and the lock screen opens only after the dialog is dismissed, tagged with this
        // fragment's simple class name.
        if (showLockScreen) {
            TmkSharedPreferences preferences = new TmkSharedPreferences(getContext());
            preferences.setTokenExpired(true);
            MaterialDialog dialog = Utility.showInfoDialog(getContext(), "Session Expired", "Your session has expired. Please login again to continue.");
            dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                @Override
                public void onDismiss(DialogInterface dialog) {
                    ((BaseActivity) getActivity()).showLockScreen(getClass().getSimpleName());
                }
            });
        }
    }

    @Override
    public void showSuccess() {
        Toast.makeText(getContext(), "Successfully make payment", Toast.LENGTH_SHORT).show();

    }

    @Override
    public void clearFields() {

    }


    @Override
    public void setPresenter(TopUpTootleContract.Presenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void showProgress(String title, String msg) {
        // The first call creates the dialog through Utility; later calls re-show that same
        // instance through the child fragment manager.
        if (progressDialog == null) {
            progressDialog = Utility.showCustomDialog((AppCompatActivity) getActivity());
        } else {
            progressDialog.show(getChildFragmentManager(), "");
        }

    }

    @Override
    public void hideProgress() {
        // Safe to call before any progress was shown, because of the null check.
        if (progressDialog != null) {
            progressDialog.dismiss();
        }
    }

    @Override
    public void showErrorMsg(String title, String errMsg) {
        Utility.showInfoDialog(getContext(), title, errMsg);
    }

    @Override
    public void showSuccessSms(String response) {
        new MaterialDialog.Builder(getContext())
                .title("Top up request sent")
                .content("An SMS with top up request has been sent. You'll soon receive an SMS informing about your request.")
                .neutralText(R.string.ok)
                .show();
    }

    /*
    on Contact Button
    */
    public void onPickContactRequest() {
        // Picks from the phone-number content URI, so the returned row is a single phone entry;
        // the activity is told a result is pending before the picker starts.
        Intent contactPickerIntent = new Intent(Intent.ACTION_PICK,
                ContactsContract.CommonDataKinds.Phone.CONTENT_URI);
        ((BaseActivity) getActivity()).setGettingResult(true);
        startActivityForResult(contactPickerIntent, 7777);

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Both the OK result and request code 7777 are required; a cancelled pick leaves the phone
        // field unchanged.
        if (resultCode == Activity.RESULT_OK && requestCode == 7777) {
            // The picked number goes through Utility.contactPicked and then Utility.deleteCountry;
            // setting the text also clears any phone error through the watcher.
            binding.etPhone.setText(Utility.deleteCountry(Utility.contactPicked(data, getActivity())));
        }
    }


    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {

    }

    @Override
    public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
        // Only the account spinner is handled; selections from any other adapter view are ignored.
        if (adapterView.getId() == R.id.spinner_Account) {
            // The adapter has no placeholder row: position i is accountDetails[i].
            if (i >= 0) {
                // Positions map straight onto the filtered list; for example, accounts [A (loan),
                // B, C] give [B, C], and position 1 selects C.
                selectedAccount = accountDetails.get(i);
                if (selectedAccount != null && selectedAccount.getAccountMode() != null) {
                    // The account number is recorded only when the account has a non-null mode.
                    hashResponse.put("account_number", selectedAccount.getAccountNumber());
                }

            } else {
                // A negative position clears the selection, so isValid will then reject the form.
                selectedAccount = null;
            }
        }

    }

    @Override
    public void onNothingSelected(AdapterView<?> adapterView) {

    }


}
