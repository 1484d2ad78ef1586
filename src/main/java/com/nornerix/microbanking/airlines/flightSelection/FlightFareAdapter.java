/*
 * Binds fare breakdown rows to a RecyclerView. Each FlightFareDescription becomes one
 * row_flight_fare_breakdown row showing its description, rate and total cost through
 * FlightFareViewHolder. The adapter keeps the caller's list object rather than a copy, so the item
 * count always follows that list's current size.
 */
package com.nornerix.microbanking.airlines.flightSelection;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.nornerix.microbanking.R;

import java.util.List;

public class FlightFareAdapter extends RecyclerView.Adapter<FlightFareViewHolder> {

    private final List<FlightFareDescription> flightFareDescriptions;
    private final Context context;

    public FlightFareAdapter(Context context, List<FlightFareDescription> fareDescriptionList) {
        this.context = context;
        this.flightFareDescriptions = fareDescriptionList;
    }

    @NonNull
    @Override
    public FlightFareViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflating against the parent with attachToRoot false gives the row the RecyclerView's
        // layout params and leaves attaching the row to the RecyclerView.
        View flightDescriptionRow = LayoutInflater
                .from(parent.getContext())
                .inflate(R.layout.row_flight_fare_breakdown, parent, false);
        return new FlightFareViewHolder(flightDescriptionRow);
    }

    @Override
    public void onBindViewHolder(@NonNull FlightFareViewHolder holder, int position) {
        FlightFareDescription flightFareDescription = flightFareDescriptions.get(position);
        holder.textViewFareType.setText(flightFareDescription.getDescriptions());
        // Rate and total are shown with String.valueOf; no currency or rounding is applied here.
        holder.textViewIndividualCost.setText(String.valueOf(flightFareDescription.getRate()));
        holder.textViewTotalCost.setText(String.valueOf(flightFareDescription.getTotalCost()));
    }

    @Override
    public int getItemCount() {
        return flightFareDescriptions.size();
    }




}
