/*
 * Shows one flight's details and fare breakdown as a bottom sheet, with a button that hands the
 * flight back to a listener. getFareBreakdownForFlight packs the flight and trip type into the
 * fragment arguments. onCreate unpacks them and builds the fare rows, onCreateView inflates the
 * layout and looks up the views, and onViewCreated fills the views and wires the buttons. The fare
 * list built in onCreate is the same list the adapter shows and getGrandTotal sums.
 * OnProceedSelectedListener has to be set before Proceed is tapped, since the click calls the
 * stored listener directly.
 */
package com.nornerix.microbanking.airlines.flightSelection;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.nornerix.microbanking.R;
import com.nornerix.microbanking.model.airlines.Flight;

import java.util.ArrayList;
import java.util.List;

import org.parceler.Parcels;

public class FlightDetailsDialogue extends BottomSheetDialogFragment {


    private static final int FARE = 0;
    private static final String FLIGHT_TYPE = "flightType";
    private static final String FLIGHT = "flight";
    private static final String BREAK_DOWN_TYPE = "breakDownType";
    /**
     * Trip type code read from the arguments. onViewCreated compares it with "O" and "R", ignoring
     * case, so it must be non-null by then.
     */
    String flightType;
    /**
     * Receives the flight when Proceed is tapped. It is set only through
     * OnProceedSelectedListener, and a later call replaces the earlier listener.
     */
    ProceedSelected proceedSelected;
    private ImageView close;
    private TextView textViewFareType;
    private TextView textViewIndividualCost;
    private TextView textViewTotalCost;
    TextView textViewGrandTotal;
    RecyclerView recyclerCostBreakdown;
    private TextView destination;
    private TextView FlightNo;
    private TextView departureTime;
    private TextView departureDate;
    private TextView BaggageLimit;
    private TextView detailsPlaneTxt;
    private ImageView detailsPlaneImg;
    private TextView Class;
    private Button Proceed;
    FlightFareAdapter flightFareAdapter;


    private Flight flight;

    /**
     * Rows of the breakdown in display order. The list is filled once in onCreate and passed as
     * the same list object to FlightFareAdapter.
     */
    private List<FlightFareDescription> fareDescriptionList;

    /**
     * Builds the dialog in fare mode. flightType is stored as given and later decides the trip
     * icon and label.
     */
    public static FlightDetailsDialogue getFareBreakdownForFlight(Flight flight, String flightType) {
        return getNewInstance(flight, FARE, flightType);
    }

    /**
     * Each call makes a new dialog. The flight is wrapped with
     * Parceler so it can live in the arguments Bundle, which the framework keeps when it recreates
     * the fragment.
     */
    private static FlightDetailsDialogue getNewInstance(Flight flight, int breakDownType, String flightType) {
        FlightDetailsDialogue instance = new FlightDetailsDialogue();
        Bundle args = new Bundle();
        // Stored under FLIGHT, the key onCreate reads back with Parcels.unwrap.
        args.putParcelable(FLIGHT, Parcels.wrap(flight));
        args.putInt(BREAK_DOWN_TYPE, breakDownType);
        args.putString(FLIGHT_TYPE, flightType);
        instance.setArguments(args);
        return instance;
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        // Removes the title bar. requestFeature must run before the window gets its content, which
        // is why it is called right after the dialog is created.
        dialog.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        return dialog;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle args = getArguments();
        // breakdownCost below reads the passenger counts from flight, so the arguments set by
        // getNewInstance must be present here.
        if (args != null) {
            flight = Parcels.unwrap(args.getParcelable(FLIGHT));
            flightType = args.getString(FLIGHT_TYPE);
        }


        // The rows are built here, before any view exists, so the list is complete when
        // onViewCreated hands it to the adapter.
        fareDescriptionList = new ArrayList<>();
        breakdownCost();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        // attachToRoot is false because the dialog fragment attaches the returned view itself.
        View fareBreakDown = inflater.inflate(R.layout.layout_flight_fare_description, container, false);
        initView(fareBreakDown);
        return fareBreakDown;
    }

