/*
 * Shows the flights found for a search and collects the customer's choice for each leg. The
 * request and the results travel in the fragment arguments and are unwrapped in onCreate.
 * onViewCreated fills the departure list and, unless the trip is one-way (flight type "O"), a
 * return list under a reversed request, with a radio group switching between the two. Each list
 * reports picks through a LegSelection, and onLegSelected then moves to the missing leg or hands
 * both to the host activity.
 */
package com.nornerix.microbanking.airlines.flightSelection;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;

import com.nornerix.microbanking.R;
import com.nornerix.microbanking.airlines.AvailableFlightAdapter;
import com.nornerix.microbanking.databinding.FragmentFlightSelectionNewBinding;
import com.nornerix.microbanking.model.airlines.Flight;
import com.nornerix.microbanking.model.airlines.FlightAvailability;
import com.nornerix.microbanking.model.airlines.FlightAvailabilityRequest;

import org.parceler.Parcels;

import java.util.ArrayList;
import java.util.List;

/**
 * Lists the flights found: the departure leg, and for a round trip the return leg on the second
 * tab. Once every leg has a flight the host gets them.
 */
public class FlightSelectionFragment extends Fragment {

    /**
     * Argument keys shared by newInstance and onCreate.
     */
    private static final String FLIGHT_REQUEST = "flightRequest";
    private static final String FLIGHT_AVAILABILITY = "flightAvailability";

    private FragmentFlightSelectionNewBinding binding;
    private FlightAvailabilityRequest flightRequest;
    private FlightAvailability flightAvailability;
    private FlightSelectionInteraction listener;
    /**
     * The picks made so far; arrival stays null on a one-way trip.
     */
    private Flight departure, arrival;

    /**
     * The host takes the chosen flights; arrival is null for a one-way trip.
     */
    public interface FlightSelectionInteraction {
        void onFlightsSelected(Flight departure, Flight arrival);
    }

    /**
     * The arguments are set only here, and onCreate reads them without a null check, so the
     * fragment must be created through this method.
     */
    public static Fragment newInstance(FlightAvailabilityRequest flightRequest, FlightAvailability flightAvailability) {
        FlightSelectionFragment fragment = new FlightSelectionFragment();
        Bundle args = new Bundle();
        args.putParcelable(FLIGHT_REQUEST, Parcels.wrap(flightRequest));
        args.putParcelable(FLIGHT_AVAILABILITY, Parcels.wrap(flightAvailability));
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // The host must implement FlightSelectionInteraction; attaching to any other context fails
        // at once instead of later, when a flight is picked.
        if (!(context instanceof FlightSelectionInteraction)) {
            throw new IllegalStateException("Implement listener first.");
        }
        listener = (FlightSelectionInteraction) context;
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // onLegSelected checks for null before it calls the host.
        listener = null;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        flightRequest = Parcels.unwrap(getArguments().getParcelable(FLIGHT_REQUEST));
        flightAvailability = Parcels.unwrap(getArguments().getParcelable(FLIGHT_AVAILABILITY));
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = FragmentFlightSelectionNewBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        binding.flightListDeparture.setDepartureFlight(getContext(), flights(flightAvailability.getDepartureFlights()),
                flightRequest, getChildFragmentManager(), new LegSelection(false));

        // A one-way trip has no return leg, so the tabs and the return list are hidden and nothing
        // more is set up.
        if (flightRequest.getFlightType().equalsIgnoreCase("O")) {
            binding.radioGroupFlightMode.setVisibility(View.GONE);
            binding.flightListReturn.setVisibility(View.GONE);
            return;
        }
        // The return list's header shows the way back.
        FlightAvailabilityRequest returnRequest = new FlightAvailabilityRequest();
        returnRequest.setPaymentService(flightRequest.getPaymentService());
        returnRequest.setFlightType(flightRequest.getFlightType());
        // From and to are swapped, and the request's arrival date becomes this leg's departure
        // date; e.g. a search from A to B with arrival date D shows B to A on D.
        returnRequest.setFrom(flightRequest.getTo());
        returnRequest.setTo(flightRequest.getFrom());
        returnRequest.setDepartureDate(flightRequest.getArrivalDate());
        // The counts are turned into strings for these setters.
        returnRequest.setAdultCount(String.valueOf(flightRequest.getAdultCount()));
        returnRequest.setChildCount(String.valueOf(flightRequest.getChildCount()));
        returnRequest.setNationality(flightRequest.getNationality());
        binding.flightListReturn.setReturnFlight(getContext(), flights(flightAvailability.getReturnFlights()),
                returnRequest, getChildFragmentManager(), new LegSelection(true));

        binding.radioGroupFlightMode.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // Only one list is visible at a time: the return button shows the return list, and
                // any other checked id shows the departure list.
                boolean returnLeg = checkedId == R.id.radioButtonReturn;
                binding.flightListDeparture.setVisibility(returnLeg ? View.GONE : View.VISIBLE);
                binding.flightListReturn.setVisibility(returnLeg ? View.VISIBLE : View.GONE);
            }
        });
        // Starts on the departure tab.
        binding.radioButtonDeparture.setChecked(true);
    }

    @Override
    public void onResume() {
        super.onResume();
        getActivity().setTitle(getString(R.string.select_flight));
    }

    private static List<Flight> flights(List<Flight> flights) {
        // A null list from the server becomes an empty one, so the list views always receive a
        // list.
        return flights == null ? new ArrayList<Flight>() : flights;
    }

    private void onLegSelected() {
        // On a round trip, picking a departure first leaves arrival null, so the return tab is
        // checked; picking the return then finds both set and the host receives them. If the
        // return is picked first, the departure tab is checked instead. On a one-way trip a single
        // departure pick goes straight to the host with a null arrival.
        if (departure == null) {
            binding.radioButtonDeparture.setChecked(true);
        } else if (arrival == null && !flightRequest.getFlightType().equalsIgnoreCase("O")) {
            binding.radioButtonReturn.setChecked(true);
        } else if (listener != null) {
            listener.onFlightsSelected(departure, arrival);
        }
    }

    /**
     * Takes the choice made in one leg's list.
     */
    private class LegSelection implements AvailableFlightAdapter.OnFlightSelectionListener {
        private final boolean returnLeg;

        LegSelection(boolean returnLeg) {
            this.returnLeg = returnLeg;
        }

        @Override
        public void onFlightSelected(Flight flight) {
            // The flag given at construction decides which field the pick replaces; picking again
            // in the same list overwrites the earlier choice.
            if (returnLeg) {
                arrival = flight;
            } else {
                departure = flight;
            }
            onLegSelected();
        }

        @Override
        public void showFareBreakDown(Flight flight) {
            ((DialogFragment) FlightFareBreakDownDialog.getFareBreakdownForFlight(flight))
                    .show(getChildFragmentManager(), "fareBreakDown");
        }

        @Override
        public void showPriceBreakDown(Flight flight) {
            // Both breakdown requests open the same fare breakdown dialog.
            showFareBreakDown(flight);
        }

        @Override
        public void onClickDetails(Flight flight) {
        }
    }
}
