/*
 * Last screen of a vehicle payment. It shows the message from the payment response passed in the
 * intent, then offers an invoice PDF download or a return to MainActivity. A download first
 * requests camera and storage permissions, then asks the presenter to fetch the invoice for the
 * session id. The DownloadSuccess callback joins the returned path to the base URL and opens a
 * FileDownloadFragment with the payment's transaction identifier. An access-token failure shows
 * the lock screen, and most other view callbacks do nothing here.
 */
package com.nornerix.microbanking.government.BlueBook;

import android.Manifest;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.afollestad.materialdialogs.MaterialDialog;
import com.google.android.material.snackbar.Snackbar;
import com.nornerix.microbanking.MoboScanApplication;
import com.nornerix.microbanking.base.BaseActivity;
import com.nornerix.microbanking.databinding.ActivityDownloadPaymentDetailBinding;
import com.nornerix.microbanking.government.BlueBook.MVP.BillBookInterface;
import com.nornerix.microbanking.government.BlueBook.MVP.BillBookPresenter;
import com.nornerix.microbanking.government.BlueBook.Model.DownloadInvoiceResponse;
import com.nornerix.microbanking.government.BlueBook.Model.VehicleDetailResponse;
import com.nornerix.microbanking.government.BlueBook.Model.VehiclePaymentResponse;
import com.nornerix.microbanking.government.BlueBook.Model.VehicleRegResponse;
import com.nornerix.microbanking.main.MainActivity;
import com.nornerix.microbanking.model.AccountDetail;
import com.nornerix.microbanking.model.DaoSession;
import com.nornerix.microbanking.network.NetworkUtil;
import com.nornerix.microbanking.persitance.TmkSharedPreferences;
import com.nornerix.microbanking.utility.FileDownloadFragment;
import com.nornerix.microbanking.utility.RequestPermissionHandler;
import com.nornerix.microbanking.utility.Utility;

import java.util.ArrayList;

public class DownloadPaymentDetailActivity extends BaseActivity implements BillBookInterface.View {

    ActivityDownloadPaymentDetailBinding binding;
    BillBookInterface.Presenter presenter;
    MaterialDialog progressDialog;
    DaoSession daoSession;
    /**
     * Payment result from the "paymentVehicle" extra. Its message is shown on creation, and its
     * transaction identifier is passed along with every download link.
     */
    VehiclePaymentResponse vehiclePaymentResponse;
    TmkSharedPreferences tmkSharedPreferences;
    /**
     * Read from the "session_id" extra; while null, a download shows an error instead of reaching
     * the presenter.
     */
    String session_id;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityDownloadPaymentDetailBinding.inflate(getLayoutInflater());

        setContentView(binding.getRoot());


        daoSession = ((MoboScanApplication) getApplication()).getDaoSession();
        tmkSharedPreferences = new TmkSharedPreferences(this);

        // The presenter receives this view together with the DAO session and preferences.
        presenter = new BillBookPresenter(this, daoSession, tmkSharedPreferences);


        if (getIntent() != null) {
            Intent intent = getIntent();
            session_id = intent.getStringExtra("session_id");

            // The cast and the getDetails call that follows both expect the "paymentVehicle" extra
            // to hold a VehiclePaymentResponse.
            vehiclePaymentResponse = (VehiclePaymentResponse) intent.getSerializableExtra("paymentVehicle");
            binding.message.setText(vehiclePaymentResponse.getDetails().getMessage());
        }

    }

    /**
     * Passes the link and id to the fragment as "link" and "tranId" arguments, then shows it as a
     * dialog with an empty tag.
     */
    public void downloadPdf(String link, String tranId) {
        FileDownloadFragment fileDownloadFragment = new FileDownloadFragment();
        Bundle bundle = new Bundle();
        bundle.putString("link", link);
        bundle.putString("tranId", tranId);
        fileDownloadFragment.setArguments(bundle);

        fileDownloadFragment.show(getSupportFragmentManager(), "");
    }

    @Override
    public void setPresenter(BillBookInterface.Presenter presenter) {

    }

    @Override
    public void initToolbar() {

    }

    @Override
    public void initViews() {

    }

    @Override
    public void showProgress(String title, String msg) {
        // The dialog is kept so hideProgress can dismiss it; that null check also covers a hide
        // with no earlier show.
        progressDialog = Utility.showProgressDialog(this, title, msg);
    }

    @Override
    public void hideProgress() {
        if (progressDialog != null) {
            progressDialog.dismiss();
        }
    }

    @Override
    public void showErrorMsg(String title, String errMsg) {
        // Only errMsg is displayed, as a long snackbar; the title argument is not used.
        final Snackbar snackbar = Snackbar.make(binding.getRoot(), errMsg, Snackbar.LENGTH_LONG);
        snackbar.show();
    }

    @Override
    public void showSuccessSms(String success) {

    }

    @Override
    public void accessTokenFailed(boolean status) {
        // The status flag is not checked; any token failure opens the lock screen, named with this
        // class's simple name.
        showLockScreen(getClass().getSimpleName());
    }

    @Override
    public void getVehicleRegSuccess(VehicleRegResponse vehicleRegResponse) {

    }

    @Override
    public void getVehicleDetailSuccess(VehicleDetailResponse vehicleDetailResponse) {

    }

    @Override
    public void setUpAccounts(ArrayList<AccountDetail> accountDetails) {

    }

    @Override
    public void PaymentSuccess(VehiclePaymentResponse vehiclePaymentResponse) {

    }

    @Override
    public void DownloadSuccess(DownloadInvoiceResponse downloadInvoiceResponse) {
        // A details value of "invoice/12.pdf" gives the link NetworkUtil.BASE_URL +
        // "invoice/12.pdf".
        downloadPdf(NetworkUtil.BASE_URL + downloadInvoiceResponse.getDetails(),
                vehiclePaymentResponse.getDetails().getTransactionIdentifier());
    }

    @Override
    public void clearFields() {

    }

    public void onDownloadClick(View view) {


        // The three permissions are requested together under request code 123. Only onSuccess
        // continues to the download, and a refusal just shows a snackbar.
        new RequestPermissionHandler().requestPermission(this,
                new String[]{Manifest.permission.CAMERA,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE,
                        Manifest.permission.READ_EXTERNAL_STORAGE}, 123, new RequestPermissionHandler.RequestPermissionListener() {
                    @Override
                    public void onSuccess() {

                        if (session_id != null) {
                            presenter.setVehicleDetailDownload(session_id);
                        } else {
                            showErrorMsg("Error", "Sorry , Unable to download the pdf");
                        }
                    }

                    @Override
                    public void onFailed() {
                        showErrorMsg("", "request permission failed");
                    }
                });
    }

    public void onFinishClicked(View view) {
        // finish removes this screen, so pressing back from MainActivity does not return to the
        // payment result.
        startActivity(new Intent(getApplicationContext(), MainActivity.class));
        finish();
    }
}
