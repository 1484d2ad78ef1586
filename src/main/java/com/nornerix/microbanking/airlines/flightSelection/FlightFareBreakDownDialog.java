/*
 * Shows a flight's fare breakdown as a plain dialog: a row for each passenger category, fuel
 * surcharge and tax, plus their grand total with the currency. getFareBreakdownForFlight stores
 * the flight in the arguments, and onCreate unwraps it and builds the rows with breakdownCost.
 * onCreateView inflates the layout and looks up views, and onViewCreated hands the prebuilt list
 * to FlightFareAdapter and sets the total. Row building and totalling follow the same steps as
 * FlightDetailsDialogue, but there is no trip type, no flight details and no proceed action.
 */
package com.nornerix.microbanking.airlines.flightSelection;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.nornerix.microbanking.R;
import com.nornerix.microbanking.model.airlines.Flight;

import java.util.ArrayList;
import java.util.List;

import org.parceler.Parcels;

public class FlightFareBreakDownDialog extends DialogFragment {

    private static final int FARE = 0;
    private static final String FLIGHT = "flight";
    private static final String BREAK_DOWN_TYPE = "breakDownType";
    private TextView textViewFareType;
    private TextView textViewIndividualCost;
    private TextView textViewTotalCost;
    TextView textViewGrandTotal;
    RecyclerView recyclerCostBreakdown;
    FlightFareAdapter flightFareAdapter;


    private Flight flight;

    private List<FlightFareDescription> fareDescriptionList;

    /**
     * Returns the dialog typed as Fragment, so a caller must cast it to DialogFragment to call
     * show.
     */
    public static Fragment getFareBreakdownForFlight(Flight flight) {
        return getNewInstance(flight, FARE);
    }

    /**
     * Each call makes a new dialog. The flight is wrapped with Parceler so it survives
     * in the arguments Bundle when the fragment is recreated.
     */
    private static Fragment getNewInstance(Flight flight, int breakDownType) {
        Fragment instance = new FlightFareBreakDownDialog();
        Bundle args = new Bundle();
        // Stored under FLIGHT, the key onCreate reads back with Parcels.unwrap.
        args.putParcelable(FLIGHT, Parcels.wrap(flight));
        args.putInt(BREAK_DOWN_TYPE, breakDownType);
        instance.setArguments(args);
        return instance;
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        // Hides the title bar. This must happen right after creation, before the dialog window
        // receives its content view.
        dialog.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        return dialog;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle args = getArguments();
        // breakdownCost reads the passenger counts from flight, so the arguments set by
        // getNewInstance must be present.
        if (args != null)
            flight = Parcels.unwrap(args.getParcelable(FLIGHT));
        // Built before the view exists, so the list is complete when onViewCreated gives it to the
        // adapter.
        fareDescriptionList = new ArrayList<>();
        breakdownCost();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View fareBreakDown = inflater.inflate(R.layout.layout_flight_fare_breakdown, container, false);
        initView(fareBreakDown);
        return fareBreakDown;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        recyclerCostBreakdown.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false));
        flightFareAdapter = new FlightFareAdapter(getContext(), fareDescriptionList);
        recyclerCostBreakdown.setAdapter(flightFareAdapter);
        // Shows the currency code, a space, then the Double total in its default form, for example
        // 1500.0 for a sum of 1500.
        textViewGrandTotal.setText(flight.getCurrency() + " " + getGrandTotal());
    }

    /**
     * Adds every row's getTotalCost, covering the passenger fares together with fuel surcharge and
     * tax.
     */
    private Double getGrandTotal() {
        Double total = 0.0;
        for (FlightFareDescription description : fareDescriptionList) {
            total += description.getTotalCost();
        }
        return total;
    }

    /**
     * Rows are added in a fixed order. Adult, child and infant rows come first, each only when its
     * count is above zero, then fuel surcharge and tax rows that are always added with the
     * combined head count. With 1 adult, 0 children and 1 infant, count is 2 and the rows are
     * adult (quantity 1), infant (quantity 1), fuel surcharge (quantity 2) and tax (quantity 2).
     * Any count or fare text that is not a number makes parseInt or parseDouble throw during
     * onCreate.
     */
    private void breakdownCost() {
        int adultCount = Integer.parseInt(flight.getAdult());
        int childCount = Integer.parseInt(flight.getChild());
        int infantCount = Integer.parseInt(flight.getInfant());

        //fuel tax and shared by number of tickets
        int count = adultCount + childCount + infantCount;
        if (adultCount > 0) {
            FlightFareDescription adultFareDescription = new FlightFareDescription();
            adultFareDescription.setDescriptions(getString(R.string.adult_fare));
            adultFareDescription.setRate(Double.parseDouble(flight.getAdultFare()));
            adultFareDescription.setQuantity(adultCount);
            fareDescriptionList.add(adultFareDescription);
        }
        if (childCount > 0) {
            FlightFareDescription childFareDescription = new FlightFareDescription();
            childFareDescription.setDescriptions(getString(R.string.child_fare));
            childFareDescription.setRate(Double.parseDouble(flight.getChildFare()));
            childFareDescription.setQuantity(childCount);
            fareDescriptionList.add(childFareDescription);
        }
        if (infantCount > 0) {
            FlightFareDescription infantFareDescription = new FlightFareDescription();
            infantFareDescription.setDescriptions(getString(R.string.infant_fare));
            infantFareDescription.setRate(Double.parseDouble(flight.getInfantFare()));
            infantFareDescription.setQuantity(infantCount);
            fareDescriptionList.add(infantFareDescription);
        }
        FlightFareDescription fuelSurcharge = new FlightFareDescription();
        fuelSurcharge.setDescriptions(getString(R.string.fuel_surcharge));
        fuelSurcharge.setRate(Double.parseDouble(flight.getFuelSurcharge()));
        fuelSurcharge.setQuantity(count);
        fareDescriptionList.add(fuelSurcharge);

        FlightFareDescription taxFareDescription = new FlightFareDescription();
        taxFareDescription.setDescriptions(getString(R.string.fee_n_tax));
        taxFareDescription.setRate(Double.parseDouble(flight.getTax()));
        taxFareDescription.setQuantity(count);
        fareDescriptionList.add(taxFareDescription);

    }

    /**
     * Caches the views from layout_flight_fare_breakdown. onViewCreated needs
     * recyclerCostBreakdown and textViewGrandTotal to be set here first.
     */
    private void initView(View fareBreakDown) {
        textViewFareType = fareBreakDown.findViewById(R.id.textViewFareType);
        textViewIndividualCost = fareBreakDown.findViewById(R.id.textViewIndividualCost);
        textViewTotalCost = fareBreakDown.findViewById(R.id.textViewTotalCost);
        recyclerCostBreakdown = fareBreakDown.findViewById(R.id.recyclerCostBreakdown);
        textViewGrandTotal = fareBreakDown.findViewById(R.id.textViewGrandTotal);
    }
}
