/*
 * Adapts a list of sectors for a spinner in the same way as the nationality adapter, but labels
 * each row through label(), so the closed view and the dropdown rows show the same text.
 */
package com.nornerix.microbanking.airlines.availabilityCheck;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.nornerix.microbanking.model.airlines.AirlinesSector;

import java.util.List;

/**
 * Shows each sector as "name (code)", in the given text row layout.
 */
class ARSSectorSpinnerAdapter extends ArrayAdapter<AirlinesSector> {

    ARSSectorSpinnerAdapter(Context context, int layoutRes, List<AirlinesSector> sectors) {
        super(context, layoutRes, sectors);
    }

    @NonNull
    @Override
    public View getView(int position, View convertView, @NonNull ViewGroup parent) {
        TextView row = (TextView) super.getView(position, convertView, parent);
        row.setText(label(getItem(position)));
        return row;
    }

    @Override
    public View getDropDownView(int position, View convertView, @NonNull ViewGroup parent) {
        // The row must be a TextView, as in getView; reused rows get their text replaced each
        // time.
        TextView row = (TextView) super.getDropDownView(position, convertView, parent);
        row.setText(label(getItem(position)));
        return row;
    }

    /**
     * For example, a sector named "Alpha" with code "ALP" reads "Alpha (ALP)"; a null name or code
     * appears as "null".
     */
    private static String label(AirlinesSector sector) {
        return sector.getSectorName() + " (" + sector.getSectorCode() + ")";
    }
}
