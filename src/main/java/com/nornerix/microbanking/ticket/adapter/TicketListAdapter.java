/*
 * Backs a RecyclerView with one platform simple_list_item_1 row per string in tickets, showing the
 * string as the row's text and passing that same string to the listener when the row is tapped;
 * the row count is the list's size.
 */
package com.nornerix.microbanking.ticket.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * Movie tickets: one row per ticket, a tap hands the ticket's link to the listener.
 */
public class TicketListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private final Context context;
    private final TicketClickListener listener;
    private final List<String> tickets = new ArrayList<>();

    public TicketListAdapter(Context context, TicketClickListener listener) {
        this.context = context;
        this.listener = listener;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The holder is an empty anonymous subclass because RecyclerView.ViewHolder is abstract;
        // rows carry no extra state, and the text view is looked up at bind time.
        return new RecyclerView.ViewHolder(LayoutInflater.from(context).inflate(android.R.layout.simple_list_item_1, parent, false)) {
        };
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        final String ticket = tickets.get(position);
        ((TextView) holder.itemView.findViewById(android.R.id.text1)).setText(ticket);
        // A new click listener is set on each bind so that a recycled row reports the ticket it
        // now shows, not the one it held before.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                listener.onClick(ticket);
            }
        });
    }

    @Override
    public int getItemCount() {
        return tickets.size();
    }
}
