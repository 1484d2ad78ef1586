/*
 * Collects the old, new and confirmation PIN from three text fields, checks them locally, and
 * hands them to a presenter that sends the change request and calls back into this view. The
 * presenter is built in onCreateView and registers itself through setPresenter, so the submit
 * listener depends on that having run. On success a non-cancellable dialog appears, the new PIN is
 * saved to preferences both plain and AES-encrypted, and the fingerprint flags are reset; its OK
 * button restarts at the login screen. An expired token shows a session-expired dialog instead,
 * and dismissing it opens the lock screen.
 */
package com.nornerix.microbanking.settings.changePin;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import com.afollestad.materialdialogs.MaterialDialog;
import com.nornerix.microbanking.MoboScanApplication;
import com.nornerix.microbanking.R;
import com.nornerix.microbanking.base.BaseActivity;
import com.nornerix.microbanking.login.LoginActivity;
import com.nornerix.microbanking.model.DaoSession;
import com.nornerix.microbanking.persitance.TmkSharedPreferences;
import com.nornerix.microbanking.utility.AESHelper;
import com.nornerix.microbanking.utility.CustomProgressDialogFragment;
import com.nornerix.microbanking.utility.Utility;

public class ChangePINFragment extends Fragment implements ChangePinContract.View {
    EditText edittextOldPIN;
    EditText edittextNewPIN;
    EditText edittextConfirmPIN;
    Button buttonSubmit;
    /**
     * Filled by isValid and read later by showDialog, so the success dialog saves the value that
     * was validated before the request went out.
     */
    String newPin;
    Context context;
    private ChangePinContract.Presenter presenter;
    private CustomProgressDialogFragment progressDialog;
    private DaoSession daoSession;
    private TmkSharedPreferences preferences;
    private String encryptedPin;
    Dialog dialog;
    Button btnOk;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View v = inflater.inflate(R.layout.fragment_change_pin, container, false);
        edittextOldPIN = v.findViewById(R.id.edittextOldPIN);
        edittextNewPIN = v.findViewById(R.id.edittextNewPIN);
        edittextConfirmPIN = v.findViewById(R.id.edittextConfirmPIN);
        buttonSubmit = v.findViewById(R.id.buttonSubmit);
        context = v.getContext();
        preferences = new TmkSharedPreferences(getContext());
        daoSession = ((MoboScanApplication) getContext().getApplicationContext()).getDaoSession();
        // The presenter registers itself through setPresenter
        new ChangePinPresenter(this, daoSession, preferences);
        buttonSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The presenter's isValid asks this view's isValid, so the request is sent only
                // when all three fields pass.
                if (presenter.isValid()) {
                    presenter.changePin(edittextOldPIN.getText().toString(), edittextNewPIN.getText().toString(),
                            edittextConfirmPIN.getText().toString());
                }
            }
        });
        return v;
    }

    @Override
    public void setPresenter(ChangePinContract.Presenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void showProgress(String title, String msg) {
        // The title and message are not used; the returned dialog is kept so hideProgress can
        // dismiss it.
        progressDialog = Utility.showCustomDialog((AppCompatActivity) getActivity());
    }

    @Override
    public void hideProgress() {
        // Guards a hideProgress call that arrives before any showProgress has created the dialog.
        if (progressDialog != null) {
            progressDialog.dismiss();
        }
    }

    @Override
    public void showErrorMsg(String title, String msg) {
        Utility.showInfoDialog(getContext(), title, msg);
    }

    @Override
    public void showSuccessSms(String msg) {

    }

    @Override
    public void showSuccessMsg(String msg) {
        // The message is not shown; the success dialog uses a fixed layout.
        showDialog();

    }

    @Override
    public void initToolbar() {

    }

    @Override
    public void initViews() {

    }

    @Override
    public void accessTokenFailed(boolean showLockScreen) {

        if (showLockScreen) {
            // The expired flag is stored before the dialog appears, so it is already set even if
            // the user never dismisses it.
            new TmkSharedPreferences(getContext()).setTokenExpired(true);
            MaterialDialog materialDialog = Utility.showInfoDialog(getContext(), "Session Expired", "Your session has expired. Please login again to continue.");
            // The lock screen opens only once the info dialog is dismissed, and the host activity
            // is cast to BaseActivity, so it must be one.
            materialDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                @Override
                public void onDismiss(DialogInterface dialog) {
                    ((BaseActivity)getActivity()).showLockScreen(ChangePINFragment.this.getClass().getSimpleName());
                }
            });

        }

    }

    @Override
    public boolean isValid() {
        boolean isValid = true;
        // The old PIN check does not end validation, so its error can show together with one error
        // on the new or confirm field.
        if (edittextOldPIN.getText().toString().isEmpty()) {
            isValid = false;
            edittextOldPIN.setError("Old pin must not be empty");

        }

        newPin = edittextNewPIN.getText().toString();
        String confirmPin = edittextConfirmPIN.getText().toString();
        // The else-if chain reports at most one problem across the new and confirm fields; for
        // example new "1234" with an empty confirm gives "confirm must not be empty" and never
        // reaches the match check.
        if (newPin.isEmpty()) {
            isValid = false;
            edittextNewPIN.setError("New pin must not be empty");

        } else if (confirmPin.isEmpty()) {
            isValid = false;
            edittextConfirmPIN.setError("confirm must not be empty");

        } else if (!newPin.contentEquals(confirmPin)) {
            edittextConfirmPIN.setError("New pin  and Confirm pin do not match");
            isValid = false;

        }
        return isValid;
    }

    @Override
    public void clearFields() {
        edittextOldPIN.setText("");
        edittextOldPIN.setError(null);
        edittextNewPIN.setText("");
        edittextNewPIN.setError(null);
        edittextConfirmPIN.setText("");
        edittextConfirmPIN.setError(null);

    }

    public void showDialog()
    {
        dialog = new Dialog(getContext());
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        // Non-cancellable, so back or an outside tap cannot close it and the OK button is the only
        // way on.
        dialog.setCancelable(false);
        dialog.setContentView(R.layout.success_msg);
        dialog.show();
        // If encryption throws, the biometric PIN stays as it was, but the plain PIN and the flags
        // below are still written.
        try {
            encryptedPin = AESHelper.encrypt(newPin);
            preferences.setMpinForEnableBiometric(encryptedPin);

        } catch (Exception ex) {
            ex.printStackTrace();
        }
        preferences.setMpin(newPin);
        // All three fingerprint flags are cleared, so biometric login and payment have to be
        // enabled again against the new PIN.
        preferences.setFingerPrintLoginEnableClicked(false);
        preferences.setFingerPrintPaymentEnableClicked(false);
        preferences.setFingerPrintDialog(false);


        btnOk = dialog.findViewById(R.id.btn_ok);
        btnOk.setOnClickListener(new View.OnClickListener()
        {

            @Override
            public void onClick(View v) {
                // Login opens as a new task, and finishing the host activity removes this screen
                // from the back stack.
                startActivity(new Intent(getActivity(), LoginActivity.class).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
                getActivity().finish();
            }
        });

    }

}
