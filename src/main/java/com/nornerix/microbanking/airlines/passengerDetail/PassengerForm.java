/*
 * Compound view holding one passenger's inputs: a seat-type field, title and nationality spinners,
 * first and last name, and remarks. The constructor inflates and binds the child views; the owner
 * then calls setFormType and the two spinner setup methods, whose selection listeners are the only
 * code that fills selectedTitle and selectedNationality. getPassengerDetail validates the inputs
 * and returns a new Passenger, or null after marking every failing field.
 */
package com.nornerix.microbanking.airlines.passengerDetail;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.material.textfield.TextInputEditText;
import com.nornerix.microbanking.R;
import com.nornerix.microbanking.airlines.availabilityCheck.ARSNationalitySpinnerAdapter;
import com.nornerix.microbanking.model.airlines.AirlinesNationality;
import com.nornerix.microbanking.model.airlines.PassengerDetail;

import fr.ganfra.materialspinner.MaterialSpinner;

import java.util.Arrays;
import java.util.List;

public class PassengerForm extends FrameLayout {

    /**
     * Shows the seat label set by setFormType; getPassengerDetail reads it back as the seat type.
     */
    TextInputEditText editTextAdult;
    MaterialSpinner spinnerTitle;
    TextInputEditText editTextFirstName, editTextLastName, editTextRemarks;
    private MaterialSpinner compoundSpinnerTitle;
    private MaterialSpinner compoundSpinnerNationality;
    private FlightSeatType formType;
    /**
     * Null until the title spinner reports a non-negative position; while null, getPassengerDetail
     * returns null.
     */
    private String selectedTitle = null;
    /**
     * Same rule as selectedTitle, for the nationality spinner.
     */
    private AirlinesNationality selectedNationality = null;

    public PassengerForm(@NonNull Context context) {
        super(context);
        init(context, null);
    }

    public PassengerForm(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    public PassengerForm(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }

    public PassengerForm(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init(context, attrs);
    }

    /**
     * Inflates without attaching and then adds the root, so the layout's root becomes this view's
     * only child.
     */
    private void init(Context context, @Nullable AttributeSet attrs) {
        LayoutInflater inflater = LayoutInflater.from(context);
        View view = inflater.inflate(R.layout.fragment_passenger_detail_form, this, false);

        editTextAdult = view.findViewById(R.id.editTextAdult);
        compoundSpinnerTitle = view.findViewById(R.id.compoundSpinnerTitle);
        editTextFirstName = view.findViewById(R.id.editTextFirstName);
        editTextLastName = view.findViewById(R.id.editTextLastName);
        compoundSpinnerNationality = view.findViewById(R.id.compoundSpinnerNationality);
        editTextRemarks = view.findViewById(R.id.editTextRemarks);

        addView(view);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
    }

    public void setFormType(FlightSeatType flightSeatType, int formNumber) {
        formType = flightSeatType;

        // The label, for example "Child", becomes the passenger's seat type in getPassengerDetail.
        editTextAdult.setText(flightSeatType.getStringValue());
    }

    public void addFormNumber(int formNumber) {
    }

    /**
     * The adapter and titleList both come from titleArray, so a spinner position indexes the same
     * title in each.
     */
    public void setupTitleSpinner() {
        String[] titleArray = getContext().getResources().getStringArray(R.array.titles);
        List<String> titleList = Arrays.asList(titleArray);
        ArrayAdapter<String> titleSpinnerAdapter = new ArrayAdapter<>(getContext(), R.layout.row_spinner_text, titleArray);

        compoundSpinnerTitle.setAdapter(titleSpinnerAdapter);

        compoundSpinnerTitle.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int pos, long id) {
                // A negative position is treated as no selection, which clears any earlier title.
                if (pos >= 0) {
                    selectedTitle = titleList.get(pos);
                } else {
                    selectedTitle = null;
                }

                // Clears the error getPassengerDetail may have set once the user picks again.
                compoundSpinnerTitle.setError(null);
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });
    }

    /**
     * Positions map straight into airlinesNationalities because the same list backs the adapter.
     */
    public void setupNationalitySpinner(final List<AirlinesNationality> airlinesNationalities) {
        ARSNationalitySpinnerAdapter arsNationalitySpinnerAdapter = new ARSNationalitySpinnerAdapter(getContext(), R.layout.row_spinner_text, airlinesNationalities);
        compoundSpinnerNationality.setAdapter(arsNationalitySpinnerAdapter);

        compoundSpinnerNationality.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int position, long l) {
                if (position >= 0) {
                    selectedNationality = airlinesNationalities.get(position);
                } else {
                    selectedNationality = null;
                }
                compoundSpinnerNationality.setError(null);
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });
    }

    /**
     * Checks title, first name, last name and nationality without stopping at the first failure;
     * remarks are optional. For example, an empty first name and no title mark both fields and
     * return null.
     */
    public PassengerDetail.Passenger getPassengerDetail() {

        PassengerDetail.Passenger passenger = new PassengerDetail.Passenger();

        String seatType = editTextAdult.getText().toString();
        String firstName = editTextFirstName.getText().toString();
        String lastName = editTextLastName.getText().toString();
        String remarks = editTextRemarks.getText().toString();
        Boolean passengerFormOkay = true;
        if (selectedTitle == null) {
            passengerFormOkay = false;
            compoundSpinnerTitle.setError("Please select title to continue.");
        }
        if (firstName.isEmpty()) {
            passengerFormOkay = false;
            editTextFirstName.setError("Please enter first name to continue.");

        }
        if (lastName.isEmpty()) {
            passengerFormOkay = false;
            editTextLastName.setError("Please enter last name to continue.");

        }
        if (selectedNationality == null) {
            passengerFormOkay = false;
            // Takes a string resource id here, unlike the other checks, which pass literal
            // messages.
            compoundSpinnerNationality.setError(R.string.nationality_err);
        }
        if (passengerFormOkay) {
            passenger.setSeatFor(seatType);
            passenger.setTitle(selectedTitle);
            passenger.setFirstName(firstName);
            passenger.setLastName(lastName);
            passenger.setRemarks(remarks);
            passenger.setNationality(selectedNationality);
            return passenger;
        } else {
            return null;
        }
    }

    private void initView(View view) {
        compoundSpinnerTitle = view.findViewById(R.id.compoundSpinnerTitle);
        compoundSpinnerNationality = view.findViewById(R.id.compoundSpinnerNationality);
    }
}
