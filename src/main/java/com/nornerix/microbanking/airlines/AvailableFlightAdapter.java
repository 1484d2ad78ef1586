/*
 * Shows a list of Flight objects as RecyclerView rows, filling each row with the airline logo,
 * flight number, times, duration, cost, refund status, cash back, class and baggage. Tapping a row
 * or its details label opens a FlightDetailsDialogue through the held FragmentManager. Confirming
 * in that dialogue passes the flight to the listener's onFlightSelected, while the two breakdown
 * labels call the listener directly. The list is kept by reference, so a caller that changes it
 * must call the RecyclerView notify methods.
 */
package com.nornerix.microbanking.airlines;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.nornerix.microbanking.R;
import com.nornerix.microbanking.airlines.flightSelection.FlightDetailsDialogue;
import com.nornerix.microbanking.model.airlines.Flight;
import com.nornerix.microbanking.network.NetworkUtil;

import java.util.List;

public class AvailableFlightAdapter extends RecyclerView.Adapter<AvailableFlightViewHolder> {

    private final Context context;
    private final List<Flight> flights;
    private final OnFlightSelectionListener listener;
    /**
     * Passed unchanged to the details dialogue for every row, so all rows in one adapter share the
     * same flight type.
     */
    String flightType;

    /**
     * Used to show the details dialogue, so it must still be usable when a row is tapped.
     */
    FragmentManager fragmentManager;

    public AvailableFlightAdapter(Context context, List<Flight> flights, OnFlightSelectionListener listener, FragmentManager fragmentManager, String flightType) {
        this.context = context;
        this.flights = flights;
        this.listener = listener;
        this.fragmentManager = fragmentManager;
        this.flightType = flightType;
    }

    @NonNull
    @Override
    public AvailableFlightViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View availableFlightView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.row_airlines_flight_detail_new, parent, false);
        return new AvailableFlightViewHolder(availableFlightView);
    }

    @Override
    public void onBindViewHolder(@NonNull AvailableFlightViewHolder holder, int position) {
        final Flight flight = flights.get(position);
        // The logo URL is the base URL plus a fixed path plus the flight's image name, and Glide
        // loads it into the row's ImageView in the background.
        Glide.with(holder.itemView.getContext()).load(NetworkUtil.BASE_URL + "mbank/airlinesPdfUrl/" + flight.getAirlineImage()).into(holder.imageViewAirlines);
        holder.textViewAirlinesName.setText(flight.getFlightNo());
        holder.textViewFlightTime.setText(String.format(context.getString(R.string.flight_time),
                flight.getDepartureTime(), flight.getArrivalTime()));

        // Wraps the computed duration in parentheses, so a departure of "22:30" and an arrival of
        // "01:15" show " ( 2hr 45min )".
        holder.textViewFlightDiff.setText(String.format(" ( %s )" ,(substractTime(flight.getDepartureTime(),flight.getArrivalTime()))));
        holder.textViewFlightCost.setText(String.format(context.getString(R.string.flight_cost),
                flight.getCurrency(), String.valueOf(flight.getTotalAmount())));
        // Only the exact value "T" counts as refundable, and any other value shows Non-Refundable.
        holder.textViewRefundable.setText(flight.getRefundable().equals("T") ? "Refundable" : "Non-Refundable");
        // A missing cash back shows as "0" rather than the text "null".
        if (flight.getCashBack() == null) {
            holder.tvAirlianceCashBack.setText("0");
        } else {
            holder.tvAirlianceCashBack.setText(String.valueOf(flight.getCashBack()));
        }

        holder.tvAirlianceClass.setText(flight.getFlightClassCode());
        holder.textViewAirlinesBaggage.setText(flight.getFreeBaggage());

        // Listeners are set again on every bind and capture the final local flight, so a recycled
        // holder acts on the flight it now shows and not on an earlier one.
        holder.textViewFareBreakDown.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.showFareBreakDown(flight);
            }
        });

        holder.textViewPriceBreakDown.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.showPriceBreakDown(flight);
            }
        });

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                proceedToDetails(flight, flightType);
            }
        });

        holder.tvAirlianceBuyNow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });

        holder.tvAirlianceDetails.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                proceedToDetails(flight, flightType);
            }
        });
    }

    /**
     * The dialogue is shown first and the proceed callback is attached after that. The host
     * listener hears about the flight only once the user confirms in the dialogue.
     */
    private void proceedToDetails(Flight flight, String flightType) {
        FlightDetailsDialogue flightDetailsDialogue = FlightDetailsDialogue.getFareBreakdownForFlight(flight, flightType);
        flightDetailsDialogue.show(fragmentManager, "");
        flightDetailsDialogue.OnProceedSelectedListener(new FlightDetailsDialogue.ProceedSelected() {
            @Override
            public void onProceedSelected(Flight flight) {
                listener.onFlightSelected(flight);
            }
        });

    }

    @Override
    public int getItemCount() {
        return flights.size();
    }

    /**
     * Implemented by the host screen; onFlightSelected runs after the dialogue is confirmed, and
     * the two breakdown methods run straight from the row labels.
     */
    public interface OnFlightSelectionListener {
        void onFlightSelected(Flight flight);

        void showFareBreakDown(Flight flight);

        void showPriceBreakDown(Flight flight);

        void onClickDetails(Flight flight);
    }

    /**
     * Reads each "HH:mm" string as minutes since midnight and returns arrival minus departure. For
     * example, "09:05" to "11:50" gives 545 and 710, so 165 min becomes "2hr 45min". Text without
     * a colon throws ArrayIndexOutOfBoundsException, and non-numeric parts throw
     * NumberFormatException.
     */
    public String substractTime(String t1 , String t2) {
        //convert t1 to minutes
        String[] time1 = t1.split(":");
        int t1time = (Integer.parseInt(time1[0]) * 60) + Integer.parseInt(time1[1]);
        //convert t2 to minutes
        String[] time2 = t2.split(":");
        int t2time = (Integer.parseInt(time2[0]) * 60) + Integer.parseInt(time2[1]);

        //subtract
        int diff = t2time - t1time;
        // Wraps at most once, so only trips under a day are right; for example, 23:00 to 01:30
        // gives 90 − 1380 = −1290, and adding 1440 gives "2hr 30min".
        if (diff < 0) diff += 24 * 60; // arrives past midnight

        return diff/60 + "hr " + diff%60 + "min";
    }

}
