/*
 * Shows a flight booking summary and lets the user pay for it from a non-loan account after PIN or
 * fingerprint entry. onCreate unpacks the Parceler-wrapped booking objects from the arguments and
 * creates the presenter, which registers itself through setPresenter. onViewCreated asks the
 * presenter for accounts and view setup, then fills the flight, contact, amount and passenger
 * views. The confirm button checks presenter.isValid and then opens either the fingerprint dialog
 * or the PIN dialog; each passes the secured PIN to presenter.confirmBooking. Results reach the
 * host activity through OnFlightBookListener, which onAttach requires the host to implement.
 */
package com.nornerix.microbanking.airlines.bookingSummary;

import android.app.Activity;
import android.app.Dialog;
import android.app.KeyguardManager;
import android.app.ProgressDialog;
import android.content.Context;
import android.hardware.fingerprint.FingerprintManager;
import android.os.Build;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.textfield.TextInputLayout;
import com.nornerix.microbanking.MoboScanApplication;
import com.nornerix.microbanking.R;
import com.nornerix.microbanking.airlines.AirlinesActivity;
import com.nornerix.microbanking.message_dialogs.EnterPinDialogFragment;
import com.nornerix.microbanking.message_dialogs.FingerPrintDialogFragment;
import com.nornerix.microbanking.model.AccountDetail;
import com.nornerix.microbanking.model.DaoSession;
import com.nornerix.microbanking.model.airlines.AirlineTickeIssueResponse;
import com.nornerix.microbanking.model.airlines.Flight;
import com.nornerix.microbanking.model.airlines.FlightAvailabilityRequest;
import com.nornerix.microbanking.model.airlines.PassengerDetail;
import com.nornerix.microbanking.model.airlines.ReservedFlightDetail;
import com.nornerix.microbanking.persitance.TmkSharedPreferences;
import com.nornerix.microbanking.topupAll.TopUpFragment;
import com.nornerix.microbanking.utility.BiometricHelper;
import com.nornerix.microbanking.utility.Utility;

import java.util.ArrayList;

import org.parceler.Parcels;

public class BookingSummaryFragment extends Fragment implements BookingSummaryContract.View{

    private static final String FLIGHT_REQUEST = "Flight_request";
    private static final String PASSENGER_DETAIL = "passengerDetail";
    private static final String DEPARTURE = "departure";
    private static final String ARRIVAL = "arrival";
    /**
     * Argument key for the reserved flight detail; unlike the other keys it is public and not
     * final.
     */
    public static String RESERVED_FLIGHT = "reservedFlightDetail";

    private BookingSummaryContract.Presenter presenter;
    /**
     * Set in onAttach and cleared in onDetach, so every use is null-checked.
     */
    private OnFlightBookListener listener;

    /**
     * The accounts list with loan accounts removed; spinner positions index straight into this
     * list.
     */
    private ArrayList<AccountDetail> accountDetails;
    /**
     * Stays null until the spinner reports a selection, and isValid fails while it is null.
     */
    private AccountDetail selectedAccount;

    //View
    private FlightView departureFlight, returnFlight;
    private TextView textViewTransactionAmount, textViewCashBack;
    private TextView textViewTotalPayment;

    private LinearLayout layoutPassengerBlock;
    private RecyclerView recyclerPassenger;

    private TextView textViewContactName, textViewContactNumber, textViewContactMail;
    private Spinner spinnerAccount;

    private TextInputLayout tilPIN;
    private EditText edittextPIN;

    private Button buttonConfirm;

    //Adapter
    private PassengerAdapter passengerAdapter;

    /**
     * Replaced on every showProgress call, so hideProgress can only dismiss the most recent
     * dialog.
     */
    private ProgressDialog progressDialog;

    //Data
    private FlightAvailabilityRequest flightRequest;
    private PassengerDetail passengerDetail;
    /**
     * arrival is only read when the flight type is not "O" (one-way).
     */
    private Flight departure, arrival;
    private ReservedFlightDetail reservedFlightDetail;
    private LinearLayout llCashBackHolder;
    private final boolean isCancelClicked = false;

    /**
     * Empty public constructor so the framework can recreate the fragment; the data comes from the
     * arguments instead.
     */
    public BookingSummaryFragment() {
    }

