/*
 * On submit, checks name and account, then posts the trimmed fields with the stored token, a
 * client id and the beneficiary id. The id is empty for a new beneficiary, so adding and editing
 * share one request. On success the local beneficiary table is cleared and refilled from the
 * reply, and the screen finishes with RESULT_OK. An OauthError marks the token expired and opens
 * the lock screen once its dialog closes. Any other error or a network failure shows a dialog and
 * keeps the form. A progress dialog covers the request and is dismissed in both callbacks.
 */
package com.nornerix.microbanking.settings.beneficiary.addBeneficiary;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;


import com.afollestad.materialdialogs.MaterialDialog;
import com.nornerix.microbanking.MoboScanApplication;
import com.nornerix.microbanking.R;
import com.nornerix.microbanking.base.BaseActivity;
import com.nornerix.microbanking.model.BeneficiariesResponse;
import com.nornerix.microbanking.model.BeneficiaryDetail;
import com.nornerix.microbanking.model.DaoSession;
import com.nornerix.microbanking.model.ErrorResponse;
import com.nornerix.microbanking.model.OauthError;
import com.nornerix.microbanking.network.NetworkService;
import com.nornerix.microbanking.network.NetworkUtil;
import com.nornerix.microbanking.persitance.TmkSharedPreferences;
import com.nornerix.microbanking.utility.Constant;
import com.nornerix.microbanking.utility.Utility;

import org.parceler.Parcels;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;

/**
 * Adds a beneficiary, or edits the one passed in "beneficiaryDetail" when "editBeneficiary" is
 * true. The server answers with the customer's whole list, which replaces the local table; the
 * screen then returns RESULT_OK.
 */
public class AddBeneficiaryActivity extends BaseActivity {
    EditText etName, etAccount, etBank, etBranch;
    Button buttonSubmit;
    /**
     * Null when adding; when editing, it prefills the form and supplies the id sent.
     */
    private BeneficiaryDetail beneficiaryDetail;
    private DaoSession daoSession;
    /**
     * Shown before the request is enqueued and dismissed in both callbacks.
     */
    private MaterialDialog progressDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_beneficiary);
        daoSession = ((MoboScanApplication) getApplicationContext()).getDaoSession();
        // Without this flag any beneficiaryDetail extra is ignored, so the form opens empty and a
        // new beneficiary is created.
        boolean edit = getIntent().getBooleanExtra("editBeneficiary", false);
        if (edit) {
            beneficiaryDetail = Parcels.unwrap(getIntent().getParcelableExtra("beneficiaryDetail"));
        }

        setUpToolbar(edit ? "Edit Beneficiary" : "Add Beneficiary");

        etName = findViewById(R.id.etBeneficiaryName);
        etAccount = findViewById(R.id.etBeneficiaryAccount);
        etBank = findViewById(R.id.etBeneficiaryBank);
        etBranch = findViewById(R.id.etBeneficiaryBranch);
        buttonSubmit = findViewById(R.id.buttonSubmit);
        if (beneficiaryDetail != null) {
            etName.setText(beneficiaryDetail.getName());
            etAccount.setText(beneficiaryDetail.getAccountNumber());
            etBank.setText(beneficiaryDetail.getBankName());
            etBranch.setText(beneficiaryDetail.getBranchName());
        }
        buttonSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (isValid()) {
                    saveBeneficiary();
                }
            }
        });
    }

    /**
     * Checks both fields instead of stopping at the first, so each empty one shows its own error;
     * bank and branch are optional.
     */
    private boolean isValid() {
        boolean valid = true;
        if (etName.getText().toString().trim().isEmpty()) {
            etName.setError("Name must not be empty");
            valid = false;
        }
        if (etAccount.getText().toString().trim().isEmpty()) {
            etAccount.setError("Account number must not be empty");
            valid = false;
        }
        return valid;
    }

    private void saveBeneficiary() {
        // Offline, a dialog is shown and nothing is sent.
        if (!Utility.isNetworkConnected()) {
            Utility.showInfoDialog(this, "Error saving beneficiary", "Save beneficiary unavailable in SMS mode");
            return;
        }
        Retrofit retrofit = NetworkUtil.getInstance().getRetrofit();
        // Uses the first stored token row; it must exist.
        String token = Utility.getToken(daoSession.getTokenResponseDao().loadAll().get(0));
        // With Constant.IS_GOODWILL set, the client comes from the first stored SMS token row,
        // which must exist; otherwise the fixed Constant.CLIENT_ID is sent.
        String client = Constant.IS_GOODWILL ? daoSession.getSmsTokenDetailsDao().loadAll().get(0).getClient() : Constant.CLIENT_ID;
        // Example: editing the beneficiary with id 42 sends "42"; adding sends an empty id.
        String id = beneficiaryDetail == null ? "" : "" + beneficiaryDetail.getId();
        progressDialog = Utility.showProgressDialog(this, "Please wait", "Saving beneficiary...");
        retrofit.create(NetworkService.class).saveBeneficiary(token, client, id, etName.getText().toString().trim(),
                etAccount.getText().toString().trim(), etBank.getText().toString().trim(), etBranch.getText().toString().trim())
                .enqueue(new Callback<BeneficiariesResponse>() {
                    @Override
                    public void onResponse(Call<BeneficiariesResponse> call, Response<BeneficiariesResponse> response) {
                        // Dismissed first so that every outcome removes it.
                        progressDialog.dismiss();
                        if (response.isSuccessful()) {
                            // Expects a body on success.
                            ArrayList<BeneficiaryDetail> list = response.body().getDetails();
                            // The whole table is replaced because the reply holds the full list; a
                            // null list leaves the table empty.
                            daoSession.getBeneficiaryDetailDao().deleteAll();
                            if (list != null) {
                                daoSession.getBeneficiaryDetailDao().insertOrReplaceInTx(list);
                            }
                            // RESULT_OK lets the caller's handler for request code 8765 reload the
                            // list.
                            setResult(RESULT_OK);
                            finish();
                            return;
                        }
                        // The same Retrofit instance converts the error body.
                        Object errorObject = Utility.getErrorObjectFromResponse(response, retrofit);
                        if (errorObject instanceof OauthError) {
                            // The expired flag is stored in preferences before the dialog is
                            // shown.
                            new TmkSharedPreferences(AddBeneficiaryActivity.this).setTokenExpired(true);
                            Utility.showInfoDialog(AddBeneficiaryActivity.this, "Session Expired",
                                    "Your session has expired. Please login again to continue.")
                                    .setOnDismissListener(new DialogInterface.OnDismissListener() {
                                        @Override
                                        public void onDismiss(DialogInterface dialog) {
                                            // The lock screen opens only after the user dismisses
                                            // the dialog, and it receives this activity's simple
                                            // class name.
                                            showLockScreen(AddBeneficiaryActivity.class.getSimpleName());
                                        }
                                    });
                        } else {
                            // Shows the server's message when the error converts to an
                            // ErrorResponse, otherwise a fixed text.
                            Utility.showInfoDialog(AddBeneficiaryActivity.this, "Error saving beneficiary",
                                    errorObject instanceof ErrorResponse ? ((ErrorResponse) errorObject).getMessage() : "Unable to save beneficiary");
                        }
                    }

                    @Override
                    public void onFailure(Call<BeneficiariesResponse> call, Throwable t) {
                        progressDialog.dismiss();
                        Utility.showInfoDialog(AddBeneficiaryActivity.this, "Error saving beneficiary", "Network Connection Error");
                    }
                });
    }
}
