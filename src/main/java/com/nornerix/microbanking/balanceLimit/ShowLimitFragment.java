/*
 * A dialog that gets a LimitDetails through its arguments, wrapped with Parceler in newInstance
 * and unwrapped in onCreate. When its view is built it writes the account number and four amounts
 * into its layout, and the OK button dismisses it.
 */
package com.nornerix.microbanking.balanceLimit;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import com.nornerix.microbanking.R;

import org.parceler.Parcels;

/**
 * Shows an account's balance and limits (LimitDetails); OK closes it.
 */
public class ShowLimitFragment extends DialogFragment {

    private LimitDetails limitDetails;

    /**
     * The empty constructor lets the framework recreate the dialog; the data then comes back from
     * the arguments.
     */
    public ShowLimitFragment() {
    }

    public static ShowLimitFragment newInstance(LimitDetails limitDetails) {
        ShowLimitFragment fragment = new ShowLimitFragment();
        Bundle args = new Bundle();
        args.putParcelable("limitDetails", Parcels.wrap(limitDetails));
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            limitDetails = Parcels.unwrap(getArguments().getParcelable("limitDetails"));
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The amounts are the server's strings shown as given, each prefixed with "NPR "; the
        // account number has no prefix.
        View view = inflater.inflate(R.layout.fragment_show_limit, container, false);
        ((TextView) view.findViewById(R.id.tvLimitAccount)).setText(limitDetails.getAccountNumber());
        ((TextView) view.findViewById(R.id.tvLimitBalance)).setText("NPR " + limitDetails.getAvailableBalance());
        ((TextView) view.findViewById(R.id.tvLimitPerTransaction)).setText("NPR " + limitDetails.getPerTransactionLimit());
        ((TextView) view.findViewById(R.id.tvLimitDaily)).setText("NPR " + limitDetails.getDailyLimit());
        ((TextView) view.findViewById(R.id.tvLimitDailyRemaining)).setText("NPR " + limitDetails.getDailyRemaining());
        view.findViewById(R.id.btnLimitOk).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        return view;
    }
}
