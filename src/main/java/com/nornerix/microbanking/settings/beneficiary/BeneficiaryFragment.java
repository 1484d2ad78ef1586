/*
 * Shows the stored beneficiary list in a RecyclerView and lets the user edit or delete entries.
 * onCreateView builds a BeneficiaryPresenter, which registers itself back through setPresenter, so
 * onViewCreated can ask it to set up the list and load beneficiaries; onResume asks for them
 * again. Loads arrive in setUpBeneficiariesList. Deletes, edits returning RESULT_OK and item
 * clicks instead reload the beneficiary table straight from the shared DaoSession and rebuild the
 * adapter. A delete confirmed in the dialog goes to the presenter, which shows progress and
 * answers through onBenificieriesDeleted, showErrorMsg or accessTokenFailed.
 */
package com.nornerix.microbanking.settings.beneficiary;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.nornerix.microbanking.MoboScanApplication;
import com.nornerix.microbanking.R;
import com.nornerix.microbanking.base.BaseActivity;
import com.nornerix.microbanking.model.BeneficiaryDetail;
import com.nornerix.microbanking.model.DaoSession;
import com.nornerix.microbanking.persitance.TmkSharedPreferences;
import com.nornerix.microbanking.settings.beneficiary.addBeneficiary.AddBeneficiaryActivity;
import com.nornerix.microbanking.utility.Utility;

import java.util.ArrayList;

import org.parceler.Parcels;

