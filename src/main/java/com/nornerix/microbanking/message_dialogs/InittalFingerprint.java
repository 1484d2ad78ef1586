/*
 * Fingerprint bottom sheet whose scan is restarted on each resume. onCreateView loads preferences,
 * wires the "Use mPIN" and cancel controls, and starts a first scan. onResume cancels whichever
 * scan fingerPrintHandler holds and starts another through
 * enableFingerprintValidationBalanceInquiry, and onDismiss cancels the last one. The inner
 * DialogFingerPrintHandler owns each scan's CancellationSignal. On a match, it reads the
 * fragment's preferences and listener to deliver the decrypted mPIN.
 */
package com.nornerix.microbanking.message_dialogs;

import android.Manifest;
import android.app.KeyguardManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.pm.PackageManager;
import android.hardware.fingerprint.FingerprintManager;
import android.os.Build;
import android.os.Bundle;
import android.os.CancellationSignal;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.core.content.ContextCompat;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.nornerix.microbanking.R;
import com.nornerix.microbanking.persitance.TmkSharedPreferences;
import com.nornerix.microbanking.utility.AESHelper;
import com.nornerix.microbanking.utility.BiometricHelper;
import com.nornerix.microbanking.utility.Utility;

/**
 * Bottom sheet that scans a fingerprint and hands the mPIN decrypted from preferences to
 * OnFingerPrintListener. Unlike FingerPrintDialogFragment, it leaves the window setup at its
 * defaults.
 */
public class InittalFingerprint extends BottomSheetDialogFragment {
    AppCompatButton appCompatButton;
    /**
     * Points at the latest handler started. It is replaced on each check run that gets through the
     * checks and cipherInit, and it stays null if no run has done so.
     */
    DialogFingerPrintHandler fingerPrintHandler;
    TmkSharedPreferences preferences;
    private BiometricHelper biometricHelper;
    private FingerprintManager fingerprintManager;
    private KeyguardManager keyguardManager;

