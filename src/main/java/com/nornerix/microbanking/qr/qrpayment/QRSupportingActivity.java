/*
 * Runs a QR payment screen that opens a scanner as soon as it is created. Each scan result is
 * first tried as locally decrypted merchant JSON; if decryption yields null, the raw text goes to
 * a server lookup instead. That lookup can forward the user to a fund-transfer or interbank
 * screen, or fill in the merchant details on this screen. The user picks a non-loan account from a
 * spinner fed by the FundTransferPresenter and enters an amount and remarks, then the proceed
 * button passes a parceled QrPaymentDetails and the account to ConfirmQrPayActivity. The fields
 * payload, isQPay, isBankPayment and name, plus the merchant code in preferences, carry state from
 * the scan callback to later steps. The PIN and fingerprint helpers pick the merchant-code payment
 * or the payload payment from isQPay, and server replies end in dialogs that lead back to
 * MainActivity.
 */
package com.nornerix.microbanking.qr.qrpayment;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Base64;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.google.gson.JsonObject;
import com.google.zxing.integration.android.IntentIntegrator;
import com.google.zxing.integration.android.IntentResult;
import com.nornerix.microbanking.MoboScanApplication;
import com.nornerix.microbanking.R;
import com.nornerix.microbanking.balanceLimit.LimitDetails;
import com.nornerix.microbanking.balanceLimit.ShowLimitFragment;
import com.nornerix.microbanking.bankingTab.fundTransfer.FundTransferActivity;
import com.nornerix.microbanking.bankingTab.fundTransfer.FundTransferContract;
import com.nornerix.microbanking.bankingTab.fundTransfer.FundTransferPresenter;
import com.nornerix.microbanking.base.BaseActivity;
import com.nornerix.microbanking.connectIps.ConnectIPSActivity;
import com.nornerix.microbanking.main.MainActivity;
import com.nornerix.microbanking.message_dialogs.EnterPinDialogFragment;
import com.nornerix.microbanking.message_dialogs.FingerPrintDialogFragment;
import com.nornerix.microbanking.model.AccountDetail;
import com.nornerix.microbanking.model.BeneficiaryDetail;
import com.nornerix.microbanking.model.DaoSession;
import com.nornerix.microbanking.model.ErrorResponse;
import com.nornerix.microbanking.model.TokenResponse;
import com.nornerix.microbanking.model.connectIps.BranchListDetail;
import com.nornerix.microbanking.network.NetworkService;
import com.nornerix.microbanking.network.NetworkUtil;
import com.nornerix.microbanking.persitance.TmkSharedPreferences;
import com.nornerix.microbanking.qr.qrpayment.QRDAO.QPayPaymentResponse;
import com.nornerix.microbanking.qr.qrpayment.QRDAO.QPayResponse;
import com.nornerix.microbanking.qr.qrpayment.QRDAO.QRDetails;
import com.nornerix.microbanking.qr.qrpayment.QRDAO.QRResponse;
import com.nornerix.microbanking.topupAll.TopUpFragment;
import com.nornerix.microbanking.utility.BiometricHelper;
import com.nornerix.microbanking.utility.Constant;
import com.nornerix.microbanking.utility.CustomProgressDialogFragment;
import com.nornerix.microbanking.utility.Utility;
import com.nornerix.microbanking.validation.ValidationDetail;

import fr.ganfra.materialspinner.MaterialSpinner;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

import org.json.JSONObject;
import org.parceler.Parcels;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;

/**
 * Serves as the FundTransferContract view, so the presenter can deliver accounts, validation and
 * balance limits. It is also the spinner's item listener, which keeps selectedAccount current.
 */
public class QRSupportingActivity extends BaseActivity implements FundTransferContract.View, AdapterView.OnItemSelectedListener {

