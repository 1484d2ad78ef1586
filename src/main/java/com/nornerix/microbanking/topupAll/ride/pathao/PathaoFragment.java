/*
 * Collects a Pathao rider payment (a non-loan source account, a rider id or phone number, an
 * amount and remarks) and pays through PathaoPresenter. The presenter answers through this view:
 * getAccounts fills the spinner via setUpAccounts, validateMobile replies in onMobileValidated,
 * and payPathao in onPaymentSuccess. Proceed runs validate, stores the form in paymentDatas and
 * asks for rider validation. A confirmation dialog then leads to a fingerprint or MPIN check
 * before payment. The confirmation rows kept in datas are reused, with the transaction identifier
 * added, as the detail map sent as JSON to RemittanceResponseActivity.
 */
package com.nornerix.microbanking.topupAll.ride.pathao;

import android.Manifest;
import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Parcelable;
import android.provider.ContactsContract;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.SimpleAdapter;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.nornerix.microbanking.ConfirmDialog.ConfirmDataDialog;
import com.nornerix.microbanking.MoboScanApplication;
import com.nornerix.microbanking.R;
import com.nornerix.microbanking.base.BaseActivity;
import com.nornerix.microbanking.databinding.FragmentPathaoPaymentBinding;
import com.nornerix.microbanking.message_dialogs.EnterPinDialogFragment;
import com.nornerix.microbanking.message_dialogs.FingerPrintDialogFragment;
import com.nornerix.microbanking.model.AccountDetail;
import com.nornerix.microbanking.model.DaoSession;
import com.nornerix.microbanking.model.ServiceDetail;
import com.nornerix.microbanking.network.NetworkUtil;
import com.nornerix.microbanking.persitance.TmkSharedPreferences;
import com.nornerix.microbanking.remittance.send_money.successactivity.RemittanceResponseActivity;
import com.nornerix.microbanking.response.pojo.CommonResponseDetails;
import com.nornerix.microbanking.topupAll.ride.pathao.mvp.PathaoInterface;
import com.nornerix.microbanking.topupAll.ride.pathao.mvp.PathaoPresenter;
import com.nornerix.microbanking.topupAll.ride.pathao.pojo.PathaoPaymentResponse;
import com.nornerix.microbanking.topupAll.ride.pathao.pojo.PathaoValidationResponseMain;
import com.nornerix.microbanking.utility.BiometricHelper;
import com.nornerix.microbanking.utility.CustomProgressDialogFragment;
import com.nornerix.microbanking.utility.Patterns;
import com.nornerix.microbanking.utility.Utility;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

import org.parceler.Parcels;

public class PathaoFragment extends Fragment implements PathaoInterface.View, AdapterView.OnItemSelectedListener {
    FragmentPathaoPaymentBinding binding;
    PathaoInterface.Presenter presenter;
    CustomProgressDialogFragment customProgressDialogFragment;
    ServiceDetail serviceDetail;
    boolean hasSingleAccount = false;
    /**
     * Maps account id to main code in the order received. Its values are the spinner labels, and
     * onItemSelected reverses it to find the id.
     */
    Map<Long, String> accountMap = new LinkedHashMap<>();
    /**
     * Maps the same ids to the full AccountDetail. It is filled together with accountMap, so both
     * hold the same keys.
     */
    Map<Long, AccountDetail> accountDetailMap = new LinkedHashMap<>();
    AccountDetail selectedAccount;
    DaoSession daoSession;
    /**
     * Request fields for payPathao. They are filled on proceed only after validate passes, and
     * read again when the PIN or fingerprint check succeeds, so they hold the values at the time
     * of the tap.
     */
    HashMap<String, String> paymentDatas = new HashMap<>();
    Uri uri;
    /**
     * Rows for the confirmation dialog, rebuilt on each successful rider validation.
     * onPaymentSuccess adds "TransactionIdentifier" to them and hands them to the result screen.
     */
    LinkedHashMap<String, String> datas = new LinkedHashMap<>();
    /**
     * Contact rows keyed "Name" and "Phone", the keys loadContact's adapter and the suggestion
     * click handler read.
     */
    ArrayList<Map<String, String>> contactArrayList = new ArrayList<>();
    TmkSharedPreferences tmkSharedPreferences;

