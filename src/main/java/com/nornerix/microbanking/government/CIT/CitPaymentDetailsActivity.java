/*
 * Shows a CIT payment receipt and lets the user download it as a PDF. onCreate fills the views
 * from the launching intent: the "citPayment" response, a "data" string map, and the "amount" and
 * "remarks" extras. A download runs in order: onDownloadClick asks for permissions, then calls
 * presenter.getPdf with the transaction identifier. onShowSucessPdf then opens a
 * FileDownloadFragment on the returned URL. Errors from the permission step or the presenter
 * appear as a Snackbar. onFinishClicked goes back to MainActivity and closes this screen.
 */
package com.nornerix.microbanking.government.CIT;

import android.Manifest;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.afollestad.materialdialogs.MaterialDialog;
import com.google.android.material.snackbar.Snackbar;
import com.nornerix.microbanking.MoboScanApplication;
import com.nornerix.microbanking.base.BaseActivity;
import com.nornerix.microbanking.databinding.FragmentCitPaymentBinding;
import com.nornerix.microbanking.government.CIT.model.CITPaymentResponse;
import com.nornerix.microbanking.main.MainActivity;
import com.nornerix.microbanking.model.DaoSession;
import com.nornerix.microbanking.network.NetworkUtil;
import com.nornerix.microbanking.persitance.TmkSharedPreferences;
import com.nornerix.microbanking.transactiondetails.model.DownloadPdfResponseModel;
import com.nornerix.microbanking.transactiondetails.mvp.DownloadListenerInterface;
import com.nornerix.microbanking.transactiondetails.mvp.DownloadPdfPresenterImpl;
import com.nornerix.microbanking.utility.FileDownloadFragment;
import com.nornerix.microbanking.utility.RequestPermissionHandler;
import com.nornerix.microbanking.utility.Utility;

import java.util.HashMap;

public class CitPaymentDetailsActivity extends BaseActivity implements DownloadListenerInterface.View {
    FragmentCitPaymentBinding binding;
    CITPaymentResponse citPaymentResponse;
    DaoSession daoSession;
    DownloadListenerInterface.Presenter presenter;
    private MaterialDialog progressDialog;
    TmkSharedPreferences tmkSharedPreferences;
    /**
     * amount is shown as is; remarks is stored, but the remarks view is filled from the data map's
     * "remarks" entry.
     */
    String amount,remarks;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = FragmentCitPaymentBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        daoSession = ((MoboScanApplication) getApplication()).getDaoSession();
        tmkSharedPreferences = new TmkSharedPreferences(this);
        // The new presenter is not kept here; the presenter field is filled only when setPresenter
        // is called, and onDownloadClick relies on it being set.
        new DownloadPdfPresenterImpl(daoSession,tmkSharedPreferences,this);
        if(getIntent()!=null){
                Intent intent = getIntent();
                // The extra keys must match the ones the launching screen used, or these reads
                // return null.
                citPaymentResponse = (CITPaymentResponse) intent.getSerializableExtra("citPayment");
                HashMap<String,String> datas = (HashMap<String, String>) intent.getSerializableExtra("data");
                amount = intent.getStringExtra("amount");
                remarks = intent.getStringExtra("remarks");
                // The transaction id, the paid-from and paid-to dates and the scheme number are
                // set only when a response was passed; amount and remarks are set either way.
                if (citPaymentResponse!=null) {
                    binding.tvCitTransactionId.setText(citPaymentResponse.getTransactionIdentifier());
                    binding.tvCitPaidFromDate.setText(datas.get("fromDate"));
                    binding.tvCitPaidToDate.setText(datas.get("toDate"));
                    binding.tvCitSchemeNo.setText(datas.get("schemeNumber"));

                }
                binding.tvCitAmount.setText(amount);
                binding.tvCitremarks.setText(datas.get("remarks"));

        }
    }
    /**
     * The URL and transaction id go to the fragment as the "link" and "tranId" arguments; the
     * fragment is shown with an empty tag.
     */
    public void downloadPdf(String url, String tranId) {
        FileDownloadFragment fileDownloadFragment = new FileDownloadFragment();
        Bundle bundle = new Bundle();
        bundle.putString("link", url);
        bundle.putString("tranId", tranId);
        fileDownloadFragment.setArguments(bundle);
        fileDownloadFragment.show(getSupportFragmentManager(), "");
    }

    @Override
    public void onShowSucessPdf(DownloadPdfResponseModel object) {
        // The full link is the server's relative path appended to BASE_URL: a base of "B/" and a
        // path of "r.pdf" give "B/r.pdf".
        downloadPdf(NetworkUtil.BASE_URL + object.getDetail().getURL(), citPaymentResponse.getTransactionIdentifier());
    }

    @Override
    public void onFailFetchPdf(String title, String message) {
        // Only the message is shown; the title is ignored.
        Snackbar snackbar = Snackbar.make(binding.getRoot(), message, Snackbar.LENGTH_LONG);
        snackbar.show();
    }

    @Override
    public void setPresenter(DownloadListenerInterface.Presenter p) {
        presenter = p;
    }

    @Override
    public void showProgress(String title, String msg) {
        // The dialog reference is kept so hideProgress can dismiss it; a second call replaces the
        // reference to the first dialog.
        progressDialog = Utility.showProgressDialog(this, title, msg);
    }

    @Override
    public void hideProgress() {
        // Lets hideProgress be called before any showProgress without failing.
        if (this.progressDialog == null) {
            return;
        }
        this.progressDialog.dismiss();
    }

    @Override
    public void showErrorMsg(String title, String errMsg) {
        // As with onFailFetchPdf, the title is not displayed.
        Snackbar snackbar = Snackbar.make(binding.getRoot(), errMsg, Snackbar.LENGTH_LONG);
        snackbar.show();
    }

    @Override
    public void showSuccessSms(String response) {

    }

    @Override
    public void initToolbar() {

    }

    @Override
    public void initViews() {

    }

    @Override
    public void accessTokenFailed(boolean showLockScreen) {
        // Passes this screen's simple class name to BaseActivity's lock screen when the access
        // token is rejected.
        showLockScreen(this.getClass().getSimpleName());
    }

    @Override
    public void clearFields() {

    }
    /**
     * Public with a single View parameter, the form used by XML onClick handlers; it asks for
     * camera and storage permissions under request code 123.
     */
    public void onDownloadClick(View v) {
        RequestPermissionHandler requestPermissionHandler = new RequestPermissionHandler();
        requestPermissionHandler.requestPermission(this, new String[]{
                Manifest.permission.CAMERA,
                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE
        }, 123, new RequestPermissionHandler.RequestPermissionListener() {
            @Override
            public void onSuccess() {
                // A payment without a transaction identifier cannot be looked up, so an error is
                // shown instead of calling the presenter.
                if(citPaymentResponse.getTransactionIdentifier() != null){
                    presenter.getPdf(citPaymentResponse.getTransactionIdentifier());
                }else{
                    showErrorMsg("Error", "Sorry , Unable to download the pdf");
                }
            }

            @Override
            public void onFailed() {
                showErrorMsg("", "request permission failed");
            }
        });

    }
    /**
     * finish() removes this screen so Back from MainActivity does not return to the receipt.
     */
    public void onFinishClicked(View view) {
        Intent intent = new Intent(getApplicationContext(), MainActivity.class);
        startActivity(intent);
        finish();
    }

}
