/*
 * Adapts a list of nationalities for a spinner: the base ArrayAdapter inflates or reuses the row,
 * and both the closed view and the dropdown rows then replace its text with the nationality's
 * name.
 */
package com.nornerix.microbanking.airlines.availabilityCheck;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.nornerix.microbanking.model.airlines.AirlinesNationality;

import java.util.List;

/**
 * Shows each nationality by its name, in the given text row layout.
 */
public class ARSNationalitySpinnerAdapter extends ArrayAdapter<AirlinesNationality> {

    public ARSNationalitySpinnerAdapter(Context context, int layoutRes, List<AirlinesNationality> nationalities) {
        super(context, layoutRes, nationalities);
    }

    @NonNull
    @Override
    public View getView(int position, View convertView, @NonNull ViewGroup parent) {
        // The cast requires the row layout's root to be a TextView; the text the base class set
        // from toString is overwritten on the next line.
        TextView row = (TextView) super.getView(position, convertView, parent);
        row.setText(getItem(position).getName());
        return row;
    }

    @Override
    public View getDropDownView(int position, View convertView, @NonNull ViewGroup parent) {
        TextView row = (TextView) super.getDropDownView(position, convertView, parent);
        row.setText(getItem(position).getName());
        return row;
    }
}
