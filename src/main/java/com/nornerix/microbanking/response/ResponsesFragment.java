/*
 * Builds a payment receipt from a CommonResponseDetails that getInstance serialises into the
 * arguments and onCreateView parses back. The fixed rows (service, paid-to, amount, transaction
 * id) come first, and the detail map follows in insertion order, shown by a small two-line
 * adapter. Done may start a save request, then dismisses the dialog or finishes the host activity
 * depending on how the fragment is shown. The save is not awaited and reports through the
 * application context, so it can outlive the fragment.
 */
package com.nornerix.microbanking.response;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.nornerix.microbanking.MoboScanApplication;
import com.nornerix.microbanking.databinding.FragmentResponseBinding;
import com.nornerix.microbanking.network.NetworkService;
import com.nornerix.microbanking.network.NetworkUtil;
import com.nornerix.microbanking.response.pojo.CommonResponseDetails;
import com.nornerix.microbanking.utility.Utility;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import okhttp3.ResponseBody;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The receipt of a payment: its status, message and details. With the save switch on, Done also
 * saves the payment at the bank so it can be picked again from the saved payments.
 */
public class ResponsesFragment extends DialogFragment {
    private static final String DETAILS = "response_details";
    /**
     * Set in onCreateView; the Done listener reads the save switch through it.
     */
    private FragmentResponseBinding binding;
    /**
     * The parsed receipt; savePayment posts this object, so onCreateView must have run before Done
     * is pressed.
     */
    private CommonResponseDetails details;

    /**
     * Round-trips the details through JSON, so the fragment works on a copy, not the caller's
     * object.
     */
    public static ResponsesFragment getInstance(CommonResponseDetails commonResponseDetails) {
        ResponsesFragment fragment = new ResponsesFragment();
        Bundle args = new Bundle();
        args.putString(DETAILS, new Gson().toJson(commonResponseDetails));
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentResponseBinding.inflate(inflater, container, false);
        // Parsed on every view creation, so a recreated view shows the same receipt from the
        // arguments.
        details = new Gson().fromJson(getArguments().getString(DETAILS), CommonResponseDetails.class);
        binding.tvTitle.setText(details.getStatus());
        binding.tvContent.setText(details.getMessage());
        // Keeps rows in insertion order; a detailMap key equal to a fixed label, for example
        // "Amount", overwrites that row's value in place instead of adding a second row.
        LinkedHashMap<String, String> rows = new LinkedHashMap<>();
        rows.put("Service", details.getServiceName());
        rows.put("Paid To", details.getServiceTo());
        rows.put("Amount", details.getmAmount());
        rows.put("Transaction Id", details.getTransactionIdentifier());
        if (details.getDetailMap() != null)
            rows.putAll(details.getDetailMap());
        binding.rvContent.setLayoutManager(new LinearLayoutManager(getContext()));
        // Entries are copied into a list so the adapter can index them by position.
        binding.rvContent.setAdapter(new RowAdapter(new ArrayList<>(rows.entrySet())));
        binding.btnDone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The save is started but not awaited; closing goes ahead at once.
                if (binding.savePaymentSwitch.isChecked())
                    savePayment();
                // getShowsDialog is false when the fragment sits in a container, as in
                // RemittanceResponseActivity, so Done finishes the activity there.
                // dismissAllowingStateLoss does not throw if state was already saved.
                if (getShowsDialog())
                    dismissAllowingStateLoss();
                else
                    getActivity().finish();
            }
        });
        return binding.getRoot();
    }

    private void savePayment() {
        // Offline, the save is skipped without any message.
        if (!Utility.isNetworkConnected())
            return;
        // The application context is captured so the callbacks can show toasts after the fragment
        // is gone.
        final android.content.Context context = getContext().getApplicationContext();
        // Uses the first stored token row; it must exist.
        String token = Utility.getToken(((MoboScanApplication) context).getDaoSession()
                .getTokenResponseDao().loadAll().get(0));
        NetworkUtil.getInstance().getRetrofit().create(NetworkService.class)
                .savePayment(token, details).enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                // Only the status is checked; the body is not read.
                Toast.makeText(context, response.isSuccessful() ? "Payment saved" : "Could not save the payment",
                        Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                Toast.makeText(context, "Could not save the payment", Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Binds each entry to the platform two-line list item, key above value.
     */
    private static class RowAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        private final List<Map.Entry<String, String>> rows;

        RowAdapter(List<Map.Entry<String, String>> rows) {
            this.rows = rows;
        }

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(android.R.layout.simple_list_item_2, parent, false);
            // An anonymous subclass is needed because RecyclerView.ViewHolder is abstract.
            return new RecyclerView.ViewHolder(view) {
            };
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            ((TextView) holder.itemView.findViewById(android.R.id.text1)).setText(rows.get(position).getKey());
            ((TextView) holder.itemView.findViewById(android.R.id.text2)).setText(rows.get(position).getValue());
        }

        @Override
        public int getItemCount() {
            return rows.size();
        }
    }
}
