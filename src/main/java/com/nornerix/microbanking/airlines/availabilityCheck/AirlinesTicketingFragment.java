/*
 * Collects a flight search from the user, checks it, and hands it to a presenter for an
 * availability check. The presenter is created in onCreate and registers itself through
 * setPresenter, so it is in place before onViewCreated calls initViews and onListARSFormData on
 * it. Widget listeners write the chosen dates, sectors, passenger counts and nationality into
 * fields. doOnProceed reads those fields back into a FlightAvailabilityRequest. Results and login
 * failures go to the host activity through AirlinesTicketingListener, which onAttach sets only
 * when the activity implements it.
 */
package com.nornerix.microbanking.airlines.availabilityCheck;

import android.app.ProgressDialog;
import android.content.Context;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.fragment.app.Fragment;

import com.afollestad.materialdialogs.MaterialDialog;
import com.facebook.drawee.view.SimpleDraweeView;
import com.nornerix.microbanking.MoboScanApplication;
import com.nornerix.microbanking.R;
import com.nornerix.microbanking.model.DaoSession;
import com.nornerix.microbanking.model.ServiceDetail;
import com.nornerix.microbanking.model.airlines.AirlinesNationality;
import com.nornerix.microbanking.model.airlines.AirlinesSector;
import com.nornerix.microbanking.model.airlines.FlightAvailability;
import com.nornerix.microbanking.model.airlines.FlightAvailabilityRequest;
import com.nornerix.microbanking.network.NetworkUtil;
import com.nornerix.microbanking.utility.CustomProgressDialogFragment;
import com.nornerix.microbanking.utility.Utility;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import org.parceler.Parcels;

/**
 * Passive view in a contract with AirlinesTicketingContract.Presenter: the presenter drives
 * loading, and this class only fills widgets and reports user input.
 */
public class AirlinesTicketingFragment extends Fragment implements AirlinesTicketingContract.View {


    private static final String TAG = "AirlinesTicketing";

    SimpleDraweeView txnLogoIV;
    AppCompatCheckBox cbFavourite;
    ImageButton ibInfo;


    RadioGroup radioGroupFlightMode;
    private AppCompatRadioButton radioButtonOneWay;
    private AppCompatRadioButton radioButtonRoundTrip;
    LinearLayout compoundDepartureDate;
    LinearLayout compoundArrivalDate;
    Spinner compoundSpinnerFromCity;
    Spinner compoundSpinnerToCity;
    Spinner compoundSpinnerAdults;
    Spinner compoundSpinnerChildren;
    Spinner compoundSpinnerNationality;

    Button buttonProceed;

    TextView tvCategoryname;
    TextView etDeparture;
    TextView etArrival;
    LinearLayout departureContainer;
    LinearLayout arrivalContainer;
    ImageView datePickerIV;

    private AirlinesTicketingContract.Presenter presenter;


    private ProgressDialog progressDialog;
    private AirlinesTicketingListener listener;
    private CustomProgressDialogFragment customProgressDialogFragment;

    /**
     * Taken from the application object in onCreate and passed to the presenter; this class does
     * not query it itself.
     */
    private DaoSession daoSession;

    /**
     * Backing lists for the nationality and sector spinners; each adapter wraps the same list
     * instance, so spinner positions index straight into these lists.
     */
    private final List<AirlinesNationality> nationalityList = new ArrayList<>();
    private final List<AirlinesSector> airlinesSectorList = new ArrayList<>();

    private static final String SERVICE = "service";

    private ServiceDetail service;
    private AirlinesNationality nationality;
    private AirlinesSector fromSector, toSector;
    /**
     * Counts are kept as the raw strings from the spinner arrays and sent to the request as
     * strings; they start empty until a spinner reports a selection.
     */
    private String adult = "", child = "";
    private Date departureDate, arrivalDate;

    /**
     * Today's date as captured in onCreateView; the round-trip branch adds two days to mDay to
     * suggest an arrival date.
     */
    private int mYear, mMonth, mDay;

    public AirlinesTicketingFragment() {
        // Required empty public constructor
    }

    /**
     * Callbacks to the host activity: loginRequired on token failure and
     * onAvailableFlightsRetrieved with the search results.
     */
    public interface AirlinesTicketingListener {
        public void loginRequired();


