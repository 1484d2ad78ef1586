/*
 * Shows payment services as tiles in a RecyclerView, keeping two lists: services holds everything
 * added, shown holds what is displayed and bound by position. addAll grows services and shows all
 * of it, the Filter rebuilds shown from services by a case-insensitive name match, and a tap
 * reports the tile's position and item to the listener.
 */
package com.nornerix.microbanking.main.home;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.nornerix.microbanking.databinding.ItemRowServicesNewBinding;
import com.nornerix.microbanking.model.ServiceDetail;
import com.nornerix.microbanking.network.NetworkUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * The payment services of one category as icon tiles; getFilter() narrows them by name, a tap
 * goes to the HorizontalAdapterInterface.
 */
public class HorizontalAdapter extends RecyclerView.Adapter<HorizontalAdapter.ServiceViewHolder> implements Filterable {

    private final Context context;
    /**
     * Only grows; nothing in this class removes entries, and the filter always starts from this
     * full list.
     */
    private final List<ServiceDetail> services = new ArrayList<>();
    private List<ServiceDetail> shown = new ArrayList<>();
    private HorizontalAdapterInterface itemClickListener;

    public HorizontalAdapter(Context context) {
        this.context = context;
    }

    public void addAll(List<ServiceDetail> serviceDetails) {
        services.addAll(serviceDetails);
        // A new copy of all services, so any filter in place is dropped when items are added.
        shown = new ArrayList<>(services);
        notifyDataSetChanged();
    }

    public void setItemClickListener(HorizontalAdapterInterface itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    @NonNull
    @Override
    public ServiceViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ServiceViewHolder(ItemRowServicesNewBinding.inflate(LayoutInflater.from(context), parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ServiceViewHolder holder, final int position) {
        // position indexes shown, so after filtering the click reports the position in the
        // filtered list, not in services.
        final ServiceDetail item = shown.get(position);
        holder.binding.iconText.setText(item.getService());
        // The cashback badge is hidden on every tile.
        holder.binding.llCashback.setVisibility(View.GONE);
        // The icon URL is built from the base URL and the item's icon name, e.g. icon "water.png"
        // loads BASE_URL + "mbank/serviceIcon/water.png".
        Glide.with(context).load(NetworkUtil.BASE_URL + "mbank/serviceIcon/" + item.getIcon()).into(holder.binding.iconMenu);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (itemClickListener != null) {
                    itemClickListener.onItemClicked(position, item);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return shown.size();
    }

    @Override
    public Filter getFilter() {
        return new Filter() {
            @Override
            protected FilterResults performFiltering(CharSequence constraint) {
                // Trimmed and lower-cased, so " Elec " matches a service named "Electricity"; a
                // null or blank constraint becomes "", which every name contains, so all services
                // with a name come back.
                String text = constraint == null ? "" : constraint.toString().trim().toLowerCase();
                List<ServiceDetail> result = new ArrayList<>();
                for (ServiceDetail detail : services) {
                    // Services without a name never pass, even for an empty search, so they vanish
                    // once any filter has run.
                    if (detail.getService() != null && detail.getService().toLowerCase().contains(text)) {
                        result.add(detail);
                    }
                }
                FilterResults filterResults = new FilterResults();
                filterResults.values = result;
                filterResults.count = result.size();
                return filterResults;
            }

            @SuppressWarnings("unchecked")
            @Override
            protected void publishResults(CharSequence constraint, FilterResults results) {
                shown = (List<ServiceDetail>) results.values;
                notifyDataSetChanged();
            }
        };
    }

    static class ServiceViewHolder extends RecyclerView.ViewHolder {
        final ItemRowServicesNewBinding binding;

        ServiceViewHolder(ItemRowServicesNewBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }

    public interface HorizontalAdapterInterface {
        void onItemClicked(int position, ServiceDetail item);
    }
}