    private void initView(View fareBreakDown) {

        textViewFareType = fareBreakDown.findViewById(R.id.textViewFareType);
        textViewIndividualCost = fareBreakDown.findViewById(R.id.textViewIndividualCost);
        textViewTotalCost = fareBreakDown.findViewById(R.id.textViewTotalCost);
        recyclerCostBreakdown = fareBreakDown.findViewById(R.id.recyclerCostBreakdown);
        textViewGrandTotal = fareBreakDown.findViewById(R.id.textViewGrandTotal);
        Proceed = fareBreakDown.findViewById(R.id.detailsProceed);
        destination = fareBreakDown.findViewById(R.id.detailsDestination);
        FlightNo = fareBreakDown.findViewById(R.id.detailsAirliance);
        departureTime = fareBreakDown.findViewById(R.id.detailsTime);
        departureDate = fareBreakDown.findViewById(R.id.detailsDate);
        BaggageLimit = fareBreakDown.findViewById(R.id.detailsbaggage);
        Class = fareBreakDown.findViewById(R.id.detailsClass);
        close = fareBreakDown.findViewById(R.id.iv_close_details);
        detailsPlaneTxt = fareBreakDown.findViewById(R.id.detailsPlaneTxt);
        detailsPlaneImg = fareBreakDown.findViewById(R.id.detailsPlaneImg);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // A code other than "O" or "R" leaves the plane icon and label as the layout defines them.
        if(flightType.equalsIgnoreCase("O")){

            detailsPlaneImg.setImageDrawable(getResources().getDrawable(R.drawable.ic_one_way_plane));
            detailsPlaneTxt.setText("One Way Trip");
        }else if(flightType.equalsIgnoreCase("R")){

            detailsPlaneImg.setImageDrawable(getResources().getDrawable(R.drawable.ic_two_way_plane));
            detailsPlaneTxt.setText("Round trip");

        }
        recyclerCostBreakdown.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false));
        // The adapter shares fareDescriptionList, which breakdownCost already filled in onCreate.
        flightFareAdapter = new FlightFareAdapter(getContext(), fareDescriptionList);
        recyclerCostBreakdown.setAdapter(flightFareAdapter);
        // Shows the currency code, a space, then the Double total in its default text form. For a
        // total of 1500 the number part reads 1500.0.
        textViewGrandTotal.setText(flight.getCurrency() + " " + getGrandTotal());

        Proceed.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener gets the same Flight object that was unwrapped in onCreate, and
                // then the sheet closes.
                proceedSelected.onProceedSelected(flight);
                getDialog().dismiss();
            }
        });

        close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                requireDialog().dismiss();
            }
        });
        // The flight_time string resource is a format template that takes the departure time first
        // and the arrival time second.
        departureTime.setText(String.format(getString(R.string.flight_time), flight.getDepartureTime(), flight.getArrivalTime()));
        destination.setText(flight.getDeparture() + " - " + flight.getArrival());
        departureDate.setText(flight.getFlightDate());
        FlightNo.setText(flight.getFlightNo());
        Class.setText(flight.getFlightClassCode());
        BaggageLimit.setText(flight.getFreeBaggage());
    }


    /**
     * Adds each row's getTotalCost, so the fuel surcharge and tax rows count toward the total
     * along with the passenger fares.
     */
    private Double getGrandTotal() {
        Double total = 0.0;
        for (FlightFareDescription description : fareDescriptionList) {
            total += description.getTotalCost();
        }
        return total;
    }

    /**
     * Turns the flight's string fields into rows. There is one passenger row for each category
     * whose count is above zero, then fuel surcharge and tax rows that are always added with the
     * total head count as quantity. For 2 adults, 1 child and 0 infants, count is 3 and the rows
     * are adult (quantity 2), child (quantity 1), fuel surcharge (quantity 3) and tax (quantity
     * 3). Integer.parseInt and Double.parseDouble throw on text that is not a number, which stops
     * onCreate.
     */
    private void breakdownCost() {
        int adultCount = Integer.parseInt(flight.getAdult());
        int childCount = Integer.parseInt(flight.getChild());
        int infantCount = Integer.parseInt(flight.getInfant());

        //fuel tax and shared by number of tickets
        int count = adultCount + childCount + infantCount;
        // A category with a zero count gets no row, so its fare field is never parsed.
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
        // The fuel surcharge and tax rows use the combined head count, infants included, even when
        // some categories have no row of their own.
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
     * Registers the single callback used by the Proceed button. Call it before the user can tap
     * Proceed.
     */
    public void OnProceedSelectedListener(ProceedSelected proceedSelected) {

        this.proceedSelected = proceedSelected;
    }

    /**
     * Callback through which the host screen receives the flight the user chose to proceed with.
     */
    public interface ProceedSelected {
        public void onProceedSelected(Flight selectedFlight);
    }
}