        public void onAvailableFlightsRetrieved(ServiceDetail serviceDetail,
                                                FlightAvailabilityRequest availabilityRequest,
                                                FlightAvailability availability);
    }

    /**
     * Creates the fragment with the service wrapped by Parceler in its arguments, so it is
     * restored after recreation.
     */
    public static Fragment airlinesTicketingInstance(ServiceDetail service) {
        AirlinesTicketingFragment instance = new AirlinesTicketingFragment();
        Bundle bundle = new Bundle();
        bundle.putParcelable(SERVICE, Parcels.wrap(service));
        instance.setArguments(bundle);
        return instance;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        /*Get Arguments from bundle*/
        Bundle b = getArguments();
        if (b != null) {
            service = Parcels.unwrap(b.getParcelable(SERVICE));
        }

        // getContext() is non-null in onCreate because the fragment is already attached; the cast
        // needs the app's Application class to be MoboScanApplication.
        daoSession = ((MoboScanApplication) getContext().getApplicationContext()).getDaoSession();

        // The presenter registers itself with this view through setPresenter
        new AirlinesTicketingPresenter(getContext(), this, daoSession);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_airlines_ticketing, container, false);
        txnLogoIV = view.findViewById(R.id.txnLogoIV);
        cbFavourite = view.findViewById(R.id.cbFavourite);
        ibInfo = view.findViewById(R.id.ibInfo);

        radioGroupFlightMode = view.findViewById(R.id.radioGroupFlightMode);
        radioButtonOneWay = view.findViewById(R.id.radioButtonOneWay);
        radioButtonRoundTrip = view.findViewById(R.id.radioButtonRoundTrip);
        compoundDepartureDate = view.findViewById(R.id.compoundDepartureDate);
        compoundArrivalDate = view.findViewById(R.id.compoundArrivalDate);
        compoundSpinnerFromCity = view.findViewById(R.id.compoundSpinnerFromCity);
        compoundSpinnerToCity = view.findViewById(R.id.compoundSpinnerToCity);
        compoundSpinnerAdults = view.findViewById(R.id.compoundSpinnerAdults);
        compoundSpinnerChildren = view.findViewById(R.id.compoundSpinnerChildren);
        compoundSpinnerNationality = view.findViewById(R.id.compoundSpinnerNationality);
        buttonProceed = view.findViewById(R.id.buttonProceed);

        tvCategoryname = view.findViewById(R.id.tvcategoryname);
        etDeparture = view.findViewById(R.id.et_departure);
        etArrival = view.findViewById(R.id.et_arrival);
        departureContainer = view.findViewById(R.id.departure_container);
        arrivalContainer = view.findViewById(R.id.arrival_container);
        datePickerIV = view.findViewById(R.id.dataPickerIV);

        // service comes from the arguments set by airlinesTicketingInstance; a fragment built with
        // the empty constructor has no service and fails here.
        tvCategoryname.setText(String.format(getString(R.string.hello_1_s), service.getService()));

