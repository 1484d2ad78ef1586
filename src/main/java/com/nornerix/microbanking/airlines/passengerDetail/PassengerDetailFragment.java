/*
 * Collects one contact person plus one PassengerForm per adult and per child in a flight request,
 * then hands the combined PassengerDetail to the hosting activity. onCreate unwraps the request,
 * builds the presenter and loads nationalities from the local database; onCreateView binds the
 * views and asks the presenter to prefill the contact fields; onViewCreated adds the passenger
 * forms. On Continue, the contact fields and every form are validated, and the listener gets the
 * detail only when the contact is valid and no form returned null. The host activity must
 * implement OnPassengerDetailAdd, or attaching throws.
 */
package com.nornerix.microbanking.airlines.passengerDetail;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import com.google.android.material.textfield.TextInputEditText;
import com.nornerix.microbanking.MoboScanApplication;
import com.nornerix.microbanking.R;
import com.nornerix.microbanking.model.AirlinesNationalityDao;
import com.nornerix.microbanking.model.DaoSession;
import com.nornerix.microbanking.model.airlines.AirlinesNationality;
import com.nornerix.microbanking.model.airlines.FlightAvailabilityRequest;
import com.nornerix.microbanking.model.airlines.PassengerDetail;
import com.nornerix.microbanking.persitance.TmkSharedPreferences;
import com.nornerix.microbanking.profile.model.Details;
import com.nornerix.microbanking.utility.CustomProgressDialogFragment;
import com.nornerix.microbanking.utility.Utility;

import java.util.ArrayList;
import java.util.List;

import org.parceler.Parcels;

public class PassengerDetailFragment extends Fragment implements PassengerDetailContract.View {


    /**
     * Created in onCreate and passed to the presenter, which hands it on to HomeModel.
     */
    TmkSharedPreferences tmkSharedPreferences;
    private TextInputEditText editTextFullName, editTextEmail, editTextMobile;
    private LinearLayout layoutPassengerForms;
    private Button buttonContinue;
    /**
     * Sum of adult, child and infant counts from the request, or 0 when no arguments were given;
     * forms are built only for adults and children.
     */
    private int totalPassengerCount = 0;
    private FlightAvailabilityRequest flightRequest;
    /**
     * One result object per fragment instance; each successful Continue tap overwrites its contact
     * and passenger list before passing it on.
     */
    private PassengerDetail passengerDetail;
    private TmkSharedPreferences sharedPreferences;
    /**
     * Host activity, set in onAttach and cleared in onDetach.
     */
    private OnPassengerDetailAdd listener;
    private PassengerDetailContract.Presenter presenter;
    DaoSession daoSession;
    /**
     * Loaded once in onCreate and given to every form's nationality spinner, so all forms share
     * the same list and its order.
     */
    private List<AirlinesNationality> airlinesNationalityList;
    /**
     * Set by showProgress and dismissed by hideProgress.
     */
    private CustomProgressDialogFragment customProgressDialogFragment;

