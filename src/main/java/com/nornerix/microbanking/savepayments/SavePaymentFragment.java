/*
 * When its view is created, parses the SavePaymentDetails JSON from the arguments and, if online,
 * requests the matching saved payments with the stored token. Each returned entry becomes a
 * clickable text row appended to llSavedPayments. A click hands the full GetPaymentDetails to the
 * listener. Being offline, an error reply, a null body or list, or a network failure all leave the
 * list empty with no message. The listener is read at click time, so it can be set any time before
 * a row is tapped.
 */
package com.nornerix.microbanking.savepayments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.google.gson.Gson;
import com.nornerix.microbanking.MoboScanApplication;
import com.nornerix.microbanking.R;
import com.nornerix.microbanking.network.NetworkService;
import com.nornerix.microbanking.network.NetworkUtil;
import com.nornerix.microbanking.savepayments.model.SavePaymentDetails;
import com.nornerix.microbanking.savepayments.pojo.getPayment.GetPaymentDetails;
import com.nornerix.microbanking.utility.Utility;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Lists the payments the user has saved for a service category, fetched from the bank. Picking
 * one hands it to the listener.
 */
public class SavePaymentFragment extends Fragment {
    private static final String DATA = "save_payment_data";
    /**
     * May be null; row clicks then do nothing.
     */
    private OnSetSaveFragmentListener listener;
    /**
     * Filled by addRow; a recreated view gets a new, empty container and sends a new request.
     */
    private LinearLayout llSavedPayments;

    public interface OnSetSaveFragmentListener {
        void setPaymentDetails(GetPaymentDetails getPaymentDetails);
    }

    /**
     * A public no-argument constructor lets the framework recreate the fragment; its state travels
     * in the arguments.
     */
    public SavePaymentFragment() {
    }

    /**
     * data is the JSON of a SavePaymentDetails.
     */
    public static SavePaymentFragment newInstance(String data) {
        SavePaymentFragment fragment = new SavePaymentFragment();
        Bundle args = new Bundle();
        args.putString(DATA, data);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Held only in a field, not in the arguments, so after recreation the host must set it again.
     */
    public void setOnSetSaveFragmentListener(OnSetSaveFragmentListener listener) {
        this.listener = listener;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_save_payment, container, false);
        llSavedPayments = view.findViewById(R.id.llSavedPayments);
        // Offline, no request is sent and the list stays empty.
        if (Utility.isNetworkConnected()) {
            SavePaymentDetails savePaymentDetails = new Gson().fromJson(getArguments().getString(DATA), SavePaymentDetails.class);
            // Uses the first stored token row; it must exist.
            String token = Utility.getToken(((MoboScanApplication) getContext().getApplicationContext())
                    .getDaoSession().getTokenResponseDao().loadAll().get(0));
            NetworkUtil.getInstance().getRetrofit().create(NetworkService.class)
                    .getSavedPayments(token, savePaymentDetails).enqueue(new Callback<GetPaymentDetails.Response>() {
                @Override
                public void onResponse(Call<GetPaymentDetails.Response> call, Response<GetPaymentDetails.Response> response) {
                    // Drops replies that arrive after detaching, and skips error replies or a
                    // missing body or list.
                    if (isAdded() && response.isSuccessful() && response.body() != null && response.body().getDetails() != null) {
                        for (GetPaymentDetails details : response.body().getDetails()) {
                            addRow(details);
                        }
                    }
                }

                @Override
                public void onFailure(Call<GetPaymentDetails.Response> call, Throwable t) {
                }
            });
        }
        return view;
    }

    private void addRow(final GetPaymentDetails details) {
        TextView row = new TextView(getContext());
        // setPadding takes raw pixels.
        row.setPadding(0, 16, 0, 16);
        // Three spaces separate the saved name from the payee; each entry must carry a non-null
        // data object.
        row.setText(details.getName() + "   " + details.getData().getServiceTo());
        row.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null)
                    listener.setPaymentDetails(details);
            }
        });
        llSavedPayments.addView(row);
    }
}
