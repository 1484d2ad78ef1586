/*
 * Binds the given list to item_beneficiary rows and sends row, edit and delete taps to the
 * listener with that row's BeneficiaryDetail. One flag controls the two buttons on every row, and
 * changing it rebinds all rows. The adapter keeps the caller's list by reference, so the caller
 * must notify it after changing that list.
 */
package com.nornerix.microbanking.settings.beneficiary;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.nornerix.microbanking.R;
import com.nornerix.microbanking.model.BeneficiaryDetail;

import java.util.ArrayList;

/**
 * One row per beneficiary: name, account and bank. The edit and delete buttons show only after
 * showEditDelete(true); each action goes to the listener.
 */
public class BeneficiariesAdapter extends RecyclerView.Adapter<BeneficiariesAdapter.ViewHolder> {
    /**
     * The caller's list, not copied; when null, the count is zero.
     */
    private final ArrayList<BeneficiaryDetail> beneficiaryDetails;
    private final BeneficiaryInteractionListener listener;
    /**
     * Starts false, so the buttons are hidden until showEditDelete(true).
     */
    private boolean showEditDelete;

    public BeneficiariesAdapter(ArrayList<BeneficiaryDetail> beneficiaryDetails, BeneficiaryInteractionListener listener) {
        this.beneficiaryDetails = beneficiaryDetails;
        this.listener = listener;
    }

    public void showEditDelete(boolean showEditDelete) {
        this.showEditDelete = showEditDelete;
        // A full refresh, because the visibility of every row's buttons changes.
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_beneficiary, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        final BeneficiaryDetail beneficiaryDetail = beneficiaryDetails.get(position);
        holder.tvName.setText(beneficiaryDetail.getName());
        // Example: account "1234" and bank "XYZ" show "1234 - XYZ"; with a null or empty bank name
        // only "1234" is shown.
        String account = beneficiaryDetail.getAccountNumber();
        if (beneficiaryDetail.getBankName() != null && !beneficiaryDetail.getBankName().isEmpty()) {
            account = account + " - " + beneficiaryDetail.getBankName();
        }
        holder.tvAccount.setText(account);
        // Set on every bind because holders are recycled; otherwise a holder last bound with the
        // buttons showing would keep them.
        holder.btnEdit.setVisibility(showEditDelete ? View.VISIBLE : View.GONE);
        holder.btnDelete.setVisibility(showEditDelete ? View.VISIBLE : View.GONE);
        // Listeners are set again on each bind, so a recycled holder reports its current item. The
        // listener must be non-null.
        holder.itemView.setOnClickListener(v -> listener.onBeneficiaryClicked(beneficiaryDetail));
        holder.btnEdit.setOnClickListener(v -> listener.onBeneficiaryEdit(beneficiaryDetail));
        holder.btnDelete.setOnClickListener(v -> listener.onBeneficiaryDelete(beneficiaryDetail));
    }

    @Override
    public int getItemCount() {
        return beneficiaryDetails == null ? 0 : beneficiaryDetails.size();
    }

    /**
     * Looks up the four views once per inflated row.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        final TextView tvName, tvAccount;
        final Button btnEdit, btnDelete;

        ViewHolder(View itemView) {
            super(itemView);
            tvName = itemView.findViewById(R.id.tvBeneficiaryName);
            tvAccount = itemView.findViewById(R.id.tvBeneficiaryAccount);
            btnEdit = itemView.findViewById(R.id.btnEditBeneficiary);
            btnDelete = itemView.findViewById(R.id.btnDeleteBeneficiary);
        }
    }

    public interface BeneficiaryInteractionListener {
        void onBeneficiaryClicked(BeneficiaryDetail beneficiaryDetail);

        void onBeneficiaryEdit(BeneficiaryDetail beneficiaryDetail);

        void onBeneficiaryDelete(BeneficiaryDetail beneficiaryDetail);
    }
}