    /**
     * Wraps the request with Parceler under the key "flightRequest", the same key onCreate reads
     * back.
     */
    public static Fragment getNewInstance(FlightAvailabilityRequest flightRequest) {

        PassengerDetailFragment instance = new PassengerDetailFragment();

        Bundle bundle = new Bundle();
        bundle.putParcelable("flightRequest", Parcels.wrap(flightRequest));
        instance.setArguments(bundle);
        return instance;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle args = getArguments();
        sharedPreferences = new TmkSharedPreferences(getContext());
        // Without arguments flightRequest stays null, and addPassengerForms reads its counts once
        // the view is created.
        if (args != null) {
            flightRequest = Parcels.unwrap(args.getParcelable("flightRequest"));
            totalPassengerCount = flightRequest.getAdultCount() + flightRequest.getChildCount() + flightRequest.getInfantCount();
        }
        tmkSharedPreferences=new TmkSharedPreferences(getContext());
        // Assumes the application object is a MoboScanApplication; the cast fails otherwise.
        daoSession = ((MoboScanApplication) getContext().getApplicationContext()).getDaoSession();
        // The presenter constructor calls setPresenter on this fragment, storing the same object
        // again.
        presenter=new PassrngerDetailPresenter(this,daoSession,tmkSharedPreferences);
        passengerDetail = new PassengerDetail();

        AirlinesNationalityDao airlinesNationalityDao = daoSession.getAirlinesNationalityDao();
        airlinesNationalityList = airlinesNationalityDao.loadAll();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_passenger_detail, container, false);
        initView(view);
        // Must follow initView: the presenter's success callback writes into the contact fields
        // that initView binds.
        presenter.getUsetDetails();
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Runs after onCreateView so layoutPassengerForms is already bound.
        addPassengerForms();
    }

    /**
     * Numbering restarts per type: for 2 adults and 1 child the forms read Adult 1, Adult 2, then
     * Child 1, in that order.
     */
    private void addPassengerForms() {
        int i = 0;

        for (i = 0; i < flightRequest.getAdultCount(); i++) {
            layoutPassengerForms.addView(passengerFormFor(FlightSeatType.ADULT, i));
        }

        for (i = 0; i < flightRequest.getChildCount(); i++) {
            layoutPassengerForms.addView(passengerFormFor(FlightSeatType.CHILD, i));
        }
    }

    /**
     * i is zero-based, so the form number passed on is i + 1.
     */
    private View passengerFormFor(FlightSeatType flightSeatType, int i) {
        PassengerForm passengerForm = new PassengerForm(getContext());
        passengerForm.setFormType(flightSeatType, i + 1);
        passengerForm.setupTitleSpinner();
        passengerForm.setupNationalitySpinner(airlinesNationalityList);
        passengerForm.addFormNumber(i + 1);
        return passengerForm;
    }

    @Override
    public void onResume() {
        super.onResume();
        getActivity().setTitle(getString(R.string.passenger_details));
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);

        // Fails fast so the Continue handler never has to check the host's type.
        if (!(context instanceof OnPassengerDetailAdd)) {
            throw new IllegalStateException("Implement listener first.");
        }

        listener = (OnPassengerDetailAdd) context;
    }

    @Override
    public void onDetach() {
        super.onDetach();
        this.listener = null;
    }

    /**
     * Returns true as soon as any entry is null, meaning that form failed validation; an empty
     * list gives false.
     */
    private Boolean isPassengerNull(List<PassengerDetail.Passenger> passengerDetails) {
        for (PassengerDetail.Passenger passenger : passengerDetails) {
            if (passenger == null) {
                return true;
            }
        }

        return false;
    }

    /**
     * Walks the form container in layout order, skipping children that aren't PassengerForm; a
     * form that fails validation adds null rather than being dropped, which isPassengerNull relies
     * on.
     */
    private List<PassengerDetail.Passenger> addPassengerDetails() {
        int childCount = layoutPassengerForms.getChildCount();

        List<PassengerDetail.Passenger> passengers = new ArrayList<>();

        for (int i = 0; i < childCount; i++) {
            View child = layoutPassengerForms.getChildAt(i);

            if (child instanceof PassengerForm) {
                passengers.add(((PassengerForm) child).getPassengerDetail());
            }
        }

        return passengers;
    }

    /**
     * Checks all three fields without stopping at the first failure, so every empty field shows
     * its error at once; returns null if any check fails.
     */
    private PassengerDetail.ContactPerson addContactPerson() {
        String contactPersonName = editTextFullName.getText().toString();
        String contactEmail = editTextEmail.getText().toString();
        String contactMobile = editTextMobile.getText().toString();

        Boolean proceed = true;

        if (contactPersonName.isEmpty()) {
            proceed = false;
            editTextFullName.setError("Please enter full name to continue.");
        }

        if (contactEmail.isEmpty()) {
            proceed = false;
            editTextEmail.setError("Please enter email to continue.");
        }

        if (contactMobile.isEmpty()) {
            proceed = false;
            editTextMobile.setError("Please enter contact number to continue.");
        } else if (contactMobile.startsWith("9") && contactMobile.length() != 10) {
            proceed = false;
            editTextMobile.setError("Please enter valid number to continue.");
        }

        if (proceed) {
            PassengerDetail.ContactPerson contactPerson = new PassengerDetail.ContactPerson();
            contactPerson.setFullName(contactPersonName);
            contactPerson.setEmail(contactEmail);
            contactPerson.setMobile(contactMobile);

            return contactPerson;
        }

        return null;
    }

    private void initView(View view) {
        editTextFullName = view.findViewById(R.id.editTextFullName);
        editTextEmail = view.findViewById(R.id.editTextEmail);
        editTextMobile = view.findViewById(R.id.editTextMobile);
        layoutPassengerForms = view.findViewById(R.id.layoutPassengerForms);
        buttonContinue = view.findViewById(R.id.buttonContinue);
        buttonContinue.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Both are built before either result is checked, so one tap marks errors on the
                // contact fields and on every passenger form together.
                PassengerDetail.ContactPerson contactPerson = addContactPerson();
                List<PassengerDetail.Passenger> passengers = addPassengerDetails();


                if (contactPerson != null) {
                    passengerDetail.setContactPerson(contactPerson);

                    if (!isPassengerNull(passengers)) {
                        passengerDetail.setPassengerList(passengers);

                        // listener is non-null here because clicks only arrive while the fragment
                        // is attached.
                        listener.onAddPassengerDetail(passengerDetail);
                    }
                }
            }
        });


    }

    @Override
    public void setUpUserDetails(Details details) {
        editTextFullName.setText(details.getFullName());
        editTextMobile.setText(details.getMobileNumber());
        editTextEmail.setText(details.getEmail());
    }

    public interface OnPassengerDetailAdd {
        void onAddPassengerDetail(PassengerDetail passengerDetail);
    }

    @Override
    public void showProgress(String title, String msg) {
        customProgressDialogFragment = Utility.showCustomDialog((AppCompatActivity) getActivity());

    }

    @Override
    public void hideProgress() {
        // dismissAllowingStateLoss lets the dialog close even after the activity has saved its
        // state; any other exception is printed, not rethrown.
        try {
            if (customProgressDialogFragment != null) {
                customProgressDialogFragment.dismissAllowingStateLoss();
            }
        } catch (Exception e) {

            e.printStackTrace();
        }
    }

    @Override
    public void showErrorMsg(String title, String errMsg) {
        Utility.showInfoDialog(getContext(),title,errMsg);
    }
    @Override
    public void initToolbar() {

    }

    @Override
    public void initViews() {

    }

    @Override
    public void clearFields() {

    }

    @Override
    public void showSuccessSms(String s) {

    }

    /**
     * The presenter calls this on token expiry after hiding progress; nothing more happens here.
     */
    @Override
    public void accessTokenFailed(boolean showLockScreen) {

    }

    /**
     * Called from the presenter's constructor during onCreate.
     */
    @Override
    public void setPresenter(PassengerDetailContract.Presenter presenter) {

        this.presenter = presenter;

    }
}
