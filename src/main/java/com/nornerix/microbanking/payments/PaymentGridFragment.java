/*
 * Shows one category's services as a three-column grid and opens the top-up screen for a tapped
 * service. The list, page index, context and a parent view come in through the constructor, and
 * the index picks which list entry supplies the services. A search box in the parent view filters
 * the grid as its text changes.
 */
package com.nornerix.microbanking.payments;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.nornerix.microbanking.R;
import com.nornerix.microbanking.main.home.HorizontalAdapter;
import com.nornerix.microbanking.model.ServiceDetail;
import com.nornerix.microbanking.topupAll.TopUpActivity;

import java.util.ArrayList;

import org.parceler.Parcels;

public class PaymentGridFragment extends Fragment {
    RecyclerView rvServices;
    HorizontalAdapter horizontalAdapter;
    private ArrayList<PaymentsAdapter.PaymentsModel> filterData = new ArrayList<>();
    int position;
    Context context;
    View parentView;
    /**
     * Holds the watcher added in the latest onCreateView, so onDestroyView removes that same
     * instance.
     */
    TextWatcher searchWatcher;

    /**
     * Nothing is put in an arguments Bundle, so these values live only on this instance.
     */
    PaymentGridFragment(ArrayList<PaymentsAdapter.PaymentsModel> filterData, int position, Context context, View parentView){
        this.filterData = filterData;
        this.position = position;
        this.context = context;
        this.parentView = parentView;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.row_payments_new, container, false);
        rvServices = view.findViewById(R.id.rvServices);
        horizontalAdapter = new HorizontalAdapter(context);

        // The search box lives in parentView, outside this fragment's layout. Each call of
        // onCreateView adds a watcher to it and onDestroyView removes it, so typing filters every
        // grid page whose view exists.
        TextView searchViewPayments = parentView.findViewById(R.id.searchViewPayments);
        searchViewPayments.addTextChangedListener(searchWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // The filter runs on every text change; the adapter's own filter decides how the
                // text matches services.
                horizontalAdapter.getFilter().filter(charSequence);
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });


        // position must be a valid index into filterData, e.g. 2 for the third category; an
        // out-of-range value throws here.
        horizontalAdapter.addAll(filterData.get(position).getServices());
        rvServices.setLayoutManager(new GridLayoutManager(context, 3));
        rvServices.setAdapter(horizontalAdapter);

        horizontalAdapter.setItemClickListener(new HorizontalAdapter.HorizontalAdapterInterface() {
            @Override
            public void onItemClicked(int position, ServiceDetail item) {
                // The screen is started through the host activity with request code 1122, so its
                // result goes to that activity's onActivityResult, not this fragment's; context
                // must be an Activity for the cast to work.
                Intent topUpIntent = new Intent(context, TopUpActivity.class);
                Bundle bundleOfData = new Bundle();
                // Parceler wraps the ServiceDetail so it can go into the Bundle, under the key
                // "service".
                Parcelable wrap = Parcels.wrap(item);
                bundleOfData.putParcelable("service",wrap);
                topUpIntent.putExtras(bundleOfData);
                ((Activity) context).startActivityForResult(topUpIntent, 1122);
            }
        });

        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ((TextView) parentView.findViewById(R.id.searchViewPayments)).removeTextChangedListener(searchWatcher);
    }
}
