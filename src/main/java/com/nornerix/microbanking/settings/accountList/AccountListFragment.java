/*
 * Reads every stored AccountDetail row from the local database and turns them into new objects
 * through a Gson round trip. It then hands them to AccountDetailsAndListAdapter on a RecyclerView
 * that is the layout's root. The read runs on every view creation, on the calling thread.
 */
package com.nornerix.microbanking.settings.accountList;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.nornerix.microbanking.MoboScanApplication;
import com.nornerix.microbanking.R;
import com.nornerix.microbanking.bankingTab.account_details.AccountDetailsAndListAdapter;
import com.nornerix.microbanking.profile.model.AccountDetail;

import java.util.ArrayList;

/**
 * The customer's accounts as the local accounts table holds them, in the account list with their details.
 */
public class AccountListFragment extends Fragment {

    public AccountListFragment() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The layout's root must be a RecyclerView, or the cast fails.
        RecyclerView rvAccounts = (RecyclerView) inflater.inflate(R.layout.fragment_account_list, container, false);
        Gson gson = new Gson();
        // Serialising and parsing back yields new AccountDetail objects in a fresh ArrayList
        // instead of the DAO's own instances.
        ArrayList<AccountDetail> accounts = gson.fromJson(gson.toJson(((MoboScanApplication) getActivity().getApplication())
                .getDaoSession().getAccountDetailDao().loadAll()), new TypeToken<ArrayList<AccountDetail>>() {
        }.getType());
        AccountDetailsAndListAdapter adapter = new AccountDetailsAndListAdapter(getActivity());
        rvAccounts.setLayoutManager(new LinearLayoutManager(getContext()));
        rvAccounts.setAdapter(adapter);
        // Data is given only after the adapter and layout manager are attached.
        adapter.updateData(accounts);
        return rvAccounts;
    }
}
