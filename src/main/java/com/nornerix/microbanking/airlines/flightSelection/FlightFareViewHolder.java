/*
 * Holds one fare row's three text views, looked up once per row so FlightFareAdapter can rebind
 * them without searching the layout again.
 */
package com.nornerix.microbanking.airlines.flightSelection;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.nornerix.microbanking.R;

class FlightFareViewHolder extends RecyclerView.ViewHolder {

    TextView textViewFareType;
    TextView textViewIndividualCost;
    TextView textViewTotalCost;

    /**
     * The IDs must exist in the row layout that FlightFareAdapter inflates.
     */
    public FlightFareViewHolder(View itemView) {
        super(itemView);
        textViewFareType = itemView.findViewById(R.id.textViewFareType);
        textViewIndividualCost = itemView.findViewById(R.id.textViewIndividualCost);
        textViewTotalCost = itemView.findViewById(R.id.textViewTotalCost);
    }
}
