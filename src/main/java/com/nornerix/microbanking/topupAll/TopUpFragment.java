package com.nornerix.microbanking.topupAll;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.nornerix.microbanking.model.AccountDetail;

import java.util.List;

/**
 * Top-up screen fragment. Its account spinner adapter is shared by every payment screen that lets
 * the user pick the account to pay from.
 */
public class TopUpFragment extends Fragment {

    /**
     * Lists the given accounts by their main code, one row per account and no placeholder row, so
     * a spinner position is the index of the account in the list.
     */
    public static class AccountSpinnerAdapter extends BaseAdapter {
        private final Context context;
        private final List<AccountDetail> accountDetails;

        public AccountSpinnerAdapter(Context context, List<AccountDetail> accountDetails) {
            this.context = context;
            this.accountDetails = accountDetails;
        }

        @Override
        public int getCount() {
            return accountDetails.size();
        }

        @Override
        public AccountDetail getItem(int position) {
            return accountDetails.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            return bindRow(position, convertView, parent, android.R.layout.simple_spinner_item);
        }

        @Override
        public View getDropDownView(int position, View convertView, ViewGroup parent) {
            return bindRow(position, convertView, parent, android.R.layout.simple_spinner_dropdown_item);
        }

        private View bindRow(int position, View convertView, ViewGroup parent, int layout) {
            View view = convertView != null ? convertView
                    : LayoutInflater.from(context).inflate(layout, parent, false);
            ((TextView) view.findViewById(android.R.id.text1)).setText(getItem(position).getMaincode());
            return view;
        }
    }
}
