/*
 * Custom scrolling view that shows a flight search summary and the list of flights found. Every
 * constructor inflates fragment_flight_selection into the view and caches its children, so the
 * views exist before a caller invokes setDepartureFlight or setReturnFlight. Each setter fills the
 * header from the FlightAvailabilityRequest: sector codes and names, formatted date, adult and
 * child counts, traveller total and number of flights. It then attaches a new
 * AvailableFlightAdapter with a vertical LinearLayoutManager. Both setters run the same steps on
 * the same views.
 */
package com.nornerix.microbanking.airlines.flightSelection;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.nornerix.microbanking.R;
import com.nornerix.microbanking.airlines.AvailableFlightAdapter;
import com.nornerix.microbanking.model.airlines.Flight;
import com.nornerix.microbanking.model.airlines.FlightAvailability;
import com.nornerix.microbanking.model.airlines.FlightAvailabilityRequest;

import java.text.SimpleDateFormat;
import java.util.List;

public class FlightListView extends NestedScrollView {
    private static final String FLIGHT_TYPE = "flightType";
    private static final int DEPARTURE = 1;
    private static final int RETURN = 2;

    private RelativeLayout layoutFlightDetail;
    private LinearLayout layoutStart;
    private TextView textViewFromSectorCode;
    private TextView textViewFromSector;
    private TextView labelDeparture;
    private TextView textViewDepartureDate;
    private TextView textViewFlightTime;
    private ImageView iconPlane;
    private LinearLayout layoutRight;
    private TextView textViewToSectorCode;
    private TextView textViewToSector;
    private TextView labelChildren;
    private TextView textViewChildren;
    private TextView labelAdult;
    private TextView textViewAdult;
    private LinearLayout layoutFlightTime;
    private TextView labelTime;
    private RecyclerView recyclerFlightList;
    private static Fragment instance;
    private FlightAvailability flightAvailability;
    private FlightSelectionFragment.FlightSelectionInteraction listener;
    private int flightType;
    private AvailableFlightAdapter availableFlightAdapter;
    private FlightAvailabilityRequest flightRequest;
    private TextView textViewtotalTraveller;
    private TextView tvFlightCount;


    /**
     * Each of the three constructors calls init, so a view built in code or from XML gets the same
     * content.
     */
    public FlightListView(@NonNull Context context) {
        super(context);
        init(context, null);
    }

