/*
 * Wraps the airline endpoints of NetworkService: each public method builds a request from its
 * arguments, sends it asynchronously with the stored access token, and routes the reply through
 * answer into a ResultCallback. The constructor reads the token once from the first stored token
 * record, so an instance uses that token for all of its calls. answer turns a Retrofit reply into
 * a success, a server message, an expired session, or the fixed failure text that each method
 * supplies.
 */
package com.nornerix.microbanking.airlines;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.nornerix.microbanking.model.DaoSession;
import com.nornerix.microbanking.model.ErrorResponse;
import com.nornerix.microbanking.model.OauthError;
import com.nornerix.microbanking.model.ServiceDetail;
import com.nornerix.microbanking.model.airlines.ARSFormDataResponse;
import com.nornerix.microbanking.model.airlines.AirlineTickeIssueResponse;
import com.nornerix.microbanking.model.airlines.Flight;
import com.nornerix.microbanking.model.airlines.FlightAvailability;
import com.nornerix.microbanking.model.airlines.FlightAvailabilityRequest;
import com.nornerix.microbanking.model.airlines.PassengerDetail;
import com.nornerix.microbanking.model.airlines.ReservedFlightDetail;
import com.nornerix.microbanking.network.NetworkService;
import com.nornerix.microbanking.network.NetworkUtil;
import com.nornerix.microbanking.utility.Utility;

import java.text.SimpleDateFormat;
import java.util.HashMap;
import java.util.Locale;

import okhttp3.ResponseBody;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;

/**
 * The airline service's calls to the bank: form data, flight search, reservation and booking.
 * Each call ends in exactly one callback.
 */
public class AirlinesModel {

    private final NetworkService networkService;
    private final Retrofit retrofit;
    private final String token;

    public AirlinesModel(DaoSession daoSession) {
        retrofit = NetworkUtil.getInstance().getRetrofit();
        networkService = retrofit.create(NetworkService.class);
        // With no stored token record, get(0) throws IndexOutOfBoundsException and no instance is
        // created.
        token = Utility.getToken(daoSession.getTokenResponseDao().loadAll().get(0));
    }

    /**
     * The text passed to onFailed is either the server's own message or the fixed text of the
     * method that sent the request.
     */
    public interface ResultCallback<T> {
        void onSuccess(T result);

        void onFailed(String message);

        void onAccessTokenExpired(boolean showLockScreen);
    }

    public void setFavourite(ServiceDetail service, boolean favourite, ResultCallback<ResponseBody> callback) {
        networkService.setFavourite(token, service.getId(), favourite).enqueue(answer(callback, "Unable to update favourites. Please try again."));
    }

    public void getFormData(ResultCallback<ARSFormDataResponse> callback) {
        networkService.getARSFormData(token).enqueue(answer(callback, "Unable to get form data. Please try again."));
    }

    public void getAvailableFlights(FlightAvailabilityRequest request, ResultCallback<FlightAvailability> callback) {
        // Locale.US keeps the digits and pattern independent of the device language; dates are
        // sent as year-month-day with zero-padded month and day.
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd", Locale.US);
        HashMap<String, String> search = new HashMap<>();
        search.put("flightType", request.getFlightType());
        search.put("departureDate", format.format(request.getDepartureDate()));
        // A null arrival date leaves the arrivalDate key out entirely rather than sending an empty
        // value.
        if (request.getArrivalDate() != null) {
            search.put("arrivalDate", format.format(request.getArrivalDate()));
        }
        // A missing sector or nationality is sent as an empty string, so these keys are always
        // present.
        search.put("from", request.getFrom() == null ? "" : request.getFrom().getSectorCode());
        search.put("to", request.getTo() == null ? "" : request.getTo().getSectorCode());
        // The passenger counts are sent as decimal text; for example, 2 adults and 0 infants
        // become "2" and "0".
        search.put("adult", String.valueOf(request.getAdultCount()));
        search.put("child", String.valueOf(request.getChildCount()));
        search.put("infant", String.valueOf(request.getInfantCount()));
        search.put("nationality", request.getNationality() == null ? "" : request.getNationality().getCode());
        networkService.getAvailableFlights(token, search).enqueue(answer(callback, "Unable to search flights. Please try again."));
    }

    public void reserveFlights(Flight departure, Flight arrival, PassengerDetail passengerDetail, ResultCallback<ReservedFlightDetail> callback) {
        Gson gson = new Gson();
        JsonObject body = new JsonObject();
        body.addProperty("departureFlightId", departure.getFlightId());
        // returnFlightId is added only when a second flight was chosen; a null departure throws
        // NullPointerException before any request is sent.
        if (arrival != null) {
            body.addProperty("returnFlightId", arrival.getFlightId());
        }
        // Gson turns the contact person and the passenger list into JSON trees using their field
        // names, nested inside the one body object.
        body.add("contactPerson", gson.toJsonTree(passengerDetail.getContactPerson()));
        body.add("passengers", gson.toJsonTree(passengerDetail.getPassengerList()));
        networkService.reserveFlights(token, body).enqueue(answer(callback, "Unable to reserve the flight. Please try again."));
    }

    public void confirmBooking(ServiceDetail paymentService, String airlineId, String accountNumber, String securedPin, ResultCallback<AirlineTickeIssueResponse> callback) {
        networkService.confirmFlightBooking(token, paymentService.getUniqueIdentifier(), airlineId, accountNumber, securedPin)
                .enqueue(answer(callback, "Booking failed. Please try again."));
    }

    /**
     * Success gives the body; an error body is read as the server's message or, for a refused
     * token, as an expired session; a transport failure gives the fixed message.
     */
    private <T> Callback<T> answer(final ResultCallback<T> callback, final String failureMessage) {
        return new Callback<T>() {
            @Override
            public void onResponse(Call<T> call, Response<T> response) {
                // isSuccessful is true for HTTP codes 200 to 299; the body is passed on as
                // Retrofit converted it.
                if (response.isSuccessful()) {
                    callback.onSuccess(response.body());
                } else {
                    // The error body is converted with this same Retrofit instance, so its
                    // converters decide which error type comes back.
                    Object errorObject = Utility.getErrorObjectFromResponse(response, retrofit);
                    if (errorObject instanceof ErrorResponse) {
                        callback.onFailed(((ErrorResponse) errorObject).getMessage());
                    } else if (errorObject instanceof OauthError) {
                        // showLockScreen is passed as false on every path of this class.
                        callback.onAccessTokenExpired(false);
                    } else {
                        callback.onFailed(failureMessage);
                    }
                }
            }

            @Override
            public void onFailure(Call<T> call, Throwable t) {
                // A transport failure, such as no network, never reaches the error-body parsing,
                // so it always gets the fixed text.
                callback.onFailed(failureMessage);
            }
        };
    }
}