    /**
     * Creates the fragment without arguments. The listener must be set separately through
     * setOnFingerPrintListener before a button is pressed or a scan result arrives.
     */
    public static InittalFingerprint getInstance() {
        return new InittalFingerprint();
    }
    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.fingerprint_access_login, container, false);
        // Preferences must exist before any scan starts, because the success callback reads the
        // stored PINs from them.
        preferences = new TmkSharedPreferences(getContext());
        biometricHelper = new BiometricHelper();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Utility.changeDrawableColor(getContext(), view.findViewById(R.id.fingerprint_image), R.color.colorPrimary);
        }
        appCompatButton = view.findViewById(R.id.btn_use_mpin);
        appCompatButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Dismissing cancels the running scan through onDismiss. The listener must be
                // non-null by the time of this click.
                dismissAllowingStateLoss();
                listener.onUsemPin();
            }
        });
        enableFingerprintValidationBalanceInquiry();
        TextView cancelFingerprint = view.findViewById(R.id.cancel_fingerprint);
        cancelFingerprint.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismissAllowingStateLoss();
            }
        });
        return view;
    }

    OnFingerPrintListener listener;

    public void setOnFingerPrintListener(OnFingerPrintListener listener) {
        this.listener = listener;

    }

    /**
     * Does nothing below API 23. The checks run in order (hardware, permission, secure lock
     * screen, enrolled prints), and the first one that fails shows its toast and stops. Each call
     * that passes creates a new handler and overwrites fingerPrintHandler; onResume cancels the
     * previous one first.
     */
    public void enableFingerprintValidationBalanceInquiry() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // requireActivity throws IllegalStateException when the fragment has no activity, so
            // this method must run while the fragment is attached, as it does from onCreateView
            // and onResume.
            fingerprintManager = (FingerprintManager) requireActivity().getSystemService(Context.FINGERPRINT_SERVICE);

            keyguardManager = (KeyguardManager) requireActivity().getSystemService(Context.KEYGUARD_SERVICE);


            if (fingerprintManager == null || !fingerprintManager.isHardwareDetected()) {
                Toast.makeText(getActivity(), "Fingerprint Scanner not detected in Device", Toast.LENGTH_SHORT).show();
            } else if (ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.USE_FINGERPRINT) != PackageManager.PERMISSION_GRANTED) {
                Toast.makeText(getActivity(), "Permission not granted to use Fingerprint Scanner", Toast.LENGTH_SHORT).show();
            } else if (!keyguardManager.isKeyguardSecure()) {
                Toast.makeText(getActivity(), "Add Lock to your Phone in Settings", Toast.LENGTH_SHORT).show();
            } else if (!fingerprintManager.hasEnrolledFingerprints()) {
                Toast.makeText(getActivity(), "You should add atleast 1 Fingerprint to use this Feature", Toast.LENGTH_SHORT).show();
            } else {
                // A new key is generated on every run that passes the checks, that is, on creation
                // and again on each resume. If cipherInit fails, fingerPrintHandler is left
                // unchanged and may still point at a handler whose scan is already cancelled.
                biometricHelper.generateKey();
                if (biometricHelper.cipherInit()) {
                    // Wraps the static BiometricHelper.cipher that cipherInit has just prepared.
                    FingerprintManager.CryptoObject cryptoObject = new FingerprintManager.CryptoObject(BiometricHelper.cipher);
                    fingerPrintHandler = new DialogFingerPrintHandler(getActivity());
                    fingerPrintHandler.startAuth(fingerprintManager, cryptoObject);
                }
            }
        }
    }



    @Override
    public void onResume() {
        super.onResume();
        // Runs the full check-and-scan on every resume, including the first one right after
        // onCreateView has already started a scan; that earlier scan is cancelled first.
        if (fingerPrintHandler != null) {
            fingerPrintHandler.stopFingerAuth();
        }
        enableFingerprintValidationBalanceInquiry();
    }

    /**
     * A non-static inner class, so its callbacks read the enclosing fragment's listener and
     * preferences.
     */
    public class DialogFingerPrintHandler extends FingerprintManager.AuthenticationCallback {

        CancellationSignal cancellationSignal;
        private Context context;

        public DialogFingerPrintHandler(Context context) {
            this.context = context;
        }

        public void startAuth(FingerprintManager fingerprintManager, FingerprintManager.CryptoObject cryptoObject) {
            cancellationSignal = new CancellationSignal();
            // With flags 0 and a null handler, the callbacks run on the main looper.
            fingerprintManager.authenticate(cryptoObject, cancellationSignal, 0, this, null);
        }

        @Override
        public void onAuthenticationError(int errorCode, CharSequence errString) {
            // An error ends this scan and calls nothing on the listener; a new scan starts only at
            // the next onResume.
            this.update("There was an Auth Error." + errString, false);
        }

        public void stopFingerAuth() {
            if (cancellationSignal != null) {
                // Skips when startAuth never ran or the signal is already cancelled, so onResume
                // and onDismiss can both call it on the same handler.
                if (!cancellationSignal.isCanceled()) {
                    cancellationSignal.cancel();
                }
            }

        }

        @Override
        public void onAuthenticationFailed() {
            // Called once per rejected finger. The scan keeps running, so the host may be told
            // several times.
            listener.onPinAccessFaild("Sorry , Unable to match the finger print");
            this.update("Auth Failed. ", false);
        }

        @Override
        public void onAuthenticationHelp(int helpCode, CharSequence helpString) {
            this.update("Error: " + helpString, false);
        }

        @Override
        public void onAuthenticationSucceeded(FingerprintManager.AuthenticationResult result) {
            this.update("You can now access the app.", true);

            // The toast appears when the enable flag is off or both stored PINs are null. Otherwise
            // the stored PIN is decrypted, and it reaches the listener only if that succeeds.
            if (!preferences.getFingerPrintLoginEnableClicked()
                    || preferences.getMpin() == null
                    && preferences.getMpinForEnableBiometric() == null) {
                Toast.makeText(context, "Enable fingerprint first!", Toast.LENGTH_SHORT).show();
            } else {
                try {
                    // Worked case: the flag is on, getMpin is set and getMpinForEnableBiometric is
                    // null. The condition is false, so decrypt receives null, and any exception
                    // from it or from the listener shows the same toast. With the flag off, the
                    // toast shows whatever PINs are stored.
                    listener.onPinAccessSuccess(AESHelper.decrypt(preferences.getMpinForEnableBiometric()));
                }catch (Exception e){
                    e.printStackTrace();
                    Toast.makeText(context, "Enable fingerprint first!", Toast.LENGTH_SHORT).show();
                }
            }
        }

        private void update(String s, boolean b) {
        }

    }

    /**
     * Has the same three callbacks as FingerPrintDialogFragment's listener but is a separate type,
     * so a host must implement this one to be attached here.
     */
    public interface OnFingerPrintListener{
        void onPinAccessSuccess(String pin);
        void onPinAccessFaild(String msg);
        void onUsemPin();
    }


    @Override
    public void onDismiss(@NonNull DialogInterface dialog) {
        super.onDismiss(dialog);
        // no handler exists when fingerprint authentication was never started
        if (fingerPrintHandler != null) {
            // Stops the handler currently held in fingerPrintHandler, the only scan still running.
            fingerPrintHandler.stopFingerAuth();
        }
    }

}
