/*
 * Sets the contract between the flight availability screen and its presenter. The Presenter loads
 * nationality and sector form data and checks for flights, and the View gets each result through a
 * matching callback.
 */
package com.nornerix.microbanking.airlines.availabilityCheck;

import com.nornerix.microbanking.base.BasePresenter;
import com.nornerix.microbanking.base.BaseView;
import com.nornerix.microbanking.model.ServiceDetail;
import com.nornerix.microbanking.model.airlines.AirlinesNationality;
import com.nornerix.microbanking.model.airlines.AirlinesSector;
import com.nornerix.microbanking.model.airlines.FlightAvailability;
import com.nornerix.microbanking.model.airlines.FlightAvailabilityRequest;

import java.util.List;

public interface AirlinesTicketingContract {

    interface View extends BaseView<Presenter> {
        void onARSNationalityListRetrieved(List<AirlinesNationality> airlinesNationalityList);

        void onARSSectorCodeListRetrieved(List<AirlinesSector> airlinesSectorList);

        /**
         * Receives the original request together with its result, so the view can pass the search
         * details on alongside the flights.
         */
        void onAvailableFlightsRetrieved(FlightAvailabilityRequest airlinesDetail, FlightAvailability flightAvailability);

        void showNationalityFailure(String title, String errorMsg);

    }

    interface Presenter extends BasePresenter{
        void checkAvailableFlights(FlightAvailabilityRequest flightAvailabilityRequest);
        void setFavourite(ServiceDetail serviceDetail, boolean bState);
        void onListARSFormData();

    }
}