        // Get Current Date
        final Calendar c = Calendar.getInstance();
        mYear = c.get(Calendar.YEAR);
        mMonth = c.get(Calendar.MONTH);
        mDay = c.get(Calendar.DAY_OF_MONTH);
        // Calendar.add rolls over months and years, so on 31 December the default departure
        // becomes 1 January of the next year.
        c.add(Calendar.DAY_OF_YEAR, 1);
        departureDate = c.getTime();
        // Default departure is tomorrow
        etDeparture.setText(c.get(Calendar.YEAR) + "/" + (c.get(Calendar.MONTH) + 1) + "/" + c.get(Calendar.DAY_OF_MONTH));

        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // The presenter exists here because it registered itself in onCreate, which runs before
        // onViewCreated.
        presenter.initViews();
        radioGroupFlightMode.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // One-way hides the arrival row but leaves arrivalDate as it was; doOnProceed only
                // checks arrivalDate in round-trip mode.
                if (checkedId == R.id.radioButtonOneWay) {
                    compoundArrivalDate.setEnabled(false);
                    arrivalContainer.setVisibility(View.GONE);
                } else if (checkedId == R.id.radioButtonRoundTrip) {
                    compoundArrivalDate.setEnabled(true);
                    arrivalContainer.setVisibility(View.VISIBLE);
                    // Suggested arrival is two days from today
                    Calendar arrival = Calendar.getInstance();
                    // Calendar is lenient by default, so mDay + 2 rolls past the month end. For
                    // example, on the 30th of a 30-day month this gives the 2nd of the next month.
                    // The label and arrivalDate both take it until the user picks a date.
                    arrival.set(mYear, mMonth, mDay + 2);
                    arrivalDate = arrival.getTime();
                    etArrival.setText(arrival.get(Calendar.YEAR) + "/" + (arrival.get(Calendar.MONTH) + 1) + "/" + arrival.get(Calendar.DAY_OF_MONTH));
                }
            }
        });
        // Requests nationality and sector data; the Retry button in showNationalityFailure calls
        // this same method again.
        presenter.onListARSFormData();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // If the host does not implement the interface, listener stays null; accessTokenFailed
        // checks for that, but onAvailableFlightsRetrieved calls it directly.
        if (context instanceof AirlinesTicketingListener) {
            listener = (AirlinesTicketingListener) context;
        } else {
            Log.i(TAG, " implement listener");
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (service != null) {
            // The title is set in onResume so it is restored each time the fragment comes back to
            // the foreground.
            getActivity().setTitle(service.getService());
        }
    }

    /**
     * Checks in order: departure date present, then in round-trip mode arrival present and
     * strictly later. It stops at the first failure and shows the error on the matching label.
     */
    private void doOnProceed() {
        if (departureDate == null) {
            etDeparture.setError("Select Departure date");
            return;
        }
        if (radioGroupFlightMode.getCheckedRadioButtonId() == R.id.radioButtonRoundTrip) {
            if (arrivalDate == null) {
                etArrival.setError(getString(R.string.arrival_date_err));
                return;
            }

            // Date.after is strict, so an arrival at exactly the same instant as departure is
            // rejected. The picked dates keep the time of day when they were picked, because only
            // year, month and day are set.
            if (!arrivalDate.after(departureDate)) {
                etArrival.setError("Arrival date is before Departure date");
                return;
            }
        }

        final FlightAvailabilityRequest request = new FlightAvailabilityRequest();
        request.setPaymentService(service);
        // The flight type comes from which child of the group is checked: the first child gives
        // "O", any other gives "R".
        request.setFlightType(radioGroupFlightMode.getCheckedRadioButtonId() ==
                radioGroupFlightMode.getChildAt(0).getId() ? "O" : "R");
        request.setDepartureDate(departureDate);
        // arrivalDate is sent in both modes; in one-way it holds whatever value was last set, or
        // null if round trip was never chosen.
        request.setArrivalDate(arrivalDate);
        request.setFrom(fromSector);
        request.setTo(toSector);
        request.setAdultCount(adult);
        request.setChildCount(child);
        request.setNationality(nationality);

        // The presenter performs the check and answers through onAvailableFlightsRetrieved, or
        // through the error and token callbacks.
        presenter.checkAvailableFlights(request);
    }

    @Override
    public void setPresenter(AirlinesTicketingContract.Presenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void initToolbar() {

    }

    @Override
    public void initViews() {
        // Clicks on the checkbox do not change favourite state here; the presenter is told the
        // intended state and handles persistence.
        cbFavourite.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //Invert since the cb has already set to contrary
                //We need to take appropriate action based on old state of check box
                boolean toFav = !cbFavourite.isChecked();

                presenter.setFavourite(service, toFav);
            }
        });

        ibInfo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (service != null) {
                    String message = service.getInstructions();
                    // The dialog title uses the lowercased service name, so a service named
                    // "Flights" gives "flights Instructions".
                    String title = service.getService().toLowerCase() + " Instructions";
                    Utility.showInfoDialog(getContext(), title, message);
                }
            }
        });

        etDeparture.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Only year, month and day are set on the current Calendar, so the stored Date
                // keeps the current time of day. The label shows the month +1 to undo Calendar's
                // zero-based months.
                Utility.showDatePickerDialog(getFragmentManager(), "DepartureDate", new Utility.DatePickerFragment.DateSelectionCallback() {
                    @Override
                    public void onDateSet(int year, int month, int day) {
                        Calendar c = Calendar.getInstance();
                        c.set(year, month, day);
                        departureDate = c.getTime();
                        etDeparture.setText(year + "/" + (month + 1) + "/" + day);
                    }
                });
            }
        });

        // The calendar icon opens the same departure picker as the label, with the same tag and
        // callback, so either one updates departureDate.
        datePickerIV.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Utility.showDatePickerDialog(getFragmentManager(), "DepartureDate", new Utility.DatePickerFragment.DateSelectionCallback() {
                    @Override
                    public void onDateSet(int year, int month, int day) {
                        Calendar c = Calendar.getInstance();
                        c.set(year, month, day);
                        departureDate = c.getTime();
                        etDeparture.setText(year + "/" + (month + 1) + "/" + day);
                    }
                });
            }
        });

        // Picking an arrival date replaces the two-day suggestion set by the round-trip branch.
        etArrival.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Utility.showDatePickerDialog(getFragmentManager(), "ArrivalDate", new Utility.DatePickerFragment.DateSelectionCallback() {
                    @Override
                    public void onDateSet(int year, int month, int day) {
                        Calendar c = Calendar.getInstance();
                        c.set(year, month, day);
                        arrivalDate = c.getTime();
                        etArrival.setText(year + "/" + (month + 1) + "/" + day);
                    }
                });
            }
        });


        buttonProceed.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                doOnProceed();
            }
        });
        // Set Logo

        final Uri uri = Uri.parse(NetworkUtil.BASE_URL + "mbank/serviceIcon/" + service.getIcon());
        txnLogoIV.setImageURI(uri);

        // Reflects the stored favourite flag; the click listener above reads the checkbox state
        // after the user toggles it.
        cbFavourite.setChecked(service.isFavourite());


        final String[] adultNumArray = getResources().getStringArray(R.array.adultNumberArray);
        final List<String> adultList = Arrays.asList(adultNumArray);
        ArrayAdapter<String> adultsArrayAdapter = new ArrayAdapter<String>(getContext(), R.layout.row_spinner_text, adultList);

