/*
 * Inflates dialog_enter_pin and wires its two buttons to the listener set through
 * setOnPinEnterSuccessListener; with no listener set, both buttons do nothing.
 */
package com.nornerix.microbanking.message_dialogs;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;

import androidx.fragment.app.DialogFragment;

import com.nornerix.microbanking.R;

/**
 * Asks for the mPIN. OK with a PIN typed passes it to onPinFetched; Cancel calls onCancelClicked.
 * The host dismisses the dialog in either callback.
 */
public class EnterPinDialogFragment extends DialogFragment {

    private OnPinEnterSuccessListener listener;

    public static EnterPinDialogFragment newInstance() {
        return new EnterPinDialogFragment();
    }

    public void setOnPinEnterSuccessListener(OnPinEnterSuccessListener listener) {
        this.listener = listener;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_enter_pin, container, false);
        final EditText etPin = view.findViewById(R.id.et_pin);
        Button ok = view.findViewById(R.id.btn_pin_ok);
        Button cancel = view.findViewById(R.id.btn_pin_cancel);
        // Back and outside taps cannot close the dialog, so Cancel or the host is the only way
        // out.
        setCancelable(false);
        ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Taken as typed, not trimmed: a PIN of only spaces is not empty and reaches
                // onPinFetched.
                String pin = etPin.getText().toString();
                if (TextUtils.isEmpty(pin)) {
                    // An empty field shows an inline error and keeps the dialog open without
                    // calling the listener.
                    etPin.setError(getString(R.string.core_enter_mpin));
                } else if (listener != null) {
                    listener.onPinFetched(pin);
                }
            }
        });
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onCancelClicked();
                }
            }
        });
        return view;
    }

    /**
     * Both methods run on the main thread from button clicks; the host decides what to do with the
     * dialog in each.
     */
    public interface OnPinEnterSuccessListener {
        void onPinFetched(String mPin);

        void onCancelClicked();
    }
}
