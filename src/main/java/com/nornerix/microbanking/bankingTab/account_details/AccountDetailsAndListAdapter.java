/*
 * Shows a scrollable list of bank accounts, one card per AccountDetail, with branch names looked
 * up through the app's greenDAO session. Callers push records in through updateData, which
 * replaces the adapter's own list and rebinds every row. onBindViewHolder fills each card from the
 * record at its position and wires an info icon that opens a dialog. The dialog shows a text
 * summary of the account, which can be shared as plain text or dismissed. The constructor needs a
 * Context whose application object is MoboScanApplication, because that is where the DAO session
 * comes from.
 */
package com.nornerix.microbanking.bankingTab.account_details;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.github.aakira.expandablelayout.ExpandableLayout;
import com.github.aakira.expandablelayout.Utils;
import com.nornerix.microbanking.MoboScanApplication;
import com.nornerix.microbanking.R;
import com.nornerix.microbanking.databinding.ItemRowAccountListNewBinding;
import com.nornerix.microbanking.model.BranchDetail;
import com.nornerix.microbanking.model.BranchDetailDao;
import com.nornerix.microbanking.model.DaoSession;
import com.nornerix.microbanking.profile.model.AccountDetail;
import com.nornerix.microbanking.utility.Utility;

import java.util.ArrayList;

import org.greenrobot.greendao.query.QueryBuilder;

public class AccountDetailsAndListAdapter extends RecyclerView.Adapter<AccountDetailsAndListAdapter.MyViewHolder> {
    /**
     * Owned by the adapter: updateData copies references into this list, so later changes to the
     * caller's list do not show here until updateData is called again.
     */
    ArrayList<AccountDetail> accountDetailArrayList = new ArrayList<>();
    boolean isSelected = false;
    Context context;
    DaoSession daoSession;
    BranchDetail branchDetail;

