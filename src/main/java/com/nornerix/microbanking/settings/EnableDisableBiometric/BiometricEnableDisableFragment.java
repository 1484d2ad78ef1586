/*
 * Lets the user switch fingerprint use for login and for payment on or off after proving they know
 * the mPin. The submit button checks the typed PIN against the decrypted stored PINs, then opens a
 * fingerprint dialog; its success, the PIN fallback dialog and the inner FingerprintManager
 * callback all read two preference flags to choose between an enable dialog and a disable dialog.
 * Those full-screen dialogs write the feature flags, a dialog flag and, when enabling, the
 * AES-encrypted mPin back to preferences, and their cancel button returns to MainActivity. The
 * mPin field must be set by a successful check before an enable checkbox stores it.
 */
package com.nornerix.microbanking.settings.EnableDisableBiometric;

import android.app.Activity;
import android.app.Dialog;
import android.app.KeyguardManager;
import android.content.Context;
import android.content.Intent;
import android.hardware.fingerprint.FingerprintManager;
import android.os.Bundle;
import android.os.CancellationSignal;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.fragment.app.Fragment;

import com.nornerix.microbanking.R;
import com.nornerix.microbanking.main.MainActivity;
import com.nornerix.microbanking.message_dialogs.EnterPinDialogFragment;
import com.nornerix.microbanking.message_dialogs.FingerPrintDialogFragment;
import com.nornerix.microbanking.persitance.TmkSharedPreferences;
import com.nornerix.microbanking.utility.AESHelper;
import com.nornerix.microbanking.utility.BiometricHelper;

import java.security.KeyStore;

public class BiometricEnableDisableFragment extends Fragment {

    private KeyguardManager keyguardManager;
    private FingerprintManager fingerprintManager;
    private FingerPrintHandlerEnableDisable fingerPrintHandlerEnableDisable;
    private KeyStore keyStore;
    private EditText editTextEntermPin;
    private Button buttonSubmit;
    /**
     * mPin holds the PIN that last passed a check (set on submit or in the PIN fallback) and is
     * what the enable checkboxes encrypt and store; decryptedLoginPin and decryptedPin cache the
     * decrypted stored PINs between clicks.
     */
    private String mPin, encryptedPin, pin,decryptedLoginPin,decryptedPin;
    private BiometricHelper biometricHelper;
    private Dialog dialog,fingerprintChoiceDialog;
    private Button fingerprintChooseDismiss;
    /**
     * Both checkbox fields are reassigned to the newest dialog's views every time a choice dialog
     * is built, so they stay null until one is shown.
     */
    private CheckBox enableFingerprintLogin;
    private TextView textviewlogin;
    private TextView textviewPayment;
    private CheckBox enableFingerprintPayment;
    private boolean isCancelChecked = false;
    private CoordinatorLayout coordinateLayout;
    private TextView fingerprintAuthenticateTextview;
    private Button fingerprintCancelBtn;
    ImageView fingerprintImagedialogue2;
    /**
     * Preferences hold the state every dialog here shares: the login and payment flags, the dialog
     * flag, and the encrypted login and biometric PINs.
     */
    private TmkSharedPreferences tmkSharedPreferences;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
       View view= inflater.inflate(R.layout.fragment_biometric_enable_disable, container, false);

