/*
 * A compound view that inflates one flight leg's layout into itself and fills its text fields from
 * a Flight. The two public setters differ only in the leg label they pass to show, departure or
 * return. Each call overwrites every field, so one view can be reused for another flight.
 */
package com.nornerix.microbanking.airlines.bookingSummary;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.nornerix.microbanking.R;
import com.nornerix.microbanking.model.airlines.Flight;
import com.nornerix.microbanking.model.airlines.FlightAvailabilityRequest;

/**
 * One leg of the booking: route, flight, date, times, class and the leg's total.
 */
public class FlightView extends LinearLayout {

    private TextView textViewFlightLeg;
    private TextView textViewFlightRoute;
    private TextView textViewFlightNo;
    private TextView textViewFlightDate;
    private TextView textViewFlightTime;
    private TextView textViewFlightClass;
    private TextView textViewFlightAmount;

    /**
     * Every constructor runs init, so the view works the same whether it is built in code or
     * inflated from XML.
     */
    public FlightView(Context context) {
        super(context);
        init(context);
    }

    public FlightView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public FlightView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        setOrientation(VERTICAL);
        // attachToRoot is true, so the layout's children become children of this vertical
        // LinearLayout.
        LayoutInflater.from(context).inflate(R.layout.layout_booking_flight, this, true);
        textViewFlightLeg = findViewById(R.id.textViewFlightLeg);
        textViewFlightRoute = findViewById(R.id.textViewFlightRoute);
        textViewFlightNo = findViewById(R.id.textViewFlightNo);
        textViewFlightDate = findViewById(R.id.textViewFlightDate);
        textViewFlightTime = findViewById(R.id.textViewFlightTime);
        textViewFlightClass = findViewById(R.id.textViewFlightClass);
        textViewFlightAmount = findViewById(R.id.textViewFlightAmount);
    }

    public void setFlight(FlightAvailabilityRequest flightRequest, Flight flight) {
        show(getContext().getString(R.string.departure_flight), flight);
    }

    public void setReturnFlight(FlightAvailabilityRequest flightRequest, Flight flight) {
        show(getContext().getString(R.string.return_flight), flight);
    }

    private void show(String leg, Flight flight) {
        textViewFlightLeg.setText(leg);
        // The route reads as the departure code, a spaced dash and the arrival code; e.g. "A" and
        // "B" show as "A - B".
        textViewFlightRoute.setText(flight.getDeparture() + " - " + flight.getArrival());
        textViewFlightNo.setText(flight.getFlightNo());
        textViewFlightDate.setText(flight.getFlightDate());
        // The flight_time resource is used as a format string, with the departure time as its
        // first argument and the arrival time as its second.
        textViewFlightTime.setText(String.format(getContext().getString(R.string.flight_time),
                flight.getDepartureTime(), flight.getArrivalTime()));
        textViewFlightClass.setText(flight.getFlightClassCode());
        // The leg total goes through String.valueOf and then fills the flight_cost format after
        // the currency.
        textViewFlightAmount.setText(String.format(getContext().getString(R.string.flight_cost),
                flight.getCurrency(), String.valueOf(flight.getTotalAmount())));
    }
}
