/*
 * Lists tickets of one type for the user, using a TicketModel decoded with Gson from the JSON
 * string passed to newInstance. The type picks the RecyclerView adapter, or hides the list in
 * favour of a no-tickets layout. Each adapter reports a click through TicketClickListener.onClick,
 * which opens a FileDownloadFragment dialog for that string. A TicketListPresenterImpl is built in
 * onCreateView and registers itself through setPresenter.
 */
package com.nornerix.microbanking.ticket.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.nornerix.microbanking.MoboScanApplication;
import com.nornerix.microbanking.R;
import com.nornerix.microbanking.databinding.FragmentTicketListBinding;
import com.nornerix.microbanking.model.DaoSession;
import com.nornerix.microbanking.model.MiniTransactionListHistory;
import com.nornerix.microbanking.persitance.TmkSharedPreferences;
import com.nornerix.microbanking.ticket.adapter.BusFlightTicketAdapter;
import com.nornerix.microbanking.ticket.adapter.TicketClickListener;
import com.nornerix.microbanking.ticket.adapter.TicketListAdapter;
import com.nornerix.microbanking.ticket.fragment.file_downloader.FileDownloadFragment;
import com.nornerix.microbanking.ticket.fragment.mvp.TicketListInterface;
import com.nornerix.microbanking.ticket.fragment.mvp.TicketListPresenterImpl;
import com.nornerix.microbanking.ticket.model.TicketModel;

public class TicketListFragment extends Fragment implements TicketListInterface.View, TicketClickListener {

    RecyclerView.Adapter ticketListAdapter;
    FragmentTicketListBinding binding;
    TicketListInterface.Presenter presenter;
    DaoSession daoSession;
    TmkSharedPreferences tmkSharedPreferences;
    TicketModel ticketModel;

    public TicketListFragment() {
    }

    /**
     * The JSON is stored under "data", the key onCreate reads back.
     */
    public static TicketListFragment newInstance(String data) {
        TicketListFragment fragment = new TicketListFragment();
        Bundle args = new Bundle();
        args.putString("data", data);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // onCreateView reads ticketModel.getType(), so the fragment expects to be created through
        // newInstance with a JSON string.
        if (getArguments() != null) {
            Gson gson = new Gson();
            ticketModel = gson.fromJson(getArguments().getString("data"), TicketModel.class);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_ticket_list, container, false);

        tmkSharedPreferences = new TmkSharedPreferences(getContext());
        daoSession = ((MoboScanApplication) getContext().getApplicationContext()).getDaoSession();
        // The presenter registers itself through setPresenter
        new TicketListPresenterImpl(daoSession, tmkSharedPreferences, this, (AppCompatActivity) getActivity());


        // A vertical, non-reversed linear layout, so tickets stack top to bottom in adapter order.
        binding.rvTicket.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false));

        // "Movie" uses TicketListAdapter, "Hotel" swaps the list for the no-tickets layout, and
        // any other type, for example "Bus", falls to BusFlightTicketAdapter.
        switch (ticketModel.getType()) {
            case "Movie":
                ticketListAdapter = new TicketListAdapter(getContext(), this);
                break;
            case "Hotel":
                binding.rvTicket.setVisibility(View.GONE);
                binding.layoutNoTickets.setVisibility(View.VISIBLE);
                break;
            default:
                ticketListAdapter = new BusFlightTicketAdapter(getContext(), this);
                break;
        }

        binding.rvTicket.setAdapter(ticketListAdapter);


        return binding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

    }

    /**
     * The dialog is added to the child fragment manager with an empty tag, which ties it to this
     * fragment's lifecycle.
     */
    private void showDownloadFragment(String url) {
        FileDownloadFragment fileDownloadFragment = FileDownloadFragment.newInstance(url);
        fileDownloadFragment.show(getChildFragmentManager(), "");
    }

    @Override
    public void setPresenter(TicketListInterface.Presenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onTransactionSuccesful(MiniTransactionListHistory miniTransactionListHistory) {

    }

    @Override
    public void onTokenExpired(boolean showLockScreen) {

    }

    @Override
    public void showProgress(String title, String msg) {

    }

    @Override
    public void hideProgress() {

    }

    @Override
    public void showErrorMsg(String title, String errMsg) {

    }

    @Override
    public void showSuccessSms(String msg) {

    }

    @Override
    public void initToolbar() {

    }

    @Override
    public void initViews() {

    }

    @Override
    public void accessTokenFailed(boolean showLockScreen) {

    }

    @Override
    public void clearFields() {

    }

    @Override
    public void onClick(String information) {
        // The clicked ticket's string goes unchanged to the download dialog as its URL.
        showDownloadFragment(information);
    }
}