//        ----------set the views and values to the adapter-------

        compoundSpinnerAdults.setAdapter(adultsArrayAdapter);
        // Selecting position 0 makes the spinner report that item, so adult gets the first array
        // entry without any user action.
        compoundSpinnerAdults.setSelection(0); //To select the specific one
        compoundSpinnerAdults.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Spinner positions are zero or more when an item is chosen, so the empty-string
                // branch is only a fallback.
                if (position >= 0) {
                    adult = adultList.get(position);
                } else {
                    adult = "";
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        final String[] childArray = getResources().getStringArray(R.array.childNumberArray);
        final List<String> childList = Arrays.asList(childArray);
        // The adapter wraps childArray while the listener reads childList. Arrays.asList is a view
        // over that same array, so both show the same entries at the same positions.
        ArrayAdapter<String> childArrayAdapter = new ArrayAdapter<String>(getContext(), R.layout.row_spinner_text, childArray);

        compoundSpinnerChildren.setAdapter(childArrayAdapter);
        compoundSpinnerChildren.setSelection(0);
        compoundSpinnerChildren.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                if (position >= 0) {
                    child = childList.get(position);
                } else {
                    child = "";
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
        // Starts disabled, like the one-way branch of the radio listener, until round trip is
        // checked.
        compoundArrivalDate.setEnabled(false);
    }

    @Override
    public void accessTokenFailed(boolean isTxnTokenExpired) {
        // Any token failure, whatever isTxnTokenExpired says, asks the host to log in again if a
        // listener was attached.
        if (listener != null) {
            listener.loginRequired();
        }
    }

    @Override
    public void clearFields() {
    }

    @Override
    public void showProgress(String title, String msg) {
        // title and msg are not shown; the custom dialog is kept in a field so hideProgress can
        // dismiss it.
        customProgressDialogFragment = Utility.showCustomDialog((AppCompatActivity) getActivity());
    }

    @Override
    public void showErrorMsg(String title, final String errorMsg) {
        Utility.showInfoDialog(getContext(), title, errorMsg);
    }

    @Override
    public void showSuccessSms(String msg) {
    }


    @Override
    public void hideProgress() {
        if (customProgressDialogFragment != null) {
            // dismissAllowingStateLoss avoids the exception a normal dismiss would throw if the
            // activity has already saved its state.
            customProgressDialogFragment.dismissAllowingStateLoss();
        }

        // Both dialog kinds are checked, so calling this when neither is showing does nothing.
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }


    @Override
    public void onARSNationalityListRetrieved(List<AirlinesNationality> detail) {
        // The list is cleared before refilling so repeated loads, such as after Retry, do not pile
        // up duplicates. A null result leaves the list empty and the existing adapter in place.
        nationalityList.clear();
        if (detail != null) {
            nationalityList.addAll(detail);
            final ARSNationalitySpinnerAdapter arsNationalitySpinnerAdapter = new ARSNationalitySpinnerAdapter(getContext(), R.layout.row_spinner_text, nationalityList);
            compoundSpinnerNationality.setAdapter(arsNationalitySpinnerAdapter);
            // Selecting position 0 sets nationality to the first entry through the listener, so a
            // request has a nationality without user action.
            compoundSpinnerNationality.setSelection(0);
            compoundSpinnerNationality.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                    if (position >= 0) {
                        nationality = nationalityList.get(position);
                    } else {
                        nationality = null;
                    }
                }

                @Override
                public void onNothingSelected(AdapterView<?> parent) {

                }
            });

        }
    }

    @Override
    public void onARSSectorCodeListRetrieved(final List<AirlinesSector> detail) {
        airlinesSectorList.clear();
        if (detail != null) {
            airlinesSectorList.addAll(detail);
            // One adapter backs both the From and To spinners; each listener indexes
            // airlinesSectorList by its own position.
            final ARSSectorSpinnerAdapter arsSectorSpinnerAdapter = new ARSSectorSpinnerAdapter(getContext(), R.layout.row_spinner_text, airlinesSectorList);
            compoundSpinnerFromCity.setAdapter(arsSectorSpinnerAdapter);
            // The listener picks up the preselected positions 7 and 11 once the spinner lays out.
            // Until then, fromSector and toSector stay null.
            compoundSpinnerFromCity.setSelection(7);
            compoundSpinnerFromCity.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                    if (position >= 0) {
                        fromSector = airlinesSectorList.get(position);
                    } else {
                        fromSector = null;
                    }
                }

                @Override
                public void onNothingSelected(AdapterView<?> parent) {

                }
            });
            compoundSpinnerToCity.setAdapter(arsSectorSpinnerAdapter);
            compoundSpinnerToCity.setSelection(11);
            compoundSpinnerToCity.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                    if (position >= 0) {
                        toSector = airlinesSectorList.get(position);
                    } else {
                        toSector = null;
                    }
                }

                @Override
                public void onNothingSelected(AdapterView<?> parent) {

                }
            });
        }
    }


    @Override
    public void onAvailableFlightsRetrieved(FlightAvailabilityRequest availabilityRequest, FlightAvailability availability) {
        // Passes the service from the arguments along with the request and result so the host can
        // go on to the next step.
        listener.onAvailableFlightsRetrieved(service, availabilityRequest, availability);
    }

    @Override
    public void showNationalityFailure(String title, String errorMsg) {
        // The title and errorMsg parameters are not shown; a fixed alert is displayed instead.
        // Retry repeats the form data request, and Cancel closes the dialog and goes back.
        Utility.showAirlineDialog(getActivity(),
                "Alert",
                "Unable to get form data. Please try again.", "Retry", "Cancel",
                new Utility.DialogInteractionListener() {
                    @Override
                    public void onPositiveButtonClicked(MaterialDialog dialog) {
                        presenter.onListARSFormData();
                    }

                    @Override
                    public void onNegativeButtonClicked(MaterialDialog dialog) {
                        dialog.dismiss();
                        // onBackPressed leaves this screen when the user declines to retry loading
                        // the form data.
                        getActivity().onBackPressed();
                    }
                });
    }
}