    /**
     * Wraps the ServiceDetail with Parceler under the "service" argument, which onCreate unwraps.
     */
    public static PathaoFragment getInstance(ServiceDetail serviceDetail) {
        PathaoFragment fragment = new PathaoFragment();
        Bundle topUPBundle = new Bundle();
        Parcelable wrapped = Parcels.wrap(serviceDetail);
        topUPBundle.putParcelable("service", wrapped);
        fragment.setArguments(topUPBundle);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The DaoSession comes from the application object. The presenter is built here, before
        // onCreateView calls getAccounts on it.
        daoSession = ((MoboScanApplication) getActivity().getApplication()).getDaoSession();
        tmkSharedPreferences = new TmkSharedPreferences(getContext());
        presenter = new PathaoPresenter(this, daoSession, tmkSharedPreferences);
        // Without arguments serviceDetail stays null, and onCreateView then skips the icon and
        // title setup.
        Bundle topUPBundle = getArguments();
        if (topUPBundle != null) {
            Parcelable wrapper = topUPBundle.getParcelable("service");
            serviceDetail = Parcels.unwrap(wrapper);
        }
    }

    /**
     * Opens the system picker over phone-number rows. The result returns to onActivityResult under
     * request code 7777. The log line only records the permission status and does not stop the
     * picker.
     */
    public void onContactsPicked() {
        Log.d("PERMISSION_MANAGER", String.valueOf(ActivityCompat.checkSelfPermission(getContext(), Manifest.permission.READ_CONTACTS)));
        Intent intent = new Intent(Intent.ACTION_PICK, ContactsContract.CommonDataKinds.Phone.CONTENT_URI);
        ((BaseActivity) getActivity()).setGettingResult(true);
        startActivityForResult(intent, 7777);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_pathao_payment, container, false);
        // getAccounts answers through setUpAccounts, which fills the spinner and attaches the
        // selection listener. Until then selectedAccount is null and validate rejects the form.
        presenter.getAccounts();
        loadContact();
        binding.etPhoneNumber.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {

                // Suggestion rows are the maps built in loadContact. Spaces are stripped from the
                // phone before deleteCountry is applied.
                Map<String, String> data = (Map<String, String>) adapterView.getItemAtPosition(i);

                String phoneNumebr = data.get("Phone");
                String name = data.get("Name");

                binding.etPhoneNumber.setText(Utility.deleteCountry(phoneNumebr.replace(" ", "")));

            }
        });
        // Permissions are requested through the activity, so the outcome for code 1007 is
        // delivered to the activity, not to this fragment.
        ActivityCompat.requestPermissions(getActivity(),
                new String[]{Manifest.permission.SEND_SMS, Manifest.permission.READ_PHONE_STATE},
                1007);
        binding.lvContacts.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onContactsPicked();
            }
        });

        if (serviceDetail != null) {
            // The icon URL is BASE_URL + "mbank/serviceIcon/" + the icon name. Glide shows the
            // bank logo while it loads.
            uri = Uri.parse(NetworkUtil.BASE_URL + "mbank/serviceIcon/" + serviceDetail.getIcon());
            Glide.with(getContext())
                    .load(uri)
                    .fitCenter()
                    .placeholder(R.drawable.mbank_logo)
                    .into(binding.txnLogoIV);
            binding.tvcategoryname.setText(serviceDetail.getService());
        }


        binding.asProceedBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // validate marks every failing field in one pass. The values are copied and the
                // rider checked remotely only when all checks pass, and payment waits for
                // onMobileValidated.
                if (validate()) {

                    paymentDatas.put("amount", binding.etAmount.getText().toString());
                    // selectedAccount is non-null here because validate returned true.
                    paymentDatas.put("accountNo", selectedAccount.getAccountNumber());
                    paymentDatas.put("mobileNo", binding.etPhoneNumber.getText().toString());
                    paymentDatas.put("remarks", binding.etremarks.getText().toString());
                    presenter.validateMobile(binding.etPhoneNumber.getText().toString());
                }


            }
        });
        binding.cbFavourite.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                boolean isfavourite = binding.cbFavourite.isChecked();
                // Toggling the checkbox writes the favourite flag at once through
                // Utility.setFavouriteService, and the toast reports its boolean result.
                if (Utility.setFavouriteService(serviceDetail, isfavourite, daoSession)) {
                    Toast.makeText(getContext(), "Success", Toast.LENGTH_SHORT).show();
                } else {
                    Toast.makeText(getContext(), "Failed", Toast.LENGTH_SHORT).show();
                }
            }
        });
        binding.etAmount.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Each of these watchers clears its field's error on any text change, so errors
                // set by validate vanish as soon as the user edits.
                binding.tlamount.setError(null);
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        binding.etremarks.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                binding.tlremarks.setError(null);
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        binding.etPhoneNumber.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                binding.tilPhoneNumber.setError(null);
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });

        return binding.getRoot();
    }

    /**
     * Reads device contacts into the suggestion adapter. If reading throws, the previous list
     * (empty at first) is kept and the adapter is still built, so the field works without
     * suggestions. Each row shows "Name" in ccontName and "Phone" in ccontNo.
     */
    private void loadContact() {
        try {
            contactArrayList = Utility.getContactList(getContext());
        } catch (Exception e) {
            e.printStackTrace();
        }

        SimpleAdapter simpleAdapter = new SimpleAdapter(getContext(), contactArrayList, R.layout.row_autocomplete_view,
                new String[]{"Name", "Phone"},
                new int[]{R.id.ccontName, R.id.ccontNo});
        binding.etPhoneNumber.setAdapter(simpleAdapter);
    }

    /**
     * Every check runs even after one fails, so all errors show at once. The field takes either a
     * rider id or a phone number. Empty fails. Text that Long.parseLong accepts is treated as a
     * phone number: it must be exactly 10 characters after space removal and deleteCountry, and
     * must match Patterns.MOBILE. Other text passes as a rider id. For example, "12345" is numeric
     * with length 5 and is rejected, while "rider-7" skips the phone checks.
     */
    boolean validate() {
        boolean valid = true;
        // An account with id 0 counts as unselected, the same as null.
        if (selectedAccount == null || selectedAccount.getId() == 0) {
            valid = false;
            Toast.makeText(getContext(), "Invalid Account", Toast.LENGTH_LONG).show();
        }
        if (binding.etAmount.getText().toString().isEmpty()) {
            valid = false;
            binding.tlamount.setError("Please enter amount");
        }
        if (binding.etremarks.getText().toString().isEmpty()) {
            valid = false;
            binding.tlremarks.setError("Please enter remarks");
        }
        if (binding.etPhoneNumber.getText().toString().isEmpty()) {
            binding.tilPhoneNumber.setError(String.format("Please enter Rider Id."));
            valid = false;
        } else if (isNumber(binding.etPhoneNumber.getText().toString())) {

            String no = Utility.deleteCountry(binding.etPhoneNumber.getText().toString().replace(" ", ""));
            if (no.length() == 10) {
                if (!no.matches(Patterns.MOBILE)) {
                    valid = false;
                    binding.tilPhoneNumber.setError("Invalid Phone Number");
                }
            } else {
                valid = false;
                binding.tilPhoneNumber.setError("Invalid Phone Number");
            }
        }

        return valid;
    }

    /**
     * True only when the whole string parses as a long. "-5" and "+5" pass, while an empty string,
     * spaces, decimals or values outside the long range fail.
     */
    private boolean isNumber(String number) {
        boolean flag = false;
        try {
            Long.parseLong(number);
            flag = true;
        } catch (NumberFormatException e) {
            // Not a number
        }
        return flag;
    }

    /**
     * Rebuilds both maps from scratch, so repeated calls add no duplicates, and skips accounts
     * whose mode equals "loan" in any case. The array size comes from accountDetailMap, which
     * matches accountMap because both get the same puts. The listener is attached after the
     * spinner is filled.
     */
    @Override
    public void setUpAccounts(ArrayList<AccountDetail> accountDetails) {
        accountDetailMap.clear();
        accountMap.clear();
        for (AccountDetail accountDetail : accountDetails) {
            // getAccountMode must be non-null for every account passed in.
            if (!accountDetail.getAccountMode().equalsIgnoreCase("loan")) {
                accountMap.put(accountDetail.getId(), accountDetail.getMaincode());
                accountDetailMap.put(accountDetail.getId(), accountDetail);
            }

        }
        Utility.setValueToSpinner(getActivity(), binding.spinnerAccount, accountMap.values().toArray(new String[accountDetailMap.size()]), "0");
        binding.spinnerAccount.setOnItemSelectedListener(this);
    }

    @Override
    public void onMobileValidated(PathaoValidationResponseMain validationResponseMain) {
        if (validationResponseMain != null && validationResponseMain.getDetails().getExists().equalsIgnoreCase("true")) {
            final ConfirmDataDialog confirmDataDialog;
            datas = new LinkedHashMap<>();
            if (validationResponseMain.getDetails().getFullName() != null) {
                datas.put("Full Name", validationResponseMain.getDetails().getFullName());
            }

            datas.put("Id", binding.etPhoneNumber.getText().toString());
            datas.put("Amount", binding.etAmount.getText().toString());
            datas.put("Purpose", "Pathao Payment");
            datas.put("Remarks", binding.etremarks.getText().toString());
            datas.put("message", validationResponseMain.getMessage() != null ? validationResponseMain.getMessage() : "Do you want to continue?");

            // A missing image URL is passed as an empty string.
            confirmDataDialog = new ConfirmDataDialog(datas, validationResponseMain.getDetails().getImageUrl() != null ? validationResponseMain.getDetails().getImageUrl() : "");
            confirmDataDialog.show(getChildFragmentManager(), "");
            // Proceeding leads to the authentication step. Payment then uses the paymentDatas
            // captured when proceed was tapped.
            confirmDataDialog.setOnProceedListener(new ConfirmDataDialog.ProceedListener() {
                @Override
                public void onProceedClicked() {
                    showUsePinOrFingerPrintDialog();
                }
            });


        } else {
            showErrorMsg("Failed", "Validation failed. Please review your data again.");
        }
    }

    /**
     * Fingerprint is offered only on API 23 or later, when BiometricHelper reports it available
     * and fingerprint payment is enabled in preferences. Each other path sets the
     * fingerprint-dialog preference to true and asks for the MPIN.
     */
    private void showUsePinOrFingerPrintDialog() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (BiometricHelper.isFingerPrintAvaliable(getContext())) {
                if (tmkSharedPreferences.getFingerPrintPaymentEnableClicked()) {
                    showUsePinOrFingerprint();
                } else {
                    tmkSharedPreferences.setFingerPrintDialog(true);
                    showUsePinDialogue();
                }
            } else {
                tmkSharedPreferences.setFingerPrintDialog(true);
                showUsePinDialogue();
            }
        } else {
            tmkSharedPreferences.setFingerPrintDialog(true);
            showUsePinDialogue();
        }

    }

    private void showUsePinOrFingerprint() {
        FingerPrintDialogFragment fingerPrintDialogFragment = FingerPrintDialogFragment.newInstance("");
        // Each outcome dismisses the dialog first. Success pays with paymentDatas, failure shows
        // the message as a toast, and the MPIN choice falls back to the PIN dialog.
        fingerPrintDialogFragment.setOnFingerPrintListener(new FingerPrintDialogFragment.OnFingerPrintListener() {
            @Override
            public void onPinAccessSuccess(String mPin) {
                fingerPrintDialogFragment.dismissAllowingStateLoss();
                presenter.payPathao(paymentDatas);
            }

            @Override
            public void onPinAccessFaild(String message) {
                fingerPrintDialogFragment.dismissAllowingStateLoss();
                showToastMessage(message);
            }

            @Override
            public void onUsemPin() {
                fingerPrintDialogFragment.dismissAllowingStateLoss();
                showUsePinDialogue();
            }


        });
        fingerPrintDialogFragment.show(getChildFragmentManager(), "");
    }

    private void showToastMessage(String message) {
        Toast.makeText(getContext(), message, Toast.LENGTH_SHORT).show();
    }

    private void showUsePinDialogue() {
        final EnterPinDialogFragment enterPinDialogFragment = EnterPinDialogFragment.newInstance();
        enterPinDialogFragment.setOnPinEnterSuccessListener(new EnterPinDialogFragment.OnPinEnterSuccessListener() {
            @Override
            public void onPinFetched(String mpin) {
                enterPinDialogFragment.dismissAllowingStateLoss();
                // The entered MPIN is compared, ignoring case, with the one stored in preferences.
                // A match pays, and a mismatch only shows a toast.
                if (mpin.equalsIgnoreCase(tmkSharedPreferences.getMpin())) {
                    presenter.payPathao(paymentDatas);
                } else {
                    showToastMessage("Invalid MPIN");
                }
            }

            @Override
            public void onCancelClicked() {
                enterPinDialogFragment.dismissAllowingStateLoss();
            }
        });
        enterPinDialogFragment.show(getChildFragmentManager(), "");
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful pick under code 7777 fills the phone field. A cancelled pick leaves it
        // unchanged.
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == 7777) {
                String phoneNo = Utility.contactPicked(data, getActivity());
                binding.etPhoneNumber.setText(Utility.deleteCountry(phoneNo));
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Rebuilds the contact suggestions on every resume, in addition to the build in
        // onCreateView.
        loadContact();
    }


    @Override
    public void onPaymentSuccess(PathaoPaymentResponse pathaoPaymentResponse) {
        // A null response does nothing. The dialog cannot be cancelled. Its only button builds
        // CommonResponseDetails from the message, the current amount and phone fields,
        // serviceDetail and the transaction identifier, and adds that identifier to datas as the
        // detail map. It then sends the result as JSON in the "data" extra to
        // RemittanceResponseActivity and finishes the host activity, so back does not return to
        // the form.
        if (pathaoPaymentResponse != null) {
            final String message = pathaoPaymentResponse.getMessage();
            new MaterialDialog.Builder(getContext())
                    .title("Payment Successful")
                    .content(message)
                    .negativeText(R.string.ok)
                    .cancelable(false)
                    .negativeColor(getResources().getColor(R.color.colorPrimary))
                    .onNegative(new MaterialDialog.SingleButtonCallback() {
                        @Override
                        public void onClick(MaterialDialog dialog, DialogAction which) {
                            CommonResponseDetails commonResponseDetails = new CommonResponseDetails();
                            commonResponseDetails.setMessage(message);
                            commonResponseDetails.setStatus("Successful");
                            commonResponseDetails.setmAmount(binding.etAmount.getText().toString());
                            commonResponseDetails.setAssociatedId(serviceDetail.getId());
                            commonResponseDetails.setServiceInfoType("SERVICE");
                            commonResponseDetails.setServiceTo(binding.etPhoneNumber.getText().toString());
                            commonResponseDetails.setTransactionIdentifier(pathaoPaymentResponse.getDetails().getTransactionIdentifier());
                            Uri uri = Uri.parse(NetworkUtil.BASE_URL + "mbank/serviceIcon/" + serviceDetail.getIcon());
                            commonResponseDetails.setServiceName(serviceDetail.getService());
                            datas.put("TransactionIdentifier", pathaoPaymentResponse.getDetails().getTransactionIdentifier());
                            commonResponseDetails.setDetailMap(datas);
                            Intent intent = new Intent(getActivity(), RemittanceResponseActivity.class);
                            intent.putExtra("data", new Gson().toJson(commonResponseDetails));
                            startActivity(intent);
                            getActivity().finish();
                        }
                    }).show();
        }

    }

    @Override
    public void setPresenter(PathaoInterface.Presenter presenter) {
        // Replaces the presenter built in onCreate.
        this.presenter = presenter;
    }

    @Override
    public void showProgress(String title, String msg) {
        try {
            // Title and message are not used. The dialog is kept so hideProgress can dismiss it,
            // and if showing throws, the field keeps its previous value.
            customProgressDialogFragment = Utility.showCustomDialog((AppCompatActivity) getActivity());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void hideProgress() {
        // Null until showProgress has succeeded once.
        if (customProgressDialogFragment != null) {
            customProgressDialogFragment.dismissAllowingStateLoss();
        }
    }

    @Override
    public void showErrorMsg(String title, String errMsg) {
        try {
            Utility.showInfoDialog(getContext(), title, errMsg);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void showSuccessSms(String response) {

    }

    @Override
    public void initToolbar() {

    }

    @Override
    public void initViews() {

    }

    @Override
    public void accessTokenFailed(boolean showLockScreen) {
        // Acts only when showLockScreen is true. It marks the token expired and shows a
        // session-expired dialog. When that dialog is dismissed, it asks the host BaseActivity for
        // the lock screen, passing this fragment's simple class name.
        if (showLockScreen) {
            new TmkSharedPreferences(getContext()).setTokenExpired(true);
            MaterialDialog materialDialog = Utility.showInfoDialog(getContext(), "Session Expired", "Your session has expired. Please login again to continue.");
            materialDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                @Override
                public void onDismiss(DialogInterface dialogInterface) {
                    BaseActivity baseActivity = (BaseActivity) getActivity();
                    baseActivity.showLockScreen(getClass().getSimpleName());
                }
            });
        }

    }

    @Override
    public void clearFields() {

    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        // The spinner shows main codes, so the selected label is mapped back to its account id
        // with Utility.getKey, and then to the AccountDetail.
        selectedAccount = accountDetailMap.get(Utility.getKey(accountMap, binding.spinnerAccount.getSelectedItem().toString()));
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {

    }
}
