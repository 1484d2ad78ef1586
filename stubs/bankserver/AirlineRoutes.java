package bankserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.Locale;

/**
 * Stand-in server routes for the airline service: the search form's data, flight search over a small
 * daily schedule (fares per adult, child and infant), reservation of the chosen flights, and booking: PIN check,
 * account debit and the issued ticket. Seed data: the "airlines" key of bank-data.json. See BankServer's header.
 */
final class AirlineRoutes {

    static void register(BankServer s) {
        // Nationalities and sectors for the search form.
        s.route("GET", "mbank/airlines/formData", r -> {
            r.user();
            JsonObject a = airlines(s);
            JsonObject o = new JsonObject();
            o.add("nationalities", a.get("nationalities"));
            o.add("sectors", a.get("sectors"));
            return o;
        });

        // The schedule flies daily: each matching leg is dated with the date asked for and priced for the passengers.
        s.route("POST", "mbank/airlines/flights", r -> {
            r.user();
            String from = r.param("from"), to = r.param("to"), date = r.param("departureDate");
            if (from == null || from.isEmpty() || to == null || to.isEmpty()) throw r.error(400, "A0001", "Select the sectors to search");
            if (from.equals(to)) throw r.error(400, "A0002", "From and To sectors must differ");
            if (date == null || date.isEmpty()) throw r.error(400, "A0003", "Select Departure date");
            int adult = count(r.param("adult")), child = count(r.param("child")), infant = count(r.param("infant"));
            if (adult < 1) throw r.error(400, "A0004", "At least one adult must travel");
            JsonObject o = new JsonObject();
            o.add("departureFlights", legs(s, from, to, date, adult, child, infant));
            boolean round = "R".equalsIgnoreCase(r.param("flightType"));
            if (round) {
                String back = r.param("arrivalDate");
                if (back == null || back.isEmpty()) throw r.error(400, "A0005", "Select Arrival date");
                o.add("returnFlights", legs(s, to, from, back, adult, child, infant));
            } else {
                o.add("returnFlights", new JsonArray());
            }
            return o;
        });

        // Holds the chosen flights for the passengers; the reservation's id is paid in confirmBooking.
        s.route("POST", "mbank/airlines/reserve", r -> {
            String mobile = r.user();
            JsonObject dep = searched(s, r.param("departureFlightId"));
            if (dep == null) throw r.error(400, "A0006", "The chosen flight is no longer available");
            String returnId = r.param("returnFlightId");
            JsonObject ret = returnId == null ? null : searched(s, returnId);
            if (returnId != null && ret == null) throw r.error(400, "A0006", "The chosen flight is no longer available");
            JsonArray passengers = r.json().getAsJsonArray("passengers");
            if (passengers == null || passengers.size() == 0) throw r.error(400, "A0007", "Add the passengers");
            double total = dep.get("totalAmount").getAsDouble() + (ret == null ? 0 : ret.get("totalAmount").getAsDouble());
            JsonArray reservations = BankServer.array(airlines(s), "reservations");
            JsonObject res = new JsonObject();
            res.addProperty("airlineId", "RSV" + (1001 + reservations.size()));
            res.addProperty("mobileNumber", mobile);
            res.add("departure", dep);
            if (ret != null) res.add("return", ret);
            res.add("contactPerson", r.json().get("contactPerson"));
            res.add("passengers", passengers);
            res.addProperty("totalAmount", round(total));
            res.addProperty("status", "RESERVED");
            reservations.add(res);
            JsonObject o = new JsonObject();
            o.addProperty("airlineId", res.get("airlineId").getAsString());
            o.addProperty("totalAmount", round(total));
            return o;
        });

        // Pays a reservation: checks the mPIN, debits the reserved amount and issues the ticket.
        s.route("POST", "mbank/airlines/confirmBooking", r -> {
            String mobile = r.user();
            JsonObject res = null;
            for (JsonElement e : BankServer.array(airlines(s), "reservations")) {
                JsonObject o = e.getAsJsonObject();
                if (o.get("airlineId").getAsString().equals(r.param("airlineId")) && o.get("mobileNumber").getAsString().equals(mobile)) res = o;
            }
            if (res == null) throw r.error(400, "A0008", "Reservation not found");
            if (!"RESERVED".equals(res.get("status").getAsString())) throw r.error(400, "A0009", "This booking has already been paid");
            r.checkPin(r.param("mpin"));
            String accountNumber = r.param("accountNumber");
            StartRoutes.ownAccount(s, r, accountNumber);
            double amount = res.get("totalAmount").getAsDouble();
            s.moveMoney(r, accountNumber, null, amount);
            JsonArray tickets = BankServer.array(airlines(s), "tickets");
            JsonObject t = new JsonObject();
            t.addProperty("message", "Your ticket has been issued.");
            t.addProperty("ticketNo", "TKT" + (5001 + tickets.size()));
            t.addProperty("transactionIdentifier", "TXN" + System.currentTimeMillis());
            t.addProperty("amount", amount);
            t.addProperty("airlineId", res.get("airlineId").getAsString());
            t.addProperty("accountNumber", accountNumber);
            t.addProperty("mobileNumber", mobile);
            tickets.add(t);
            res.addProperty("status", "ISSUED");
            return t;
        });

        // Airline logos the flight rows load.
        s.route("GET", "mbank/airlinesPdfUrl/{image}", r -> s.image(r, r.pathParam("image")));
    }

