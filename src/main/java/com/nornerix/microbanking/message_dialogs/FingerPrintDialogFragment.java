/*
 * Bottom sheet that scans a fingerprint and, on a match, decrypts the stored mPIN and hands it to
 * OnFingerPrintListener. onCreateView styles the dialog window, wires the "Use mPIN" and cancel
 * controls, and starts a single scan through enableFingerprintValidationBalanceInquiry. That
 * method runs the device checks, builds a CryptoObject around the shared BiometricHelper cipher
 * and passes it to the inner DialogFingerPrintHandler. The handler's callbacks read the fragment's
 * preferences and listener. onDismiss cancels the running scan through the same handler.
 */
package com.nornerix.microbanking.message_dialogs;

import android.Manifest;
import android.app.KeyguardManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.hardware.fingerprint.FingerprintManager;
import android.os.Build;
import android.os.Bundle;
import android.os.CancellationSignal;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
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

public class FingerPrintDialogFragment extends BottomSheetDialogFragment {
    AppCompatButton appCompatButton;
    /**
     * Set only when every device check passes and the cipher initialises; otherwise it stays null,
     * which onDismiss checks for.
     */
    DialogFingerPrintHandler fingerPrintHandler;
    TmkSharedPreferences preferences;
    private BiometricHelper biometricHelper;
    private FingerprintManager fingerprintManager;
    private KeyguardManager keyguardManager;

    public FingerPrintDialogFragment() {
    }

    public static FingerPrintDialogFragment newInstance(String param1) {
        FingerPrintDialogFragment fragment = new FingerPrintDialogFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }



    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fingerprint_access_login, container, false);
        // getDialog() is already set here, because DialogFragment creates the dialog before
        // inflating its view. The window is made bottom-aligned, full width, wrap-height and
        // transparent, so only the layout's own background shows.
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        getDialog().getWindow().setGravity(Gravity.BOTTOM);
        setCancelable(true);
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        getDialog().getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // Created before the scan starts, because the success callback reads the stored PINs from
        // it.
        preferences = new TmkSharedPreferences(getContext());
        biometricHelper = new BiometricHelper();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Utility.changeDrawableColor(getContext(), view.findViewById(R.id.fingerprint_image), R.color.colorPrimary);
        }
        appCompatButton = view.findViewById(R.id.btn_use_mpin);
        appCompatButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Dismissing also cancels any running scan through onDismiss. The listener must be
                // set before this button is pressed.
                dismissAllowingStateLoss();
                listener.onUsemPin();
            }
        });
        // Starts the scan once, when the view is created; this fragment does not restart it on
        // resume.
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
     * Does nothing below API 23. The checks run in order: hardware, USE_FINGERPRINT permission,
     * secure lock screen, enrolled prints. The first check that fails shows its toast and stops.
     * When all pass, a fresh key is generated, and a new handler starts authentication only if
     * cipherInit succeeds. A false cipherInit starts no scan and shows no message.
     */
    public void enableFingerprintValidationBalanceInquiry() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            fingerprintManager = (FingerprintManager) getActivity().getSystemService(Context.FINGERPRINT_SERVICE);
            keyguardManager = (KeyguardManager) getActivity().getSystemService(Context.KEYGUARD_SERVICE);

            if (fingerprintManager == null || !fingerprintManager.isHardwareDetected()) {
                Toast.makeText(getActivity(), "Fingerprint Scanner not detected in Device", Toast.LENGTH_SHORT).show();
            } else if (ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.USE_FINGERPRINT) != PackageManager.PERMISSION_GRANTED) {
                Toast.makeText(getActivity(), "Permission not granted to use Fingerprint Scanner", Toast.LENGTH_SHORT).show();
            } else if (!keyguardManager.isKeyguardSecure()) {
                Toast.makeText(getActivity(), "Add Lock to your Phone in Settings", Toast.LENGTH_SHORT).show();
            } else if (!fingerprintManager.hasEnrolledFingerprints()) {
                Toast.makeText(getActivity(), "You should add atleast 1 Fingerprint to use this Feature", Toast.LENGTH_SHORT).show();
            } else {
                biometricHelper.generateKey();
                if (biometricHelper.cipherInit()) {
                    // BiometricHelper.cipher is a static field that cipherInit has just prepared,
                    // so this CryptoObject wraps the one cipher shared by every instance.
                    FingerprintManager.CryptoObject cryptoObject = new FingerprintManager.CryptoObject(BiometricHelper.cipher);
                    fingerPrintHandler = new DialogFingerPrintHandler(getActivity());
                    fingerPrintHandler.startAuth(fingerprintManager, cryptoObject);
                }
            }
        }
    }

    /**
     * A non-static inner class, so its callbacks reach the fragment's listener and preferences
     * directly.
     */
    public class DialogFingerPrintHandler extends FingerprintManager.AuthenticationCallback {

        CancellationSignal cancellationSignal;
        private Context context;

        public DialogFingerPrintHandler(Context context) {
            this.context = context;
        }

        public void startAuth(FingerprintManager fingerprintManager, FingerprintManager.CryptoObject cryptoObject) {
            // A new signal is created for each scan, and stopFingerAuth cancels this one.
            cancellationSignal = new CancellationSignal();
            // With flags 0 and a null handler, the callbacks arrive on the main thread's looper.
            fingerprintManager.authenticate(cryptoObject, cancellationSignal, 0, this, null);
        }

        public void stopFingerAuth() {
            // Does nothing before startAuth has run or once the signal is already cancelled, so
            // repeated calls have no further effect.
            if (cancellationSignal != null) {
                if (!cancellationSignal.isCanceled()) {
                    cancellationSignal.cancel();
                }
            }

        }

        @Override
        public void onAuthenticationError(int errorCode, CharSequence errString) {
            // An error ends the scan without any call on the listener.
            this.update("There was an Auth Error." + errString, false);
        }

        @Override
        public void onAuthenticationFailed() {
            // A rejected finger does not end the scan; the sensor keeps listening for another
            // attempt.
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

            // The toast appears when all three are unset: the enable flag is off and both stored
            // PINs are null. If any one of them is present, the code attempts to decrypt
            // getMpinForEnableBiometric, and the PIN reaches the listener only if that succeeds.
            if (!preferences.getFingerPrintLoginEnableClicked()
                    && preferences.getMpin() == null
                    && preferences.getMpinForEnableBiometric() == null) {
                Toast.makeText(context, "Enable fingerprint first!", Toast.LENGTH_SHORT).show();
            } else {
                try {
                    // Decryption and the listener call share one try block, so an exception from
                    // either shows the same toast. Unlike InittalFingerprint, an off flag alone
                    // does not block delivery here: with the flag off and an encrypted value
                    // stored, the PIN is still decrypted and passed on.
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
     * Contract with the host: onPinAccessSuccess receives the decrypted mPIN, onPinAccessFaild
     * receives a message for each unmatched finger, and onUsemPin follows the "Use mPIN" button.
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
            fingerPrintHandler.stopFingerAuth();
        }
    }
    @Override
    public void onPause() {
        super.onPause();
    }
}