    /**
     * Creates the fragment with every booking object wrapped by Parceler in the arguments, so the
     * framework can rebuild it from them.
     */
    public static Fragment confirmBookingInstance(FlightAvailabilityRequest flightRequest, PassengerDetail passengerDetail, Flight departure, Flight arrival, ReservedFlightDetail reservedFlightDetail){
        BookingSummaryFragment instance = new BookingSummaryFragment();
        Bundle arg = new Bundle();
        arg.putParcelable(FLIGHT_REQUEST, Parcels.wrap(flightRequest));
        arg.putParcelable(PASSENGER_DETAIL, Parcels.wrap(passengerDetail));
        arg.putParcelable(DEPARTURE, Parcels.wrap(departure));
        arg.putParcelable(ARRIVAL, Parcels.wrap(arrival));
        arg.putParcelable(RESERVED_FLIGHT, Parcels.wrap(reservedFlightDetail));
        instance.setArguments(arg);
        return instance;
    }

    //Payment
    private BiometricHelper biometricHelper;
    private Dialog dialogmPin;
    private Dialog dialogConfirm;
    private EditText editTextEnterPin;
    private TextView cancelButtonEnterPin;
    private ImageView fingerprintImage;
    private TextView fingerprintText;
    private TextView fingerprintTitle;
    private TextView cancelBtn;
    private TextView usePinConfirm;
    private TextView useFingerprint;
    private TextView fingerprintUsePin;

    private TmkSharedPreferences preferences;
    private String pin;
    private KeyguardManager keyguardManager;
    private FingerprintManager fingerprintManager;
    private String decrypted, decrypted2;
    TmkSharedPreferences sharedPreferences;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle arg = this.getArguments();
        if(arg != null) {
            passengerDetail = Parcels.unwrap(arg.getParcelable(PASSENGER_DETAIL));
            departure = Parcels.unwrap(arg.getParcelable(DEPARTURE));
            arrival = Parcels.unwrap(arg.getParcelable(ARRIVAL));
            flightRequest = Parcels.unwrap(arg.getParcelable(FLIGHT_REQUEST));
            reservedFlightDetail = Parcels.unwrap(arg.getParcelable(RESERVED_FLIGHT));
        }
        sharedPreferences = new TmkSharedPreferences(getContext());


        // The application context is cast to MoboScanApplication to get the DaoSession that the
        // presenter is built with.
        MoboScanApplication moboScanApplication = (MoboScanApplication) getContext().getApplicationContext();
        DaoSession session = moboScanApplication.getDaoSession();
        preferences = new TmkSharedPreferences(getContext());

        // The adapter is built once per fragment instance from the passenger list and attached to
        // the recycler in onViewCreated.
        passengerAdapter = new PassengerAdapter(getContext(), passengerDetail.getPassengerList());

