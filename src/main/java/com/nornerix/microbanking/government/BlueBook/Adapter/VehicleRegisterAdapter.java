/*
 * Shows a list of VehicleProvince entries in a RecyclerView, one CompanyListBinding row per entry
 * with the row text set to the entry's name. Tapping a row hands that entry to the listener
 * registered through setOnCompanySelectedListener. Taps made before a listener is set do nothing.
 */
package com.nornerix.microbanking.government.BlueBook.Adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;

import androidx.recyclerview.widget.RecyclerView;

import com.nornerix.microbanking.databinding.CompanyListBinding;
import com.nornerix.microbanking.government.BlueBook.Model.VehicleProvince;

import java.util.List;

public class VehicleRegisterAdapter extends RecyclerView.Adapter<VehicleRegisterAdapter.ViewHolder> implements Filterable{
    /**
     * Held by reference, not copied: the row count and each row's name are read from this list at
     * bind time.
     */
    List<VehicleProvince> vehicleProvinces;
    public VehicleRegisterAdapter(List<VehicleProvince> vehicleProvinces) {
        this.vehicleProvinces = vehicleProvinces;
    }

    @Override
    public VehicleRegisterAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row view to the parent itself.
        return new VehicleRegisterAdapter.ViewHolder(CompanyListBinding.inflate(LayoutInflater.from(parent.getContext()),parent,false));
    }

    @Override
    public void onBindViewHolder(VehicleRegisterAdapter.ViewHolder holder, final int position) {
        holder.binding.selectCompanyName.setText(vehicleProvinces.get(position).getName());
        // A new click listener is attached on every bind, so a recycled row reports the entry for
        // the position it was last bound to.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener stays null until setOnCompanySelectedListener is called.
                if(onItemSelectedListener != null){
                    onItemSelectedListener.onCompanySelected(vehicleProvinces.get(position));

                }
            }
        });

    }

    @Override
    public int getItemCount() {
        return vehicleProvinces.size();
    }

    onItemSelectedListener onItemSelectedListener;
    @Override
    public Filter getFilter() {
        return null;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        /**
         * Kept so onBindViewHolder can reach selectCompanyName directly from the holder.
         */
        CompanyListBinding binding;
        public ViewHolder(CompanyListBinding itemView) {
            super(itemView.getRoot());
            binding = itemView;
        }
    }
    public void setOnCompanySelectedListener(onItemSelectedListener onItemSelectedListener){
        this.onItemSelectedListener = onItemSelectedListener;
    }
    /**
     * Callback that receives the VehicleProvince of the tapped row.
     */
    public interface onItemSelectedListener{
        void onCompanySelected(VehicleProvince vehicleProvince);
    }
}
