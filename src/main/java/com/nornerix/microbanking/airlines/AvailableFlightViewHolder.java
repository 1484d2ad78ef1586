/*
 * Holds references to a flight row's child views so the adapter can fill them on each bind without
 * looking them up again. The fields are package-private and are set once in the constructor from
 * ids in the row layout. An id that the inflated layout lacks leaves its field null.
 */
package com.nornerix.microbanking.airlines;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.nornerix.microbanking.R;

public class AvailableFlightViewHolder extends RecyclerView.ViewHolder {
    ImageView imageViewAirlines;
    LinearLayout layoutFlightDetail,lvAirlanceCashBack;
    TextView textViewAirlinesName,tvAirlianceDetails,textViewFlightDiff;
    TextView textViewFlightTime,tvAirlianceBuyNow;
    TextView textViewFlightCost;
    TextView textViewPriceBreakDown;
    TextView textViewRefundable;
    TextView textViewFareBreakDown;
    ImageButton imageButtonNext;

    TextView textViewAirlinesBaggage;
    TextView tvAirlianceClass;
    TextView tvAirlianceCashBack;

    /**
     * The lookups run once per holder, and RecyclerView then reuses the holder for other rows, so
     * binding code only changes what these views show.
     */
    public AvailableFlightViewHolder(@NonNull View itemView) {
        super(itemView);
        imageViewAirlines = itemView.findViewById(R.id.imageViewAirlines);
        layoutFlightDetail = itemView.findViewById(R.id.layoutFlightDetail);
        textViewAirlinesName = itemView.findViewById(R.id.textViewAirlinesName);
        textViewFlightTime = itemView.findViewById(R.id.textViewFlightTime);
        textViewFlightCost = itemView.findViewById(R.id.textViewFlightCost);
        textViewPriceBreakDown = itemView.findViewById(R.id.textViewPriceBreakDown);
        textViewRefundable = itemView.findViewById(R.id.textViewRefundable);
        textViewFareBreakDown = itemView.findViewById(R.id.textViewFareBreakDown);
        imageButtonNext = itemView.findViewById(R.id.imageButtonNext);
        textViewAirlinesBaggage = itemView.findViewById(R.id.textViewAirlinesBaggage);
        tvAirlianceClass = itemView.findViewById(R.id.tvAirlianceClass);
        tvAirlianceCashBack = itemView.findViewById(R.id.tvAirlianceCashBack);
        lvAirlanceCashBack = itemView.findViewById(R.id.lvAirlanceCashBack);
        tvAirlianceDetails = itemView.findViewById(R.id.tvAirlianceDetails);
        tvAirlianceBuyNow = itemView.findViewById(R.id.tvAirlianceBuyNow);
        // Receives the duration text that the adapter builds from the departure and arrival times.
        textViewFlightDiff = itemView.findViewById(R.id.textViewFlightDiff);
    }
}