    public AccountDetailsAndListAdapter(Context context) {
        this.context = context;
        // The cast throws ClassCastException if the application class is anything else. The
        // session is kept for the branch-name lookups done in each bind.
        this.daoSession = ((MoboScanApplication) context.getApplicationContext()).getDaoSession();

    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row view itself.
        return new MyViewHolder(ItemRowAccountListNewBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, final int position) {
        // Rows are never reused for another position. Changes made below, such as showing the
        // holder name only when it is non-null, therefore stay with the row they were made for.
        holder.setIsRecyclable(false);
        // The primary flag is a string, so "TRUE" or "True" also count as primary; a null flag
        // throws NullPointerException here.
        if (accountDetailArrayList.get(position).getPrimary().equalsIgnoreCase("true")) {
            holder.binding.topIndicatorAccountDetails.setCardBackgroundColor(context.getResources().getColor(R.color.colorPrimary));
        } else {
            holder.binding.topIndicatorAccountDetails.setCardBackgroundColor(context.getResources().getColor(R.color.colorPrimary));
        }
        QueryBuilder<BranchDetail> qb = daoSession.getBranchDetailDao().queryBuilder()
                .where(BranchDetailDao.Properties.BranchCode.eq(accountDetailArrayList.get(position).getBranchCode()));
        qb.list();
        // The handler reads the list when the icon is clicked, using the position captured at bind
        // time.
        holder.binding.ivDownloadInvoice.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Uses the main code as the account number and an empty string for a null holder
                // name. Branch is the name resolved from the branch code.
                final String text = "Bank Name :" + context.getResources().getString(R.string.contact_us_new) + "\n\n" +
                        "Account Number : " + accountDetailArrayList.get(position).getMainCode() + "\n\n" +
                        "Account Holder's Name : " + (accountDetailArrayList.get(position).getAccountHolderName() != null ? accountDetailArrayList.get(position).getAccountHolderName() : "") + "\n\n" +
                        "Account Type: " + accountDetailArrayList.get(position).getAccountType() + "\n\n" +
                        "Branch : " + Utility.getBranchByCode(daoSession, accountDetailArrayList.get(position).getBranchCode());

                AlertDialog.Builder builder = new AlertDialog.Builder(context);
                // Cancelable, so tapping outside or pressing back closes the dialog just as Cancel
                // does.
                builder.setMessage(text)
                        .setCancelable(true)
                        .setPositiveButton("Share", new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int id) {
                                Intent shareIntent = new Intent();
                                shareIntent.setAction(Intent.ACTION_SEND);
                                shareIntent.setType("text/plain");
                                shareIntent.putExtra(Intent.EXTRA_TEXT, text);
                                // A chooser lets the user pick the receiving app each time, and
                                // the summary text goes in EXTRA_TEXT.
                                context.startActivity(Intent.createChooser(shareIntent, "Share Text"));

                            }
                        })
                        .setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int id) {
                                dialog.dismiss();
                            }
                        });

                // The buttons are recolored in onShow because AlertDialog creates its buttons only
                // once the dialog is built and shown.
                final AlertDialog alertDialog = builder.create();
                alertDialog.setOnShowListener(new DialogInterface.OnShowListener() {
                    @Override
                    public void onShow(DialogInterface dialog) {
                        Button positiveButton = alertDialog.getButton(AlertDialog.BUTTON_POSITIVE);
                        positiveButton.setTextColor(context.getResources()
                                .getColor(R.color.colorPrimary));
                        Button negativeButton = alertDialog.getButton(AlertDialog.BUTTON_NEGATIVE);

                        negativeButton.setTextColor(context.getResources()
                                .getColor(R.color.colorRed));
                    }
                });

                // The title is set on the built dialog, not on the builder, and must come before
                // show().
                alertDialog.setTitle("Account Info");
                alertDialog.show();
            }
        });


        // The raw account number is stored but hidden. tvAccountNumber1 shows the main code
        // instead.
        holder.binding.tvAccountNumber.setText(accountDetailArrayList.get(position).getAccountNumber());
        holder.binding.tvAccountNumber.setVisibility(View.GONE);
        holder.binding.tvAccountNumber1.setText(accountDetailArrayList.get(position).getMainCode());
        // With a null name the view keeps whatever visibility the layout gives it.
        if (accountDetailArrayList.get(position).getAccountHolderName() != null) {
            holder.binding.tvAccountHolderName.setVisibility(View.VISIBLE);
            holder.binding.tvAccountHolderName.setText(accountDetailArrayList.get(position).getAccountHolderName());
        }
        // A balance of "1500.00" shows as "NPR 1500.00", and a null balance shows as "NA".
        holder.binding.tvBalance.setText(accountDetailArrayList.get(position).getAvailableBalance() != null ? "NPR " + accountDetailArrayList.get(position).getAvailableBalance() : "NA");

        //change account type
        holder.binding.tvAccountType.setText(accountDetailArrayList.get(position).getPrimary().equalsIgnoreCase("true") ? "Primary Account" : "Secondary Account");

        // This uses string concatenation, so a null accrued interest shows as "NPR null".
        holder.binding.tvAccuratedIntrest.setText("NPR " + accountDetailArrayList.get(position).getAccruedInterest());
        holder.binding.tvClientCode.setText(accountDetailArrayList.get(position).getClientCode());
        // concat needs a non-null rate; for example, "5.5" becomes "5.5%".
        holder.binding.tvIntrestRate.setText(accountDetailArrayList.get(position).getInterestRate().concat("%"));
        holder.binding.tvAccountType1.setText(accountDetailArrayList.get(position).getAccountType());
        // The details section is always expanded, and the arrow is rotated to match that state.
        holder.binding.layoutDetails.setVisibility(View.VISIBLE);
        holder.binding.arrowShow.setRotation(270);
        // For example, branch name "Main" with code "001" gives "Main-001".
        holder.binding.tvBranch.setText(String.format("%s-%s", Utility.getBranchByCode(daoSession, accountDetailArrayList.get(position).getBranchCode()), accountDetailArrayList.get(position).getBranchCode()));
        holder.binding.tvActualBalance.setText(accountDetailArrayList.get(position).getActualBalance() != null ? "NPR " + accountDetailArrayList.get(position).getActualBalance() : "NA");
    }

    private void onClickButton(final ExpandableLayout expandableLayout) {
        expandableLayout.toggle();
    }

    @Override
    public int getItemCount() {
        return accountDetailArrayList.size();
    }

    /**
     * notifyDataSetChanged rebinds all rows, since no per-item change is tracked.
     */
    public void updateData(ArrayList<AccountDetail> accountDetailArrayList) {
        this.accountDetailArrayList.clear();
        this.accountDetailArrayList.addAll(accountDetailArrayList);
        notifyDataSetChanged();
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
        ItemRowAccountListNewBinding binding;

        public MyViewHolder(ItemRowAccountListNewBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }

    /**
     * Returns an unstarted 300 ms linear animation of the view's rotation property from the given
     * angle to the other; the caller must start it.
     */
    public ObjectAnimator createRotateAnimator(final View target, final float from, final float to) {
        ObjectAnimator animator = ObjectAnimator.ofFloat(target, "rotation", from, to);
        animator.setDuration(300);
        animator.setInterpolator(Utils.createInterpolator(Utils.LINEAR_INTERPOLATOR));
        return animator;
    }
}