        // The presenter registers itself through setPresenter
        new BookingSummaryPresenter(getContext(), this, session);

    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_booking_summary, container, false);
        initView(view);
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Runs after onCreateView, so the views found in initView already exist when the presenter
        // calls back into this view.
        presenter.getAccounts();
        presenter.initViews();

        // The totals start from the departure flight alone and grow only for a return trip.
        departureFlight.setFlight(flightRequest, departure);
        Double transactionAmt = departure.getTotalAmount();
        Double transCashBack = departure.getTotalCashBack();

        // For "O" the return block is hidden and only departure counts; otherwise the arrival
        // amounts are added, e.g. departure 5000 and cashback 200 plus arrival 4500 and cashback
        // 150 give 9500 and 350.
        if(flightRequest.getFlightType().equalsIgnoreCase("O")){
            returnFlight.setVisibility(View.GONE);
        }else {
            returnFlight.setVisibility(View.VISIBLE);
            returnFlight.setReturnFlight(flightRequest,arrival);
            transactionAmt = transactionAmt + arrival.getTotalAmount();
            transCashBack = transCashBack + arrival.getTotalCashBack();
        }

        textViewContactName.setText(passengerDetail.getContactPerson().getFullName());
        textViewContactNumber.setText(passengerDetail.getContactPerson().getMobile());
        textViewContactMail.setText(passengerDetail.getContactPerson().getEmail());

        // String.valueOf on a Double keeps the decimal, so 9500 shows as "9500.0".
        textViewTransactionAmount.setText(String.valueOf(transactionAmt));
        textViewCashBack.setText(String.valueOf(transCashBack));
        // The cashback row is hidden and the total payment shows the full transaction amount, with
        // nothing taken off for cashback.
        llCashBackHolder.setVisibility(View.GONE);
        textViewTotalPayment.setText(String.valueOf(transactionAmt));

        recyclerPassenger.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        recyclerPassenger.setAdapter(passengerAdapter);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // A host that does not implement OnFlightBookListener makes attach fail with
        // IllegalStateException naming both classes.
        if (context instanceof OnFlightBookListener){
            this.listener = (OnFlightBookListener) context;
        }else {
            throw new IllegalStateException(context.getClass().getSimpleName() + " must implement " + OnFlightBookListener.class.getSimpleName());
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // The listener is cleared on detach. Login and booking callbacks that arrive after this are
        // dropped by their checks.
        this.listener = null;
    }

    @Override
    public void setPresenter(BookingSummaryContract.Presenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void initToolbar() {

    }

    @Override
    public void initViews() {
        Utility.applyHintTypeFaceCorrection(tilPIN, getContext());

        edittextPIN.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Any edit to the PIN field clears the error shown on its layout.
                tilPIN.setErrorEnabled(false);
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    @Override
    public void accessTokenFailed(boolean showLockScreen) {
        // showLockScreen is not used; a token failure is handled the same way as onLoginRequired.
        if (listener != null)
            listener.onLoginRequired();
    }

    @Override
    public void clearFields() {

    }

    @Override
    public void showProgress(String title, String message) {
        // Each call creates and shows a new dialog and drops the reference to any earlier one.
        progressDialog = new ProgressDialog(getContext());
        progressDialog.setTitle(title);
        progressDialog.setMessage(message);
        progressDialog.show();
    }

    @Override
    public void showErrorMsg(String title, String message) {
        Utility.showInfoDialog(getContext(), title, message);
    }

    @Override
    public void showSuccessSms(String message) {

    }

    @Override
    public void onLoginRequired() {
        if (listener != null)
            listener.onLoginRequired();
    }

    @Override
    public void hideProgress() {
        // Guards against a call made before any showProgress and against a dialog that is already
        // closed.
        if (progressDialog != null && progressDialog.isShowing())
            progressDialog.dismiss();
    }

    @Override
    public void onBookingConfirmed(AirlineTickeIssueResponse ticketResponse) {
        if (listener != null)
            listener.onFlightBookingComplete(ticketResponse);
    }

    @Override
    public void onBookingFailed(String errorMessage) {
        // Skips the dialog when the fragment is no longer added, because showErrorMsg needs a live
        // context.
        if (isAdded())
            showErrorMsg("Error", errorMessage);
    }

    @Override
    public void setUpAccounts(final ArrayList<AccountDetail> accounts) {
        // The list is rebuilt on each call and drops accounts whose mode equals "loan" in any
        // letter case, e.g. savings, loan, current becomes savings at 0 and current at 1.
        accountDetails = new ArrayList<>();
        for (AccountDetail detail : accounts){
            if (!detail.getAccountMode().equalsIgnoreCase("loan"))
                accountDetails.add(detail);
        }
        TopUpFragment.AccountSpinnerAdapter accountSpinnerAdapter = new TopUpFragment.AccountSpinnerAdapter(getContext(), accountDetails);
        spinnerAccount.setAdapter(accountSpinnerAdapter);
        spinnerAccount.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int position, long l) {
                // The position indexes accountDetails because the spinner adapter was built from
                // that same list.
                if (position >= 0)
                    selectedAccount = accountDetails.get(position);
                else
                    selectedAccount = null;
            }

            // Leaves the previous selection in place.
            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });
    }


    @Override
    public boolean isValid() {
        // Only the account choice is checked here; the PIN field is not read.
        boolean isValid = true;
        if (selectedAccount == null) {
            isValid = false;
        }

        return isValid;
    }

    private void initView(View view) {
        departureFlight = view.findViewById(R.id.layoutDepartureFlight);

        returnFlight= view.findViewById(R.id.layoutArrivalFlight);
        textViewTransactionAmount = view.findViewById(R.id.textViewTransactionAmount);
        llCashBackHolder = view.findViewById(R.id.llCashBackHolder);
        textViewCashBack = view.findViewById(R.id.textViewCashBack);
        textViewTotalPayment= view.findViewById(R.id.textViewTotalPayment);

        layoutPassengerBlock = view.findViewById(R.id.layoutPassengerBlock);
        recyclerPassenger = view.findViewById(R.id.recyclerPassenger);
        textViewContactName = view.findViewById(R.id.textViewContactName);textViewContactNumber = view.findViewById(R.id.textViewContactNumber);
        textViewContactMail = view.findViewById(R.id.textViewContactMail);spinnerAccount = view.findViewById(R.id.spinnerAccount);
        tilPIN = view.findViewById(R.id.tilPIN);edittextPIN = view.findViewById(R.id.edittextPIN);
        buttonConfirm = view.findViewById(R.id.buttonConfirm);

        buttonConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With fingerprint available (API 23 or later), the stored preference chooses
                // between the fingerprint dialog and direct PIN entry; without it the PIN is asked.
                if (presenter.isValid()) {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M
                            && BiometricHelper.isFingerPrintAvaliable(getActivity())) {
                        // If fingerprint payment is enabled in preferences, the user picks between
                        // fingerprint and PIN; otherwise the fingerprint-dialog preference is set
                        // to true and the PIN dialog opens.
                        if (preferences.getFingerPrintPaymentEnableClicked()) {
                            showUsePinOrFingerprint(getActivity());
                        } else {
                            preferences.setFingerPrintDialog(true);
                            showUsePinDialogue(getActivity());
                        }
                    } else {
                        showUsePinDialogue(getActivity());
                    }
                }
            }
        });
    }

    /**
     * Opens the fingerprint dialog: success books with the secured PIN it returns, failure shows a
     * toast, and choosing the PIN opens the PIN dialog. The activity parameter is not read;
     * getActivity() is used instead.
     */
    public void showUsePinOrFingerprint(Activity activity) {
        final FingerPrintDialogFragment fingerPrintDialogFragment = FingerPrintDialogFragment.newInstance("");
        fingerPrintDialogFragment.setOnFingerPrintListener(new FingerPrintDialogFragment.OnFingerPrintListener() {
            @Override
            public void onPinAccessSuccess(String securedPin) {
                // dismissAllowingStateLoss lets the dialog close even if the activity state has
                // already been saved.
                fingerPrintDialogFragment.dismissAllowingStateLoss();
                // The host must be an AirlinesActivity to supply the payment service, and the
                // account number comes from the current spinner selection.
                presenter.confirmBooking(((AirlinesActivity)getActivity()).getPaymentService(), flightRequest, passengerDetail, departure, arrival, reservedFlightDetail.getAirlineId(), selectedAccount.getAccountNumber(), securedPin);

            }

            @Override
            public void onPinAccessFaild(String errorMessage) {
                fingerPrintDialogFragment.dismissAllowingStateLoss();
                // The failure is only shown as a toast; no booking call is made.
                showToastMessage(errorMessage);
            }

            @Override
            public void onUsemPin() {
                fingerPrintDialogFragment.dismissAllowingStateLoss();
                // Moves from fingerprint to PIN entry without booking.
                showUsePinDialogue(getActivity());
            }
        });

        fingerPrintDialogFragment.show(getActivity().getSupportFragmentManager(), "");
    }

    private void showToastMessage(String errorMessage) {
        Toast.makeText(getContext(), errorMessage, Toast.LENGTH_SHORT).show();
    }

    /**
     * Opens the PIN dialog: a fetched secured PIN dismisses it and confirms the booking the same
     * way as the fingerprint path, and cancel only dismisses it. The activity parameter is not
     * read.
     */
    public void showUsePinDialogue(Activity activity) {
        final EnterPinDialogFragment enterPinDialogFragment = EnterPinDialogFragment.newInstance();
        enterPinDialogFragment.setOnPinEnterSuccessListener(new EnterPinDialogFragment.OnPinEnterSuccessListener() {
            @Override
            public void onPinFetched(String securedPin) {
                enterPinDialogFragment.dismissAllowingStateLoss();
                presenter.confirmBooking(((AirlinesActivity)getActivity()).getPaymentService(), flightRequest, passengerDetail, departure, arrival, reservedFlightDetail.getAirlineId(), selectedAccount.getAccountNumber(), securedPin);
            }

            @Override
            public void onCancelClicked() {
                // Cancelling makes no booking call and leaves the summary screen as it was.
                enterPinDialogFragment.dismissAllowingStateLoss();
            }
        });

        // Shown on the activity's support fragment manager with an empty tag.
        enterPinDialogFragment.show(getActivity().getSupportFragmentManager(), "");
    }

    /**
     * Implemented by the hosting activity: it gets the ticket response once a booking is confirmed
     * and is told when login is needed again.
     */
    public interface OnFlightBookListener {
        void onFlightBookingComplete(AirlineTickeIssueResponse ticketResponse);
        void onLoginRequired();
    }
}