    private static JsonObject airlines(BankServer s) {
        return s.data.getAsJsonObject("airlines");
    }

    private static int count(String text) {
        return text == null || text.isEmpty() ? 0 : Integer.parseInt(text);
    }

    private static double round(double d) {
        return Math.round(d * 100) / 100.0;
    }

    /** The scheduled flights from -> to on this date, priced for the passengers and remembered for reservation. */
    private static JsonArray legs(BankServer s, String from, String to, String date, int adult, int child, int infant) {
        JsonObject a = airlines(s);
        JsonArray found = new JsonArray();
        JsonArray searched = BankServer.array(a, "searched");
        for (JsonElement e : a.getAsJsonArray("schedule")) {
            JsonObject f = e.getAsJsonObject();
            if (!f.get("departure").getAsString().equals(from) || !f.get("arrival").getAsString().equals(to)) continue;
            JsonObject flight = f.deepCopy();
            double adultFare = f.get("adultFare").getAsDouble(), childFare = f.get("childFare").getAsDouble();
            double infantFare = f.get("infantFare").getAsDouble();
            double perTicket = f.get("fuelSurcharge").getAsDouble() + f.get("tax").getAsDouble();
            double total = adult * adultFare + child * childFare + infant * infantFare + (adult + child + infant) * perTicket;
            flight.addProperty("flightId", f.get("flightNo").getAsString() + "-" + date + "-" + (searched.size() + 1));
            flight.addProperty("flightDate", date);
            flight.addProperty("currency", a.get("currency").getAsString());
            flight.addProperty("adult", String.valueOf(adult));
            flight.addProperty("child", String.valueOf(child));
            flight.addProperty("infant", String.valueOf(infant));
            for (String k : new String[]{"adultFare", "childFare", "infantFare", "fuelSurcharge", "tax"}) {
                flight.addProperty(k, String.format(Locale.US, "%.2f", f.get(k).getAsDouble()));
            }
            flight.addProperty("totalAmount", round(total));
            double cashBack = f.has("cashBack") ? f.get("cashBack").getAsDouble() : 0;
            flight.addProperty("totalCashBack", round(cashBack * (adult + child)));
            searched.add(flight);
            found.add(flight);
        }
        return found;
    }

    private static JsonObject searched(BankServer s, String flightId) {
        if (flightId == null) return null;
        for (JsonElement e : BankServer.array(airlines(s), "searched")) {
            if (e.getAsJsonObject().get("flightId").getAsString().equals(flightId)) return e.getAsJsonObject();
        }
        return null;
    }
}
