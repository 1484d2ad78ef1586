/*
 * Shows a payment confirmation dialog built from a JSON map of label to value and passes the
 * user's choice to a listener. newInstance stores the JSON in the fragment arguments. onCreateView
 * parses it, adds one text row per entry to the details container, and wires the two buttons to
 * the listener. The listener must be set with setOnPaymentCinfirmationDialogListener before either
 * button is clicked, because both click handlers call it without a null check.
 */
package com.nornerix.microbanking.message_dialogs;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.nornerix.microbanking.R;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Asks the user to confirm a payment: shows the given rows (label and value, in their order) and
 * hands Proceed or Cancel to the listener, which dismisses the dialog.
 */
public class PaymentConfirmationFragment extends DialogFragment {
    /**
     * Argument key under which newInstance stores the details JSON and onCreateView reads it back.
     */
    private static final String DETAILS = "details";
    private OnPaymentCinfirmationDialogListener listener;

    public interface OnPaymentCinfirmationDialogListener {
        void onProceed();

        void onCancel();
    }

    /**
     * details is the JSON of a map from label to value.
     */
    public static PaymentConfirmationFragment newInstance(String details) {
        PaymentConfirmationFragment fragment = new PaymentConfirmationFragment();
        Bundle args = new Bundle();
        args.putString(DETAILS, details);
        fragment.setArguments(args);
        return fragment;
    }

    public void setOnPaymentCinfirmationDialogListener(OnPaymentCinfirmationDialogListener listener) {
        this.listener = listener;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_payment_confirmation, container, false);
        // Parsing into a LinkedHashMap keeps the JSON key order, so {"Amount":"500","To":"123"}
        // shows "Amount: 500" above "To: 123". The argument must hold a JSON object, since a null
        // result would fail at entrySet below.
        Map<String, String> details = new Gson().fromJson(getArguments().getString(DETAILS),
                new TypeToken<LinkedHashMap<String, String>>() {
                }.getType());
        LinearLayout rows = view.findViewById(R.id.llConfirmationDetails);
        for (Map.Entry<String, String> entry : details.entrySet()) {
            // Each entry gets its own plain TextView, appended in map order to the container.
            TextView row = new TextView(getContext());
            row.setText(entry.getKey() + ": " + entry.getValue());
            rows.addView(row);
        }
        view.findViewById(R.id.btnProceed).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog does not dismiss itself on either button; closing it is left to the
                // listener.
                listener.onProceed();
            }
        });
        view.findViewById(R.id.btnCancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onCancel();
            }
        });
        return view;
    }
}