    public FlightListView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    public FlightListView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }

    /**
     * Inflates with this as parent only to get layout params, then adds the root itself.
     * NestedScrollView allows a single direct child, so init must run only once per instance.
     */
    private void init(Context context, AttributeSet attributeSet) {
        LayoutInflater inflater = LayoutInflater.from(context);
        View rootView = inflater.inflate(R.layout.fragment_flight_selection, this, false);
        addView(rootView);
        initView(rootView);
    }

    /**
     * Caches every child view the setters write to. The IDs must match fragment_flight_selection,
     * since findViewById returns null for an ID it cannot find.
     */
    private void initView(View rootView) {
        layoutFlightDetail = rootView.findViewById(R.id.layoutFlightDetail);
        layoutStart = rootView.findViewById(R.id.layoutStart);
        textViewFromSectorCode = rootView.findViewById(R.id.textViewFromSectorCode);
        textViewFromSector = rootView.findViewById(R.id.textViewFromSector);
        labelDeparture = rootView.findViewById(R.id.labelDeparture);
        textViewDepartureDate = rootView.findViewById(R.id.textViewDepartureDate);
        iconPlane = rootView.findViewById(R.id.iconPlane);
        layoutRight = rootView.findViewById(R.id.layoutRight);
        textViewToSectorCode = rootView.findViewById(R.id.textViewToSectorCode);
        textViewToSector = rootView.findViewById(R.id.textViewToSector);
        labelChildren = rootView.findViewById(R.id.labelChildren);
        textViewChildren = rootView.findViewById(R.id.textViewChildren);
        labelAdult = rootView.findViewById(R.id.labelAdult);
        textViewAdult = rootView.findViewById(R.id.textViewAdult);
        layoutFlightTime = rootView.findViewById(R.id.layoutFlightTime);
        labelTime = rootView.findViewById(R.id.labelTime);
        textViewFlightTime = rootView.findViewById(R.id.textViewFlightTime);
        recyclerFlightList = rootView.findViewById(R.id.recyclerFlightList);
        textViewtotalTraveller = rootView.findViewById(R.id.textViewtotalTraveller);
        // tvFlightCount takes the view with ID tvtotalTraveller. The setters put the number of
        // flights there, while textViewtotalTraveller gets the head count.
        tvFlightCount = rootView.findViewById(R.id.tvtotalTraveller);
    }

    /**
     * Fills the header and list for the outbound leg. flightAvailabilityRequest must carry
     * non-null from and to sectors and a departure date, since each is dereferenced or formatted
     * directly. The request's flight type goes to the adapter together with the selection listener
     * and fragment manager.
     */
    void setDepartureFlight(Context context, List<Flight> flightList, FlightAvailabilityRequest flightAvailabilityRequest, FragmentManager fragmentManager, AvailableFlightAdapter.OnFlightSelectionListener onFlightSelectionListener) {
        // The pattern gives a two-digit day, the full month name in the default locale, a comma
        // and a four-digit year. A new formatter is made on each call.
        SimpleDateFormat dateFormat = new SimpleDateFormat("dd MMMM, yyyy");

        // A new adapter replaces any earlier one each time this runs.
        availableFlightAdapter = new AvailableFlightAdapter(context, flightList, onFlightSelectionListener, fragmentManager, flightAvailabilityRequest.getFlightType());
        textViewFromSectorCode.setText(flightAvailabilityRequest.getFrom().getSectorCode());
        textViewFromSector.setText(flightAvailabilityRequest.getFrom().getSectorName());
        textViewDepartureDate.setText(dateFormat.format(flightAvailabilityRequest.getDepartureDate()));
        textViewToSectorCode.setText(flightAvailabilityRequest.getTo().getSectorCode());
        textViewToSector.setText(flightAvailabilityRequest.getTo().getSectorName());
        textViewChildren.setText(String.valueOf(flightAvailabilityRequest.getChildCount()));
        textViewAdult.setText(String.valueOf(flightAvailabilityRequest.getAdultCount()));
        // Only the adult and child counts are added: 2 adults and 1 child show 3.
        int totalTraveller = flightAvailabilityRequest.getAdultCount() + flightAvailabilityRequest.getChildCount();
        textViewtotalTraveller.setText(String.valueOf(totalTraveller));
        // Shows how many flights the list holds, for example 0 when the search returned an empty
        // list.
        tvFlightCount.setText(String.valueOf(flightList.size()));
        // A fresh vertical LinearLayoutManager is set on each call before the adapter, since the
        // RecyclerView needs one to lay out rows.
        recyclerFlightList.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false));
        recyclerFlightList.setAdapter(availableFlightAdapter);

    }


    /**
     * Fills the same header views and list from the request as setDepartureFlight, step for step,
     * including the departure date and traveller total. The given flightList and listener decide
     * which flights show and where a selection goes.
     */
    void setReturnFlight(Context context, List<Flight> flightList, FlightAvailabilityRequest flightAvailabilityRequest, FragmentManager fragmentManager, AvailableFlightAdapter.OnFlightSelectionListener onFlightSelectionListener) {

        SimpleDateFormat dateFormat = new SimpleDateFormat("dd MMMM, yyyy");
        availableFlightAdapter = new AvailableFlightAdapter(context, flightList, onFlightSelectionListener, fragmentManager, flightAvailabilityRequest.getFlightType());
        textViewFromSectorCode.setText(flightAvailabilityRequest.getFrom().getSectorCode());
        textViewFromSector.setText(flightAvailabilityRequest.getFrom().getSectorName());
        textViewDepartureDate.setText(dateFormat.format(flightAvailabilityRequest.getDepartureDate()));
        textViewToSectorCode.setText(flightAvailabilityRequest.getTo().getSectorCode());
        textViewToSector.setText(flightAvailabilityRequest.getTo().getSectorName());
        textViewChildren.setText(String.valueOf(flightAvailabilityRequest.getChildCount()));
        textViewAdult.setText(String.valueOf(flightAvailabilityRequest.getAdultCount()));
        // Same sum as in setDepartureFlight: adult count plus child count.
        int totalTraveller = flightAvailabilityRequest.getAdultCount() + flightAvailabilityRequest.getChildCount();
        textViewtotalTraveller.setText(String.valueOf(totalTraveller));
        tvFlightCount.setText(String.valueOf(flightList.size()));
        recyclerFlightList.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false));
        recyclerFlightList.setAdapter(availableFlightAdapter);

    }


}
