/*
 * Fetches the recent transactions matching a RecentTransactionDatas filter and lists each as a
 * tappable text row. newInstance stores the filter as JSON in the arguments. onCreateView reads it
 * back and sends it with the stored token through NetworkService, and the callback adds one row
 * per returned entry. A tap passes that entry to the listener set with onItemSelectedListener.
 */
package com.nornerix.microbanking.recentTransaction;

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
import com.nornerix.microbanking.recentTransaction.pojo.RecentTransactionDatas;
import com.nornerix.microbanking.recentTransaction.pojo.RecentTransactionDetails;
import com.nornerix.microbanking.utility.Utility;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Lists the user's recent transactions of one service, fetched from the bank. Tapping one hands it
 * to the listener, so the screen can fill its form from it.
 */
public class RecentTransactionFragment extends Fragment {
    private static final String DATAS = "recent_transaction_datas";
    private OnSelectedListener onSelectedListener;
    private LinearLayout llRecentTransactions;

    public interface OnSelectedListener {
        void onItemSelected(RecentTransactionDetails recentTransactionDetails);
    }

    public static RecentTransactionFragment newInstance(RecentTransactionDatas recentTransactionDatas) {
        RecentTransactionFragment fragment = new RecentTransactionFragment();
        Bundle args = new Bundle();
        // Gson turns the filter into a String, which a Bundle can hold without the class being
        // Parcelable. The framework keeps arguments across recreation, so the filter survives.
        args.putString(DATAS, new Gson().toJson(recentTransactionDatas));
        fragment.setArguments(args);
        return fragment;
    }

    public void onItemSelectedListener(OnSelectedListener onSelectedListener) {
        // The listener is not in the arguments, so after the fragment is recreated it must be set
        // again; until then taps do nothing.
        this.onSelectedListener = onSelectedListener;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_recent_transaction, container, false);
        llRecentTransactions = view.findViewById(R.id.llRecentTransactions);
        // Offline, no request is made and the list stays empty.
        if (Utility.isNetworkConnected()) {
            RecentTransactionDatas datas = new Gson().fromJson(getArguments().getString(DATAS), RecentTransactionDatas.class);
            // Expects at least one saved token row and uses the first one.
            String token = Utility.getToken(((MoboScanApplication) getContext().getApplicationContext())
                    .getDaoSession().getTokenResponseDao().loadAll().get(0));
            NetworkUtil.getInstance().getRetrofit().create(NetworkService.class)
                    .getRecentTransactions(token, datas).enqueue(new Callback<RecentTransactionDetails.Response>() {
                @Override
                public void onResponse(Call<RecentTransactionDetails.Response> call, Response<RecentTransactionDetails.Response> response) {
                    // The callback runs on the main thread. isAdded guards against a fragment
                    // already detached when the answer arrives, when getContext would be null in
                    // addRow.
                    if (isAdded() && response.isSuccessful() && response.body() != null && response.body().getDetails() != null) {
                        for (RecentTransactionDetails details : response.body().getDetails()) {
                            addRow(details);
                        }
                    }
                }

                @Override
                public void onFailure(Call<RecentTransactionDetails.Response> call, Throwable t) {
                }
            });
        }
        return view;
    }

    private void addRow(final RecentTransactionDetails details) {
        TextView row = new TextView(getContext());
        // Padding is in pixels, not dp.
        row.setPadding(0, 16, 0, 16);
        // For serviceTo "Mobile topup", amount "150" and date d this reads "Mobile topup   Rs. 150
        // d".
        row.setText(details.getServiceTo() + "   Rs. " + details.getAmount() + "   " + details.getDate());
        row.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onSelectedListener != null)
                    onSelectedListener.onItemSelected(details);
            }
        });
        // Rows are appended in the order the server sent them. Each onCreateView inflates a new,
        // empty view, so a refetch does not duplicate rows.
        llRecentTransactions.addView(row);
    }
}
