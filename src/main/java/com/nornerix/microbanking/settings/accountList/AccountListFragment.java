package com.nornerix.microbanking.settings.accountList;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.nornerix.microbanking.MoboScanApplication;
import com.nornerix.microbanking.R;
import com.nornerix.microbanking.model.AccountDetail;

import java.util.List;

/**
 * The customer's accounts as the local accounts table holds them: number and mode per row.
 */
public class AccountListFragment extends Fragment {

    public AccountListFragment() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        RecyclerView rvAccounts = (RecyclerView) inflater.inflate(R.layout.fragment_account_list, container, false);
        List<AccountDetail> accounts = ((MoboScanApplication) getActivity().getApplication()).getDaoSession()
                .getAccountDetailDao().loadAll();
        rvAccounts.setLayoutManager(new LinearLayoutManager(getContext()));
        rvAccounts.setAdapter(new RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            @NonNull
            @Override
            public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
                return new RecyclerView.ViewHolder(LayoutInflater.from(parent.getContext())
                        .inflate(android.R.layout.simple_list_item_2, parent, false)) {
                };
            }

            @Override
            public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
                AccountDetail account = accounts.get(position);
                ((TextView) holder.itemView.findViewById(android.R.id.text1)).setText(account.getAccountNumber());
                ((TextView) holder.itemView.findViewById(android.R.id.text2)).setText(account.getAccountMode());
            }

            @Override
            public int getItemCount() {
                return accounts.size();
            }
        });
        return rvAccounts;
    }
}
