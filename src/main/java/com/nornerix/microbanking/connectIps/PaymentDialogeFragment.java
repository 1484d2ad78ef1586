/*
 * Shows a payment summary in a dialog and reports the user's Cancel or Proceed choice to a
 * listener. newInstance stores the details as a JSON string in the fragment arguments. onCreate
 * parses that string with Gson into a PaymentDetailsModel, and onCreateView binds the model to the
 * layout and wires the two buttons. setOnPaymentFragmentDetailsListener must be called before
 * either button is tapped.
 */
package com.nornerix.microbanking.connectIps;

import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.DialogFragment;

import com.google.gson.Gson;
import com.nornerix.microbanking.R;
import com.nornerix.microbanking.connectIps.pojo.PaymentDetailsModel;
import com.nornerix.microbanking.databinding.FragmentPaymentDialogeBinding;

public class PaymentDialogeFragment extends DialogFragment {

    FragmentPaymentDialogeBinding binding;
    PaymentDetailsModel paymentDetailsModel;

    public PaymentDialogeFragment() {

    }

    /**
     * Arguments are kept across fragment recreation, so the JSON under "data" is parsed again each
     * time onCreate runs.
     */
    public static PaymentDialogeFragment newInstance(String data) {
        PaymentDialogeFragment fragment = new PaymentDialogeFragment();
        Bundle args = new Bundle();
        args.putString("data", data);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments, the model stays null.
        if (getArguments() != null) {
            paymentDetailsModel = new Gson().fromJson(getArguments().getString("data"),
                    PaymentDetailsModel.class);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_payment_dialoge, container,
                false);
        // A transparent window background leaves only the inflated layout's own background
        // visible.
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        binding.setPaymentdetailModel(paymentDetailsModel);
        try {
            // A color id of 0 means no color was given. An id not found in resources throws
            // NotFoundException, which is caught, and the message keeps its layout color.
            if (paymentDetailsModel.getColorResId() != 0) {
                binding.confirmMessage.setTextColor(getResources().
                        getColor(paymentDetailsModel.getColorResId()));
            }
        } catch (Resources.NotFoundException e) {
            e.printStackTrace();
        }


        binding.btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Both buttons call the listener directly, so a listener that was never set throws
                // NullPointerException on tap.
                onPaymentFragmentDetailsListener.onCancel();
            }
        });
        binding.btnDone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onPaymentFragmentDetailsListener.onProceed();
            }
        });


        return binding.getRoot();
    }

    /**
     * Public, so it can be assigned directly as well as through the setter below.
     */
    public OnPaymentFragmentDetailsListener onPaymentFragmentDetailsListener;

    public interface OnPaymentFragmentDetailsListener {
        void onCancel();

        void onProceed();
    }

    public void setOnPaymentFragmentDetailsListener(OnPaymentFragmentDetailsListener onPaymentFragmentDetailsListener) {
        this.onPaymentFragmentDetailsListener = onPaymentFragmentDetailsListener;

    }


}