        biometricHelper=new BiometricHelper();
        tmkSharedPreferences=new TmkSharedPreferences(getContext());
        editTextEntermPin=view.findViewById(R.id.edittextEnterPin);
        buttonSubmit=view.findViewById(R.id.buttonSubmit);
        buttonSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view)
            {

                // Only an empty field is rejected here; whitespace counts as input and goes on to
                // the comparison.
                if(!editTextEntermPin.getText().toString().isEmpty()){
                    try {
                        pin = editTextEntermPin.getText().toString();
                        // If decryption throws, decryptedLoginPin keeps whatever an earlier click
                        // stored, or null on the first click, and String.equals(null) is false, so
                        // that source simply fails to match.
                        decryptedLoginPin = AESHelper.decrypt(tmkSharedPreferences.getMpin());
                    } catch (SecurityException se) {
                        se.printStackTrace();
                    } catch (Exception E) {
                        E.printStackTrace();
                    }

                    try {
                        // Decrypted in its own try so a failure on the login PIN does not stop
                        // this second source from being checked.
                        decryptedPin = AESHelper.decrypt(tmkSharedPreferences.getMpinForEnableBiometric());
                    } catch (SecurityException se) {
                        se.printStackTrace();
                    } catch (Exception E) {
                        E.printStackTrace();
                    }

                    // Either the login mPin or the one stored for biometrics is accepted
                    if ( pin.equals(decryptedLoginPin) || pin.equals(decryptedPin) ){
                        // Stored before the fingerprint dialog opens because the enable checkboxes
                        // read this field, not the PIN passed to the dialog callbacks.
                        mPin = pin;
                        // The check uses the hosting activity, so this runs only while the
                        // fragment is attached.
                        if (BiometricHelper.isFingerPrintAvaliable(getActivity())){
                            showAuthenticateDialog();

                        } else{
                            showToastMessage("Sorry , Currently this device doesn't does not support fingerprint. Please , Enable at least 1 fingerprint to access this feature");
                        }

                    } else {
                        Toast.makeText(getContext(),"mPins doesn't matched, enter the right mPin.",Toast.LENGTH_SHORT).show();
                    }

                } else{
                    editTextEntermPin.setError("please enter mPin");
                }

            }
        });

        return view;
    }

    /**
     * Shows the fingerprint dialog in the child fragment manager and routes its three outcomes:
     * success goes on to the choice dialogs, failure shows the message as a toast, and the PIN
     * option swaps to the PIN entry dialog.
     */
    public void showAuthenticateDialog() {
        FingerPrintDialogFragment fingerPrintDialogFragment=FingerPrintDialogFragment.newInstance("");
        fingerPrintDialogFragment.setOnFingerPrintListener(new FingerPrintDialogFragment.OnFingerPrintListener() {
            @Override
            public void onPinAccessSuccess(String mPin) {
                // The dialog is dismissed first in every callback so it never sits over the dialog
                // that follows.
                fingerPrintDialogFragment.dismissAllowingStateLoss();
                // Branch example: login true and payment false skips the first test and enters the
                // second, giving a disable dialog with only the login box; both false falls
                // through to the enable dialog.
                if (tmkSharedPreferences.getFingerPrintLoginEnableClicked()==true &&
                        tmkSharedPreferences.getFingerPrintPaymentEnableClicked()==true){
                    chooseDisableFingerprint(getActivity());
                } else if (tmkSharedPreferences.getFingerPrintLoginEnableClicked()==true){
                    // chooseDisableFingerprint must run before the visibility calls, because it is
                    // what points the checkbox fields at the new dialog's views.
                    chooseDisableFingerprint(getActivity());
                    enableFingerprintPayment.setVisibility(View.GONE);
                    enableFingerprintLogin.setVisibility(View.VISIBLE);
                }  else if (tmkSharedPreferences.getFingerPrintPaymentEnableClicked()==true){
                    chooseDisableFingerprint(getActivity());
                    enableFingerprintLogin.setVisibility(View.GONE);
                    enableFingerprintPayment.setVisibility(View.VISIBLE);
                } else if (tmkSharedPreferences.getFingerPrintLoginEnableClicked()==true && tmkSharedPreferences.getFingerPrintPaymentEnableClicked()==false){
                   Toast.makeText(getContext(),"enable fingerprint first",Toast.LENGTH_LONG).show();
                } else {
                    chooseFingerprintFeature(getActivity());
                }
            }

            @Override
            public void onPinAccessFaild(String message) {
                fingerPrintDialogFragment.dismissAllowingStateLoss();
                showToastMessage(message);

            }

            @Override
            public void onUsemPin() {
                fingerPrintDialogFragment.dismissAllowingStateLoss();
                showMPinDialog();
            }
        });
        fingerPrintDialogFragment.show(getChildFragmentManager(),"");

    }

    private void showToastMessage(String message) {
        Toast.makeText(getContext(), message, Toast.LENGTH_SHORT).show();
    }

    /**
     * Returns true only when the entered text equals the decrypted login PIN or the decrypted
     * biometric PIN; null or empty input is rejected before any decryption.
     */
    private boolean isStoredMpin(String entered) {
        if (entered == null || entered.isEmpty()) {
            return false;
        }
        String loginPin = null;
        String biometricPin = null;
        try {
            // Each decryption is tried separately and a failure leaves that candidate null, which
            // equals() never matches.
            loginPin = AESHelper.decrypt(tmkSharedPreferences.getMpin());
        } catch (Exception E) {
            E.printStackTrace();
        }
        try {
            biometricPin = AESHelper.decrypt(tmkSharedPreferences.getMpinForEnableBiometric());
        } catch (Exception E) {
            E.printStackTrace();
        }
        return entered.equals(loginPin) || entered.equals(biometricPin);
    }

    private void showMPinDialog() {
        // new Handler() binds to the current thread's looper, and the 200 ms delay puts the PIN
        // dialog after the fingerprint dialog's dismissal, which was queued just before.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {

                EnterPinDialogFragment enterPinDialogFragment = EnterPinDialogFragment.newInstance();
                enterPinDialogFragment.setOnPinEnterSuccessListener(new EnterPinDialogFragment.OnPinEnterSuccessListener() {
                    @Override
                    public void onPinFetched(String mPin) {
                        enterPinDialogFragment.dismissAllowingStateLoss();
                        // The fetched PIN is checked against the same two stored sources as the
                        // submit button before anything else happens.
                        if (!isStoredMpin(mPin)) {
                            Toast.makeText(getContext(),"mPins doesn't matched, enter the right mPin.",Toast.LENGTH_SHORT).show();
                            return;
                        }
                        // Qualified with the outer class because the callback parameter shares the
                        // field's name; without it the enable checkboxes would keep the earlier
                        // PIN.
                        BiometricEnableDisableFragment.this.mPin = mPin;
                        // Same flag branching as the fingerprint success path, so both routes open
                        // the same dialog for the same preferences.
                        if (tmkSharedPreferences.getFingerPrintLoginEnableClicked()==true &&
                                tmkSharedPreferences.getFingerPrintPaymentEnableClicked()==true){
                            chooseDisableFingerprint(getActivity());
                        } else if (tmkSharedPreferences.getFingerPrintLoginEnableClicked()==true){
                            chooseDisableFingerprint(getActivity());
                            enableFingerprintPayment.setVisibility(View.GONE);
                            enableFingerprintLogin.setVisibility(View.VISIBLE);
                        } else if (tmkSharedPreferences.getFingerPrintPaymentEnableClicked()==true){
                            chooseDisableFingerprint(getActivity());
                            enableFingerprintLogin.setVisibility(View.GONE);
                            enableFingerprintPayment.setVisibility(View.VISIBLE);
                        }  else if (tmkSharedPreferences.getFingerPrintLoginEnableClicked()==true && tmkSharedPreferences.getFingerPrintPaymentEnableClicked()==false){
                            Toast.makeText(getContext(),"enable fingerprint first",Toast.LENGTH_LONG).show();
                        }else {
                            chooseFingerprintFeature(getActivity());
                        }

                    }
                    @Override
                    public void onCancelClicked() {
                        // Cancelling only closes the dialog and leaves every preference untouched.
                        enterPinDialogFragment.dismissAllowingStateLoss();

                    }

                });
                enterPinDialogFragment.show(getChildFragmentManager(), "");
            }
        }, 200);

    }

    /**
     * Builds the full-screen, non-cancellable dialog in which checking a box turns a feature on;
     * the user can leave it only through the cancel button.
     */
    public void chooseFingerprintFeature(final Activity activity) {

        fingerprintChoiceDialog = new Dialog(activity,android.R.style.Theme_Light_NoTitleBar_Fullscreen);
        fingerprintChoiceDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        fingerprintChoiceDialog.setCancelable(false);
        fingerprintChoiceDialog.setContentView(R.layout.dialogue_enable_disable_fingerprint_new);

        // The title is changed only when the login flag is already set when the dialog is built.
        if(tmkSharedPreferences.getFingerPrintLoginEnableClicked()==true){
            TextView topTextView = fingerprintChoiceDialog.findViewById(R.id.usePinTitle);
            topTextView.setText("Disable Fingerprint");
        }
        ImageView imageViewBack=fingerprintChoiceDialog.findViewById(R.id.back_button);
        imageViewBack.setVisibility(View.GONE);

        enableFingerprintLogin=fingerprintChoiceDialog.findViewById(R.id.checkboxLogin);
        enableFingerprintPayment=fingerprintChoiceDialog.findViewById(R.id.checkboxPayment);
        fingerprintChooseDismiss=fingerprintChoiceDialog.findViewById(R.id.fingerprintCancelBtn);
        fingerprintChooseDismiss.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                fingerprintChoiceDialog.dismiss();
                // CLEAR_TOP finishes any activities above an existing MainActivity in its task, so
                // cancelling returns there instead of stacking a new screen.
                Intent intent = new Intent(getActivity(), MainActivity.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(intent);
            }
        });


        enableFingerprintLogin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The click listener reads the state after the click has toggled it, so checked
                // means the user just turned the box on.
                boolean checked = ((CompoundButton) v).isChecked();
                if (checked){


                    // The flags are written before encryption, so if encrypt throws the feature
                    // stays marked enabled but no biometric PIN is saved.
                    tmkSharedPreferences.setFingerPrintDialog(true);

                    tmkSharedPreferences.setFingerPrintLoginEnableClicked(true);


                    try
                    {
                        // Encrypts the mPin field, so it must have been set by a successful check
                        // before this dialog was opened.
                        encryptedPin = AESHelper.encrypt(mPin);
                        tmkSharedPreferences.setMpinForEnableBiometric(encryptedPin);
                    }
                    catch(Exception E){
                        E.printStackTrace();
                    }

                }  else{


                    // Unchecking clears only the login flag; the dialog flag stays true and the
                    // stored biometric PIN is kept.
                    tmkSharedPreferences.setFingerPrintDialog(true);

                    tmkSharedPreferences.setFingerPrintLoginEnableClicked(false);

                }
            }
        });

        enableFingerprintPayment.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                boolean checked = ((CompoundButton) v).isChecked();
                if (checked){


                    tmkSharedPreferences.setFingerPrintDialog(true);

                    tmkSharedPreferences.setFingerPrintPaymentEnableClicked(true);

                    try
                    {
                        // Same stored PIN slot as the login checkbox, so enabling either feature
                        // overwrites one shared encrypted value.
                        encryptedPin = AESHelper.encrypt(mPin);
                        tmkSharedPreferences.setMpinForEnableBiometric(encryptedPin);
                    }
                    catch(Exception E){
                        E.printStackTrace();
                    }

                }  else{


                    tmkSharedPreferences.setFingerPrintDialog(true);

                    // As with login, unchecking leaves the stored biometric PIN in place.
                    tmkSharedPreferences.setFingerPrintPaymentEnableClicked(false);

                }
            }
        });

        fingerprintChoiceDialog.show();
    }


    /**
     * Builds the same layout as the enable dialog but relabels the boxes, so checking a box here
     * turns a feature off; callers may hide one box after this returns.
     */
    public void chooseDisableFingerprint(final Activity activity) {

        fingerprintChoiceDialog = new Dialog(activity,android.R.style.Theme_Light_NoTitleBar_Fullscreen);
        fingerprintChoiceDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        fingerprintChoiceDialog.setCancelable(false);
        fingerprintChoiceDialog.setContentView(R.layout.dialogue_enable_disable_fingerprint_new);

        enableFingerprintLogin=fingerprintChoiceDialog.findViewById(R.id.checkboxLogin);
        enableFingerprintPayment=fingerprintChoiceDialog.findViewById(R.id.checkboxPayment);
        fingerprintChooseDismiss=fingerprintChoiceDialog.findViewById(R.id.fingerprintCancelBtn);

        enableFingerprintLogin.setText("Disable fingerprint for Login");
        enableFingerprintPayment.setText("Disable fingerprint for Payment");

        fingerprintChooseDismiss.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                fingerprintChoiceDialog.dismiss();
                Intent intent = new Intent(getActivity(), MainActivity.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(intent);
            }
        });


        enableFingerprintLogin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                boolean checked = ((CompoundButton) v).isChecked();
                // Either way the login flag ends false; only the checked case also clears the
                // dialog flag.
                if (checked){

                    tmkSharedPreferences.setFingerPrintDialog(false);
                    tmkSharedPreferences.setFingerPrintLoginEnableClicked(false);
                }  else{
                    tmkSharedPreferences.setFingerPrintLoginEnableClicked(false);
                }
            }
        });

        enableFingerprintPayment.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                boolean checked = ((CompoundButton) v).isChecked();
                // Both branches do the same thing, so any click on the payment box clears the
                // dialog flag and the payment flag.
                if (checked){

                    tmkSharedPreferences.setFingerPrintDialog(false);
                    tmkSharedPreferences.setFingerPrintPaymentEnableClicked(false);

                }  else{

                    tmkSharedPreferences.setFingerPrintDialog(false);
                    tmkSharedPreferences.setFingerPrintPaymentEnableClicked(false);

                }
            }
        });

        fingerprintChoiceDialog.show();
    }

    /**
     * FingerprintManager callback that sends a successful scan through the same flag branching as
     * the dialog paths; errors, failures and help messages all go to update.
     */
    public class FingerPrintHandlerEnableDisable extends FingerprintManager.AuthenticationCallback {

        private Context context;

        public FingerPrintHandlerEnableDisable(Context context) {
            this.context = context;
        }
        public void startAuth(FingerprintManager manager, FingerprintManager.CryptoObject cryptoObject) {
            final CancellationSignal cancellationSignal = new CancellationSignal();
            // A fresh CancellationSignal is made for each call and not stored, flags are 0, and
            // the CryptoObject is passed through unchanged.
            manager.authenticate(cryptoObject, cancellationSignal, 0, this, null);
        }

        @Override
        public void onAuthenticationError(int errorCode, CharSequence errString) {
            this.update("There was an Auth Error." + errString, false);

        }

        @Override
        public void onAuthenticationFailed() {
            this.update("Auth Failed. ", false);
        }

        @Override
        public void onAuthenticationHelp(int helpCode, CharSequence helpString) {
            this.update("Error: " + helpString, false);
        }

        @Override
        public void onAuthenticationSucceeded(FingerprintManager.AuthenticationResult result) {
            dialog.dismiss();
            // The choice dialogs are opened only while isCancelChecked is false.
            if (isCancelChecked==false){


                // Flags are read at callback time, so changes made while the scan ran affect which
                // dialog opens.
                if (tmkSharedPreferences.getFingerPrintLoginEnableClicked()==true &&
                        tmkSharedPreferences.getFingerPrintPaymentEnableClicked()==true){
                    chooseDisableFingerprint(getActivity());
                } else if (tmkSharedPreferences.getFingerPrintLoginEnableClicked()==true){
                    chooseDisableFingerprint(getActivity());
                    enableFingerprintPayment.setVisibility(View.GONE);
                    enableFingerprintLogin.setVisibility(View.VISIBLE);
                }  else if (tmkSharedPreferences.getFingerPrintPaymentEnableClicked()==true){
                    chooseDisableFingerprint(getActivity());
                    enableFingerprintLogin.setVisibility(View.GONE);
                    enableFingerprintPayment.setVisibility(View.VISIBLE);
                } else if (tmkSharedPreferences.getFingerPrintLoginEnableClicked()==true && tmkSharedPreferences.getFingerPrintPaymentEnableClicked()==false){
                    // Uses the context given to the constructor rather than the fragment's
                    // context.
                    Toast.makeText(context,"enable fingerprint first",Toast.LENGTH_LONG).show();
                } else {
                    chooseFingerprintFeature(getActivity());
                }
            }
        }

        // Status messages are not displayed anywhere.
        private void update(String e, boolean success) {
        }
    }



}