    TextInputLayout tilPIN, tilAmount;
    EditText etAmount, edittextPIN;
    TextInputEditText etRemarks;
    MaterialSpinner spinnerAccount;
    TextView merchant_name, merchant_number,merchant_email;
    DaoSession daoSession;
    AppCompatButton button;
    String token;
    /**
     * Set to the live instance in onCreate and read through getInstance. onDestroy clears it only
     * while it still points to the instance being destroyed.
     */
    static QRSupportingActivity qrSupportingActivity;
    /**
     * Holds only non-loan accounts. Spinner positions index straight into this list, so its order
     * must match the adapter built in setUpAccounts.
     */
    private ArrayList<AccountDetail> accountDetails = new ArrayList<>();
    private boolean isCancelClicked = false;
    /**
     * Stays null until the spinner reports a selection. isValid and the account-info click both
     * test it before use.
     */
    AccountDetail selectedAccount;
    Retrofit retrofit;
    NetworkService service;
    private TmkSharedPreferences preferences;
    /**
     * Captured from the field when proceed is clicked, and read later by the PIN and fingerprint
     * callbacks as the payment amount.
     */
    private String amount;
    /**
     * True when the scan went through the server lookup. The PIN callbacks then call QPayPayment
     * with the raw payload instead of QRpay with the stored merchant code.
     */
    private boolean isQPay=false;
    /**
     * payload keeps the raw scanned text even when it decrypts locally. The other three hold what
     * getDatafromQR parsed; only name is refilled by the server lookup.
     */
    String name,mobileNumber,email,payload;
    CustomProgressDialogFragment progressDialog;
    private String remarks;
    ImageView accountInfo;
    QrMerchantListAdapter qrMerchantListAdapter;
    private FundTransferContract.Presenter presenter;
    ImageView merchantImage;
    RecyclerView recyclerView;
    /**
     * QR text passed in through the "contents" intent extra. When present it is sent to the server
     * lookup during onCreate.
     */
    String imageQrResult;
    /**
     * One list instance that is cleared and refilled on each lookup. The same list goes to the
     * merchant adapter and into QrPaymentDetails.
     */
    List<String> imageUrl = new LinkedList<>();
    /**
     * Set when the lookup forwards to another transfer screen, so onResume reopens the scanner
     * when the user comes back. Only a new scan result resets it to false.
     */
    boolean isBankPayment=false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_qrsupporting);

        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        TextView toolbarTitle = toolbar.findViewById(R.id.toolbar_title);
        toolbarTitle.setText("QR Payment");
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        recyclerView = findViewById(R.id.recycler_qr_partners);
        accountInfo = findViewById(R.id.iv_more_account_info);
        merchantImage= findViewById(R.id.image_providers);
        recyclerView.setLayoutManager(new LinearLayoutManager(getApplicationContext(), LinearLayoutManager.HORIZONTAL, false));
        qrMerchantListAdapter = new QrMerchantListAdapter(getApplicationContext());
        // Publishes this instance for getInstance before any callback can run.
        qrSupportingActivity = QRSupportingActivity.this;
        preferences = new TmkSharedPreferences(this);
        if (getIntent()!=null){
            imageQrResult = getIntent().getStringExtra("contents");
        }
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // Must run before the TextWatcher and click listeners below, because it binds etAmount,
        // button and the other views they use.
        initViews();
        etAmount.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Clears the "Please enter amount" error from isValid as soon as the user edits
                // the amount.
                tilAmount.setError(null);
            }

            @Override
            public void afterTextChanged(Editable s) {
            }

        });
        NetworkUtil networkUtil=NetworkUtil.getInstance();
        retrofit=networkUtil.getRetrofit();
        service=retrofit.create(NetworkService.class);

        daoSession = ((MoboScanApplication)getApplicationContext()).getDaoSession();
        // Uses the first stored token row, so at least one token must exist. An empty table makes
        // get(0) throw before the screen is usable.
        TokenResponse tokenResponse = daoSession.getTokenResponseDao().loadAll().get(0);
        token= Utility.getToken(tokenResponse);
        // The presenter registers itself through setPresenter
        new FundTransferPresenter(this,daoSession,this);

        // The field itself is passed in, so the clear inside setUpAccounts empties the list being
        // iterated. This call therefore only attaches the listener and an adapter over an empty
        // list until real accounts arrive.
        setUpAccounts(accountDetails);
        accountInfo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (selectedAccount != null) {
                    // Asks the presenter for the selected account's balance under the QR profile
                    // type.
                    presenter.getBalanceInfo(Constant.profileType.QRProfile, selectedAccount.getAccountNumber());
                } else {
                    showErrorMsg("Sorry", "Please select account first");
                }
            }
        });

        presenter.getAccounts();
        presenter.initViews();
        // When an intent extra supplied QR text, the server lookup starts here, before the scanner
        // opens below.
        getQRScannerResult();

        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                amount =etAmount.getText().toString();
                remarks = etRemarks.getText().toString();
                // Remarks are checked first and on their own; if they are empty, the account and
                // amount checks are not reached.
                if (remarks.isEmpty()){
                    etRemarks.setError("This field should not be empty");
                }
                else if (presenter.isValid()){
                    Intent intent = new Intent(QRSupportingActivity.this, ConfirmQrPayActivity.class);
                    QrPaymentDetails qrPaymentDetails = new QrPaymentDetails();
                    // Bundles everything the confirmation screen needs: raw payload, merchant
                    // images, the user's inputs, the QPay flag and the merchant fields.
                    qrPaymentDetails.setPayload(payload);
                    qrPaymentDetails.setImageUrl(imageUrl);
                    qrPaymentDetails .setRemarks(remarks);
                    qrPaymentDetails.setAmount(amount);
                    qrPaymentDetails.setQpay(isQPay);
                    qrPaymentDetails.setMerchantName(name);
                    // The merchant address slot receives mobileNumber. After a server-only lookup,
                    // mobileNumber and email keep whatever an earlier local decrypt left, or null.
                    qrPaymentDetails.setMerchantAddress(mobileNumber);
                    qrPaymentDetails.setMerchantEmail(email);
                    Bundle bundle = new Bundle();
                    bundle.putParcelable("qrDetails", Parcels.wrap(qrPaymentDetails));
                    bundle.putParcelable("account",Parcels.wrap(selectedAccount));
                    intent.putExtras(bundle);
                    startActivity(intent);
                }
            }
        });
        // Opens the scanner on every creation, including when the intent extra has already started
        // a lookup.
        startScannerActivity();
    }


    private void getQRScannerResult() {
        if (imageQrResult!=null) {
            // enqueue returns at once and Retrofit delivers callbacks later on the main thread, so
            // isQPay is already true when the response is handled.
            QPay(token, imageQrResult);
            isQPay=true;
        }
    }
    @Override
    public void onResume() {
        super.onResume();
        // Reopens the scanner only after a lookup forwarded to FundTransferActivity or
        // ConnectIPSActivity.
        if (isBankPayment)
        {startScannerActivity();}
    }
    void startScannerActivity(){
        // Starts QRScannerActivity for a result. The scanned text comes back through
        // onActivityResult, where parseActivityResult picks it out.
        new IntentIntegrator(QRSupportingActivity.this)
                .setCaptureActivity(QRScannerActivity.class).initiateScan();

    }
    /**
     * Returns null before any instance is created and after the current one is destroyed.
     */
    public static QRSupportingActivity getInstance() {
        return qrSupportingActivity;
    }

    /**
     * Pays a merchant identified by the code decoded from the QR. The JSON body holds
     * merchantCode, accountNumber, amount and remarks, and the PIN travels as its own argument to
     * the service call.
     */
    private void QRpay(final String token, String pin, String code, String acc_num, String amount, String remarks){
        String content_type="application/json";
        // With no network nothing is sent and no message is shown.
        if(Utility.isNetworkConnected()) {
            showProgressDialog(true);


            QRDetails qrDetails = new QRDetails(code,acc_num,amount,remarks);
            JsonObject qrDetailsJson = new JsonObject();
            qrDetailsJson.addProperty("merchantCode",code);
            qrDetailsJson.addProperty("accountNumber",acc_num);
            qrDetailsJson.addProperty("amount",amount);
            qrDetailsJson.addProperty("remarks",remarks);
            Log.i("details_json",qrDetailsJson.toString());

            service = retrofit.create(NetworkService.class);
            Call<QRResponse> PostApiCall = service.QRpay(content_type,token,pin,qrDetailsJson);
            PostApiCall.enqueue(new Callback<QRResponse>() {
                @Override
                public void onResponse(Call<QRResponse> call, Response<QRResponse> response) {
                    dismissProgressDialog();

                    if(response.isSuccessful()) {
                        // On a 2xx reply, the server's status and message become the success
                        // dialog, whose OK returns to MainActivity.
                        successdialogbox(response.body().getStatus(),response.body().getMessage());
                    } else {
                        Object errorObject = Utility.getErrorObjectFromResponse(response, retrofit);
                        if (errorObject instanceof ErrorResponse) {
                            // Passing false makes the dialog's OK finish only this activity before
                            // opening MainActivity.
                            finishActivityWithMessage(((ErrorResponse) errorObject).getMessage(),false);
                        } else {
                            finishActivityWithMessage("No response from server",false);
                        }
                    }
                }

                @Override
                public void onFailure(Call<QRResponse> call, Throwable t) {
                    dismissProgressDialog();
                    // A transport failure shows only a toast, so the user stays on this screen and
                    // can retry.
                    Toast.makeText(QRSupportingActivity.this, "Sorry Failed, Please try again", Toast.LENGTH_SHORT).show();
                }
            });
        }}

    /**
     * Shows one merchant image instead of the horizontal list. Load errors and the placeholder
     * both use the bank logo.
     */
    private void setProviderImage(String imageUrln) {
        recyclerView.setVisibility(View.GONE);
        merchantImage.setVisibility(View.VISIBLE);
        Glide.with(getApplicationContext())
                .load(NetworkUtil.BASE_URL+imageUrln)
                .apply(new RequestOptions().centerInside())
                .error(R.drawable.mbank_logo)
                .placeholder(R.drawable.mbank_logo)
                .into(merchantImage);
    }
    /**
     * Swaps in the horizontal partner-image list and refreshes the adapter with the given URLs.
     */
    private void setProviderImageByList(List<String> imageUrln) {
        recyclerView.setVisibility(View.VISIBLE);
        merchantImage.setVisibility(View.GONE);
        qrMerchantListAdapter.updateImageData(imageUrln);
        recyclerView.setAdapter(qrMerchantListAdapter);
    }

    /**
     * Sends the raw payload to the server lookup. The reply decides whether the payment continues
     * elsewhere or here with the merchant details filled in.
     */
    private void QPay(final String token, String payload){
        String content_type="application/json";
        if(Utility.isNetworkConnected()) {
            service = retrofit.create(NetworkService.class);
            Call<QPayResponse> PostApiCall = service.QPay(content_type,token,payload);
            PostApiCall.enqueue(new Callback<QPayResponse>() {
                @Override
                public void onResponse(Call<QPayResponse> call, Response<QPayResponse> response) {


                    // No progress dialog is opened by this method. The dismiss calls below do
                    // nothing when progressDialog was never created.
                    if (response.isSuccessful()) {
                        dismissProgressDialog();
                        Log.i("success_", response.body().toString());
                        // Only the status "success" (case-insensitive) fills the screen, and only
                        // "failure" shows a dialog. Any other status in a 2xx reply leaves the
                        // screen as it is.
                        if (response.body().getStatus().equalsIgnoreCase("success")) {

                            // The flags are Boolean objects, so the null checks prevent an
                            // unboxing NullPointerException. Internal transfer is tested before
                            // bank transfer, so it wins if both are true.
                            if (response.body().getDetails().getInternalFundTransfer() != null && response.body().getDetails().getInternalFundTransfer()) {

                                    isBankPayment=true;
                                    Bundle bundle = new Bundle();
                                    // The whole details object is parceled under
                                    // QR_DATA_TO_TRANSFER for the receiving transfer screen.
                                    bundle.putParcelable("QR_DATA_TO_TRANSFER", Parcels.wrap(response.body().getDetails()));
                                    Intent intent = new Intent(QRSupportingActivity.this, FundTransferActivity.class);
                                    intent.putExtras(bundle);
                                    intent.putExtra("title", "Fund Transfer");
                                    startActivity(intent);

                            } else if (response.body().getDetails().getBankTransfer() != null && response.body().getDetails().getBankTransfer()) {
                                isBankPayment=true;
                                Bundle bundle = new Bundle();
                                bundle.putParcelable("QR_DATA_TO_TRANSFER", Parcels.wrap(response.body().getDetails()));
                                Intent intent = new Intent(QRSupportingActivity.this, ConnectIPSActivity.class);
                                intent.putExtras(bundle);
                                startActivity(intent);
                            } else {
                                // Neither transfer flag is set, so this screen handles the payment
                                // as a merchant payment, later paid through QPayPayment.
                                isBankPayment=false;
                                name = response.body().getDetails().getMerchant_name();
                                merchant_name.setText(response.body().getDetails().getMerchant_name());
                                // The merchant_number view shows the merchant's city in this path.
                                merchant_number.setText(response.body().getDetails().getMerchant_city());

                                // Images are replaced only when the reply includes a URL list;
                                // otherwise the previous list stays.
                                if (response.body().getDetails().getImageUrl()!=null){
                                    imageUrl.clear();
                                    imageUrl.addAll(response.body().getDetails().getImageUrl());
                                    setProviderImageByList(imageUrl);
                                }

                                // A server-supplied amount is written into the field and the field
                                // is disabled, so the user cannot change it.
                                if (response.body().getDetails().getAmount() != null){
                                    etAmount.setText(response.body().getDetails().getAmount());
                                    etAmount.setClickable(false);
                                    etAmount.setEnabled(false);
                                }
                            }
                        } else {
                            if (response.body().getStatus().equalsIgnoreCase("failure")) {
                                dismissProgressDialog();
                                // true makes OK call finishAffinity, which closes this activity
                                // and the ones below it in the task before MainActivity is
                                // started.
                                finishActivityWithMessage(response.body().getMessage(), true);
                            }
                        }
                    } else {
                        Object errorObject = Utility.getErrorObjectFromResponse(response,retrofit);
                        if (errorObject instanceof ErrorResponse) {
                            // This error code gets fixed "Invalid QR code" text; any other
                            // ErrorResponse shows the server's own message.
                            if (((ErrorResponse) errorObject).getCode().equals("M0001")){
                                dismissProgressDialog();
                                finishActivityWithMessage("Invalid QR code",true);
                            }else {
                                dismissProgressDialog();
                                finishActivityWithMessage(((ErrorResponse) errorObject).getMessage(),true);
                            }
                        } else {
                            dismissProgressDialog();
                            finishActivityWithMessage("QR Failed",true);
                        }
                    }
                }

                @Override
                public void onFailure(Call<QPayResponse> call, Throwable t) {
                    // Unlike the other failure handlers, this one does not dismiss the progress
                    // dialog.
                    Toast.makeText(QRSupportingActivity.this, "Sorry Failed, Please try again", Toast.LENGTH_SHORT).show();
                }
            });
        }}

    /**
     * Shows a non-cancelable "Try Again" dialog. OK closes either this activity alone or the whole
     * affinity, based on the flag, and then starts MainActivity.
     */
    private void finishActivityWithMessage(String message, final boolean isFinishaffinity) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this,R.style.AppCompatAlertDialogStyle);
        builder.setCancelable(false);
        builder.setTitle("Try Again")
                .setMessage(message)
                .setPositiveButton("Ok", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        if (isFinishaffinity) {
                            finishAffinity();
                        } else {
                            finish();
                        }
                        Intent intent = new Intent(QRSupportingActivity.this,MainActivity.class);
                        startActivity(intent);
                    }
                });
        builder.show();
    }
    /**
     * Pays through the server-lookup route, sending the raw payload with the amount, account
     * number, PIN and remarks.
     */
    private void QPayPayment(final String token, String amount, String account_number, String mpin, String payload, String remarks ){
        String content_type="application/json";
        if(Utility.isNetworkConnected()) {
            showProgressDialog(true);

            service = retrofit.create(NetworkService.class);
            Call<QPayPaymentResponse> PostApiCall = service.QPayPayement(content_type,token,amount,account_number,mpin,payload,remarks);
            PostApiCall.enqueue(new Callback<QPayPaymentResponse>() {
                @Override
                public void onResponse(Call<QPayPaymentResponse> call, Response<QPayPaymentResponse> response) {
                    dismissProgressDialog();
                    if(response.isSuccessful()) {
                        Log.i("success_",response.body().toString());
                        // Already true on this path; it is set again before the success dialog
                        // appears.
                        isQPay=true;
                        successdialogbox(response.body().getStatus(),response.body().getMessage());
                    } else {
                        Object errorObject = Utility.getErrorObjectFromResponse(response, retrofit);
                        if (errorObject instanceof ErrorResponse) {
                            finishActivityWithMessage(((ErrorResponse) errorObject).getMessage(),false);
                        } else {
                            finishActivityWithMessage("QR Process Failed",false);
                        }

                    }
                }

                @Override
                public void onFailure(Call<QPayPaymentResponse> call, Throwable t) {
                    dismissProgressDialog();
                    Toast.makeText(QRSupportingActivity.this, "Sorry Failed, Please try again", Toast.LENGTH_SHORT).show();
                }
            });
        }}

    /**
     * The server status is used as the dialog title. OK starts MainActivity and then finishes this
     * screen.
     */
    private void successdialogbox(String status,String message) {
        final AlertDialog.Builder builder = new AlertDialog.Builder(this,R.style.AppCompatAlertDialogStyle);
        builder.setCancelable(false);
        builder.setTitle(status)
                .setMessage(message)
                .setPositiveButton("Ok", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        builder.setCancelable(true);
                        Intent intent = new Intent(QRSupportingActivity.this, MainActivity.class);
                        startActivity(intent);
                        finish();

                    }
                });
        builder.show();

    }
    /**
     * The first show gets a fragment from Utility.showCustomDialog and keeps it; later shows reuse
     * that stored fragment. Any exception, such as a fragment transaction failing, is printed and
     * ignored.
     */
    public void showProgressDialog(boolean show) {
        try {
            if (show) {
                if (progressDialog != null)
                    progressDialog.show(getSupportFragmentManager(), "");
                else
                    progressDialog = Utility.showCustomDialog(this);
            } else {
                if (progressDialog != null)
                    progressDialog.dismissAllowingStateLoss();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Does nothing while no dialog has been created. Exceptions from dismiss are printed and
     * ignored.
     */
    private void dismissProgressDialog() {
        try {
            if (progressDialog != null)
                progressDialog.dismiss();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    /**
     * Offers fingerprint only when the device supports it and the user has enabled fingerprint
     * payment. Every other case records the preference flag and falls back to the PIN dialog.
     */
    public void showUsePinOrFingerprint() {
        if (BiometricHelper.isFingerPrintAvaliable(getApplicationContext())) {
            if (preferences.getFingerPrintPaymentEnableClicked()) {
                showAuthenticateDialog();
            } else {
                preferences.setFingerPrintDialog(true);
                showMPinDialog();
            }
        } else {
            preferences.setFingerPrintDialog(true);
            showMPinDialog();
        }

    }
    public void showAuthenticateDialog() {
        final FingerPrintDialogFragment fingerPrintDialogFragment = FingerPrintDialogFragment.newInstance("");

        fingerPrintDialogFragment.setOnFingerPrintListener(new FingerPrintDialogFragment.OnFingerPrintListener() {
            @Override
            public void onPinAccessSuccess(String mPin) {
                fingerPrintDialogFragment.dismissAllowingStateLoss();
                // Validation is repeated after authentication because the account or amount may
                // have changed since proceed was clicked.
                if (presenter.isValid()) {
                    if(isQPay){
                        QPayPayment(token, amount, selectedAccount.getAccountNumber(), mPin, payload, remarks);

                    }
                    else {
                        // Uses the merchant code that getDatafromQR saved to preferences from the
                        // decrypted QR.
                        QRpay(token, mPin, preferences.getMerchantCode(), selectedAccount.getAccountNumber(), amount,remarks);
                    }

                }

            }

            @Override
            public void onPinAccessFaild(String message) {
                fingerPrintDialogFragment.dismissAllowingStateLoss();
                showToastMessage(message);
            }

            @Override
            public void onUsemPin() {
                fingerPrintDialogFragment.dismissAllowingStateLoss();
                // Lets the user switch from fingerprint to typing the PIN.
                showMPinDialog();
            }
        });
        fingerPrintDialogFragment.show(getSupportFragmentManager(), "");
    }
    private void showToastMessage(String message) {
        Toast.makeText(getApplicationContext(), message, Toast.LENGTH_SHORT).show();
    }
    private void showMPinDialog() {
        // Posts the PIN dialog 200 ms later on the looper of the thread that calls this method.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                final EnterPinDialogFragment enterPinDialogFragment = EnterPinDialogFragment.newInstance();
                enterPinDialogFragment.setOnPinEnterSuccessListener(new EnterPinDialogFragment.OnPinEnterSuccessListener() {
                    @Override
                    public void onPinFetched(String mPin) {
                        enterPinDialogFragment.dismissAllowingStateLoss();
                        if (presenter.isValid()) {
                            if(isQPay){
                                // Same routing as the fingerprint path: isQPay chooses the payload
                                // payment over the merchant-code payment.
                                QPayPayment(token, amount, selectedAccount.getAccountNumber(), mPin, payload, remarks);

                            }

                            else {
                                QRpay(token, mPin, preferences.getMerchantCode(), selectedAccount.getAccountNumber(), amount,remarks);
                            }
                        }
                    }

                    @Override
                    public void onCancelClicked() {
                        // Cancelling only closes the dialog; nothing is sent.
                        enterPinDialogFragment.dismissAllowingStateLoss();
                    }
                });
                enterPinDialogFragment.show(getSupportFragmentManager(), "");


            }
        }, 200);

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        // parseActivityResult returns null for request codes that are not from the scanner, and
        // those fall through to super below.
        IntentResult result = IntentIntegrator.parseActivityResult(requestCode , resultCode, intent);
        Log.i("QR_",String.valueOf(result));
        if (result != null)
        {
            // Null contents means the scan produced nothing, for example when it was cancelled. In
            // that case the screen stays as it is.
            if (result.getContents() != null) {
                String QR=result.getContents();

                // The raw text is kept whichever route follows, because QPay payments and the
                // confirmation screen send it unchanged.
                payload=QR;
                String Decrypted=decrypt(QR, Constant.CLIENT_ID);
                Log.d("QR_","->"+Decrypted+"<-");
                // Both flags are reset for each new scan, so state from an earlier lookup cannot
                // leak into this one.
                isBankPayment=false;
                isQPay=false;
                // A null result from decrypt means the text is not this app's encrypted format, so
                // it goes to the server lookup instead.
                if (Decrypted!=null) {

                    getDatafromQR(Decrypted);
                    Log.d("QR_encrypted", QR);
                    Log.d("QR_", "->" + Decrypted + "<-");
                } else {
                    QPay(token, QR);
                    isQPay=true;

                }
            }
        }else {
            super.onActivityResult(requestCode, resultCode, intent);
        }

    }
    /**
     * Reads the merchant's name, code, mobileNumber and email from the decrypted JSON. If any key
     * is missing or the text is not JSON, the exception leads to an "Invalid QR code" dialog that
     * finishes the affinity.
     */
    private void getDatafromQR(String Decrypted) {
        try {
            JSONObject jsonReader = new JSONObject(Decrypted);
            name = jsonReader.getString("name");
            String code = jsonReader.getString("code");
            mobileNumber = jsonReader.getString("mobileNumber");
            email = jsonReader.getString("email");
            merchant_name.setText(name);
            merchant_number.setText(mobileNumber);
            merchant_email.setText(email);
            // Stores the merchant code for QRpay, which reads it back from preferences when the
            // PIN is entered.
            preferences.setMerchantCode(code);
            setProviderImage("");

        } catch (Exception e) {
            e.printStackTrace();
            finishActivityWithMessage("Invalid QR code",true);
        }
    }





    // The doubled key, cut to 16 characters, serves as both AES key and IV
    public String decrypt(String rawText,String keyAes) {
        try {
            // The key must have at least 8 characters, or substring throws and the method returns
            // null. A 10-character key "ABCDEFGHIJ" doubles to 20 characters and is cut to
            // "ABCDEFGHIJABCDEF".
            keyAes = keyAes + keyAes;
            keyAes = keyAes.substring(0, 16);
            Cipher cipher;
            IvParameterSpec ivParameterSpec = null;
            SecretKeySpec secretKeySpec=null;
            // StandardCharsets needs KITKAT or later. On older releases both specs stay null and
            // reach cipher.init unset.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                ivParameterSpec = new IvParameterSpec(keyAes.getBytes(StandardCharsets.UTF_8));
            }
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                secretKeySpec=new SecretKeySpec(keyAes.getBytes(StandardCharsets.UTF_8), "AES");
            }
            // The 16-byte key selects AES-128, and CBC requires the 16-byte IV built above.
            cipher = Cipher.getInstance("AES/CBC/PKCS5PADDING");
            cipher.init(Cipher.DECRYPT_MODE, secretKeySpec, ivParameterSpec);
            // Text that is not valid Base64, or that fails padding checks after decryption,
            // throws. The catch turns this into null, which sends the scan to the server lookup.
            byte[] encryptedBytes = Base64.decode(rawText, Base64.DEFAULT);
            // The decrypted bytes are turned into a String with the platform default charset.
            return new String(cipher.doFinal(encryptedBytes));
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }


    @Override
    public void setUpBeneficiaries(ArrayList<BeneficiaryDetail> beneficiaryDetails) {

    }


    /**
     * Drops accounts whose mode is "loan" (case-insensitive) and rebuilds the spinner over the
     * rest. An account with a null mode would throw at the comparison.
     */
    @Override
    public void setUpAccounts(ArrayList<AccountDetail> accountDetails) {
        this.accountDetails.clear();
        for (AccountDetail accountDetail : accountDetails) {
            if (!accountDetail.getAccountMode().equalsIgnoreCase("loan")) {
                this.accountDetails.add(accountDetail);
            }
        }

        // Reuses the top-up screen's spinner adapter over the filtered list, so spinner positions
        // line up with this.accountDetails.
        TopUpFragment.AccountSpinnerAdapter accountSpinnerAdapter=new TopUpFragment.AccountSpinnerAdapter(getApplicationContext(),this.accountDetails);
        spinnerAccount.setOnItemSelectedListener(this);
        spinnerAccount.setAdapter(accountSpinnerAdapter);
    }

    @Override
    public void showSuccessMsg(String message) {

    }

    @Override
    public void setUpBranch(ArrayList<BranchListDetail> branchListDetails) {

    }

    @Override
    public void onBranchListFetchedFaied() {

    }

    /**
     * Checks every rule instead of returning at the first failure, so all field errors show at
     * once. The amount is read fresh from the field, not from the amount captured on click.
     */
    @Override
    public boolean isValid() {
        boolean valid = true;
        if (selectedAccount == null) {
            valid = false;
            spinnerAccount.setError("Please select account");
        }
        String amount =etAmount.getText().toString();
        if (amount.isEmpty()) {
            valid = false;
            tilAmount.setError("Please enter amount");
        }
        if (selectedAccount != null && selectedAccount.getAccountMode().equalsIgnoreCase("loan")) {
            valid = false;
            Toast.makeText(this, "Unavailable for loan account", Toast.LENGTH_LONG).show();
        }
        return valid;
    }

    @Override
    public void setAccountValidation(ValidationDetail validationDetail) {

    }

    @Override
    public void showBalaceLimitDialog(LimitDetails limitDetail) {
        // A null limit result shows nothing.
        if (limitDetail!=null) {
            ShowLimitFragment showLimitFragment = ShowLimitFragment.newInstance(limitDetail);
            showLimitFragment.show(getSupportFragmentManager(), "");
        }
    }

    @Override
    public void setPresenter(FundTransferContract.Presenter presenter) {
        // onCreate calls the presenter right after constructing it, so this assignment must happen
        // inside that constructor.
        this.presenter=presenter;
    }

    @Override
    public void showProgress(String title, String message) {

    }

    @Override
    public void hideProgress() {

    }

    @Override
    public void showErrorMsg(String title, String message) {
        new AlertDialog.Builder(this, R.style.AppCompatAlertDialogStyle).setTitle(title).setMessage(message).setPositiveButton("Ok", null).show();
    }

    @Override
    public void showSuccessSms(String message) {

    }

    @Override
    public void initToolbar() {

    }

    @Override
    public void initViews() {
        // tilPIN and edittextPIN are bound here, but the PIN itself comes from the dialog
        // fragments.
        tilPIN = findViewById(R.id.tilPIN);
        tilAmount = findViewById(R.id.tilAmount);
        etAmount=findViewById(R.id.etAmount);
        etRemarks=findViewById(R.id.etremarks);
        edittextPIN=findViewById(R.id.edittextPIN);
        spinnerAccount=findViewById(R.id.spinnerAccount);
        merchant_name=findViewById(R.id.merchant_name) ;
        merchant_number=findViewById(R.id.merchant_number);
        merchant_email=findViewById(R.id.merchant_email);
        button=findViewById(R.id.asProceedBtn);

    }

    @Override
    public void accessTokenFailed(boolean acccessToken) {

    }

    @Override
    public void clearFields() {

    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        // A negative position clears the selection; any other position indexes the filtered
        // account list.
        if (position >= 0) {
            selectedAccount = accountDetails.get(position);
        } else {
            selectedAccount = null;
        }
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item)
    {
        switch (item.getItemId()) {
            // The toolbar's up arrow takes the same path as the back key.
            case android.R.id.home:
                onBackPressed();
                return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onBackPressed(){
        super.onBackPressed();
        // Calls finish after the default back handling.
        finish();
    }

    @Override
    protected void onDestroy()
    {
        super.onDestroy();
        // Clears the static reference only if no newer instance has replaced it.
        if (qrSupportingActivity == this) {
            qrSupportingActivity = null;
        }
        // Calls finish during destruction as well.
        finish();
    }

    @Override
    protected void onRestart()
    {
        // Only delegates to the superclass; scanner reopening is handled in onResume.
        super.onRestart();
    }
}
