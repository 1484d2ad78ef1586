/*
 * Binds a list of passengers to RecyclerView rows. Each row view is inflated once per holder, and
 * onBindViewHolder fills its three text fields from the passenger at that position. The adapter
 * keeps the caller's list itself, so the row count follows that list's size.
 */
package com.nornerix.microbanking.airlines.bookingSummary;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.nornerix.microbanking.R;
import com.nornerix.microbanking.model.airlines.PassengerDetail;

import java.util.List;

/**
 * One row per passenger: title and name, seat type and nationality.
 */
public class PassengerAdapter extends RecyclerView.Adapter<PassengerAdapter.PassengerViewHolder> {

    private final Context context;
    private final List<PassengerDetail.Passenger> passengers;

    public PassengerAdapter(Context context, List<PassengerDetail.Passenger> passengers) {
        this.context = context;
        this.passengers = passengers;
    }

    @NonNull
    @Override
    public PassengerViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because the RecyclerView attaches the row itself.
        return new PassengerViewHolder(LayoutInflater.from(parent.getContext())
                .inflate(R.layout.row_booking_passenger, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull PassengerViewHolder holder, int position) {
        PassengerDetail.Passenger passenger = passengers.get(position);
        // Title, first and last name are joined with single spaces; e.g. "Mr", "A", "B" gives "Mr
        // A B".
        holder.textViewPassengerName.setText(passenger.getTitle() + " " + passenger.getFirstName() + " " + passenger.getLastName());
        holder.textViewPassengerType.setText(passenger.getSeatFor());
        // A passenger without a nationality gets an empty text, which also clears what a recycled
        // row showed before.
        holder.textViewPassengerNationality.setText(passenger.getNationality() == null ? "" : passenger.getNationality().getName());
    }

    @Override
    public int getItemCount() {
        return passengers.size();
    }

    /**
     * Looks up the three text views once when the row is created, so binding does not search the
     * layout again.
     */
    static class PassengerViewHolder extends RecyclerView.ViewHolder {
        final TextView textViewPassengerName;
        final TextView textViewPassengerType;
        final TextView textViewPassengerNationality;

        PassengerViewHolder(View itemView) {
            super(itemView);
            textViewPassengerName = itemView.findViewById(R.id.textViewPassengerName);
            textViewPassengerType = itemView.findViewById(R.id.textViewPassengerType);
            textViewPassengerNationality = itemView.findViewById(R.id.textViewPassengerNationality);
        }
    }
}