public class BeneficiaryFragment extends Fragment implements BeneficiaryContract.View,
        BeneficiariesAdapter.BeneficiaryInteractionListener {
    private BeneficiaryContract.Presenter presenter;
    private MaterialDialog progressDialog;
    RecyclerView rvBeneficiary;
    private BeneficiariesAdapter adapter;
    /**
     * Last list read straight from the beneficiary table; it is replaced, not mutated, on each
     * reload.
     */
    private ArrayList<BeneficiaryDetail> beneficiaryDetails = new ArrayList<>();
    /**
     * Application-wide session, used here to reload the beneficiary table directly after deletes,
     * edits and clicks.
     */
    DaoSession daoSession;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_beneficiary, container, false);
        rvBeneficiary = view.findViewById(R.id.rvBeneficiary);
        // The presenter needs the session, so it is fetched before the presenter is built; the
        // cast requires the application object to be a MoboScanApplication.
        this.daoSession = ((MoboScanApplication) getContext().getApplicationContext())
                .getDaoSession();
        // Not stored here: the constructor calls setPresenter, which fills the presenter field
        // before onViewCreated uses it.
        new BeneficiaryPresenter(this, daoSession);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Sets the layout manager first, since the RecyclerView lays out no items without one.
        presenter.initViews();
        presenter.getBeneficiaries();
    }

    @Override
    public void setPresenter(BeneficiaryContract.Presenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void initToolbar() {

    }

    @Override
    public void clearFields() {

    }

    @Override
    public void initViews() {

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
        rvBeneficiary.setLayoutManager(linearLayoutManager);
    }

    @Override
    public void showProgress(String title, String msg) {
        // Keeps the dialog so hideProgress can dismiss it; a second call replaces the reference.
        progressDialog = Utility.showProgressDialog(getContext(), title, msg);
    }

    @Override
    public void hideProgress() {
        if (progressDialog != null) {
            progressDialog.dismiss();
        }
    }

    @Override
    public void showErrorMsg(String title, String msg) {
        Utility.showInfoDialog(getContext(), title, msg);
    }

    @Override
    public void showSuccessSms(String msg) {

    }

    @Override
    public void accessTokenFailed(boolean showLockScreen) {
        // Only a true flag acts; false leaves the screen unchanged.
        if (showLockScreen){
            TmkSharedPreferences preferences = new TmkSharedPreferences(getContext());
            // Marks the token expired in preferences at once; the lock screen itself waits until
            // the dialog is dismissed.
            preferences.setTokenExpired(true);
            MaterialDialog materialDialog = Utility.showInfoDialog(getContext(),"Session Expired","Your session has expired." +
                    " Please login again to continue.");
            // Dismissal hands over to the host activity's lock screen; the cast requires the host
            // to be a BaseActivity.
            materialDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                @Override
                public void onDismiss(DialogInterface arg) {
                    ((BaseActivity)getActivity()).showLockScreen(getClass().getSimpleName());
                }
            });
        }
    }

    @Override
    public void setUpBeneficiariesList(ArrayList<BeneficiaryDetail> beneficiaryDetails) {

        // Null and empty lists both hide the RecyclerView, and the previous adapter stays
        // attached.
        if (beneficiaryDetails != null && !beneficiaryDetails.isEmpty()) {
            rvBeneficiary.setVisibility(View.VISIBLE);
            setBenificieriesAdapter(beneficiaryDetails);
        } else {
            rvBeneficiary.setVisibility(View.GONE);
        }
    }

    @Override
    public void onBenificieriesDeleted(ArrayList<BeneficiaryDetail> beneficiaryDetails) {
        // The passed list is not used; the table, which the model has just cleared and refilled
        // with it, is reloaded. The cast assumes loadAll returns an ArrayList.
        this.beneficiaryDetails = (ArrayList<BeneficiaryDetail>) daoSession.getBeneficiaryDetailDao().loadAll();
        setBenificieriesAdapter(this.beneficiaryDetails);

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // 37654 is the code used by onBeneficiaryEdit; both codes reload only on RESULT_OK, and
        // other results change nothing.
        if(requestCode == 8765 || requestCode == 37654){
            switch (resultCode){
                case Activity.RESULT_OK:
                    this.beneficiaryDetails = (ArrayList<BeneficiaryDetail>)daoSession.getBeneficiaryDetailDao().loadAll();
                    setBenificieriesAdapter(this.beneficiaryDetails);
                    break;
            }
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onBeneficiaryClicked(BeneficiaryDetail beneficiaryDetail) {
        // A click reloads the table and rebuilds the adapter rather than opening anything.
        this.beneficiaryDetails = (ArrayList<BeneficiaryDetail>)daoSession.getBeneficiaryDetailDao().loadAll();
        setBenificieriesAdapter(this.beneficiaryDetails);

    }

    @Override
    public void onBeneficiaryEdit(BeneficiaryDetail beneficiaryDetail) {

                // Edit mode is signalled by the boolean extra and the item travels
                // Parcels-wrapped; the result returns to onActivityResult under 37654.
                Intent editIntent = new Intent(getActivity(), AddBeneficiaryActivity.class);
                editIntent.putExtra("editBeneficiary", true);
                editIntent.putExtra("beneficiaryDetail", Parcels.wrap(beneficiaryDetail));
                startActivityForResult(editIntent, 37654);
            }

    @Override
    public void onBeneficiaryDelete(final BeneficiaryDetail beneficiaryDetail) {
        // Nothing is deleted until the positive button; cancelling only dismisses the dialog.
        new MaterialDialog.Builder(getActivity())
                .title("Delete beneficiary")
                .content("Are you sure you want to delete " + beneficiaryDetail.getName() + " from beneficiary list?")
                .negativeText(R.string.cancel)
                .negativeColor(ContextCompat.getColor(getActivity(), R.color.colorAccent))
                .positiveText(R.string.delete)
                .positiveColor(ContextCompat.getColor(getActivity(), R.color.colorRedTabIcon))
                .dismissListener(new DialogInterface.OnDismissListener() {
                    @Override
                    public void onDismiss(DialogInterface dialogInterface) {

                    }
                })
                .cancelListener(new DialogInterface.OnCancelListener() {
                    @Override
                    public void onCancel(DialogInterface dialogInterface) {
                        dialogInterface.dismiss();
                    }
                })
                .onPositive(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {

                        // Only the id is sent; the presenter shows progress and the model calls
                        // the server.
                        presenter.deleteBeneficiary(beneficiaryDetail.getId());
                    }
                })
                .show();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads on each return to the screen; on first display this follows the load in
        // onViewCreated, and the model answers from the local table whenever it is non-empty.
        presenter.getBeneficiaries();
    }

    /**
     * Builds a fresh adapter for each list instead of updating the old one, and turns on its edit
     * and delete controls after attaching it.
     */
    private void setBenificieriesAdapter(ArrayList<BeneficiaryDetail> beneficiaryDetails) {
        adapter = new BeneficiariesAdapter(beneficiaryDetails, this);
        rvBeneficiary.setAdapter(adapter);
        adapter.showEditDelete(true);
    }
}
