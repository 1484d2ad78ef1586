package bankserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

/**
 * Stand-in server routes for the app's start: login (token), user details, accounts, branches, services,
 * banking features and favourites. See BankServer's header for the route API.
 */
final class StartRoutes {

    static void register(BankServer s) {
        // OAuth-style password login: username = mobile number, password = mPIN.
        s.route("POST", "mbank/oauth/token", r -> {
            String mobile = r.param("username"), pin = r.param("password");
            JsonObject c = s.customerByMobile(mobile);
            if (c == null || pin == null || !pin.equals(c.get("mpin").getAsString())) {
                throw r.error(400, "M0001", "Invalid mobile number or mPIN");
            }
            JsonObject t = new JsonObject();
            t.addProperty("access_token", s.issueToken(mobile));
            t.addProperty("token_type", "bearer");
            t.addProperty("refresh_token", s.issueToken(mobile));
            t.addProperty("expires_in", 3600);
            t.addProperty("scope", "read write");
            return t;
        });

        s.route("GET", "mbank/customerDetails", r -> {
            JsonObject c = s.customer(r);
            JsonObject d = new JsonObject();
            for (String k : new String[]{"fullName", "mobileNumber", "email", "address", "lastLogin"}) d.add(k, c.get(k));
            d.add("bankName", s.data.getAsJsonObject("bank").get("bankName"));
            return details(d);
        });

        s.route("GET", "mbank/accounts", r -> details(s.customer(r).getAsJsonArray("accounts")));

        s.route("GET", "mbank/branches", r -> {
            r.user();
            return details(s.data.getAsJsonObject("bank").getAsJsonArray("branches"));
        });

        s.route("GET", "mbank/balance", r -> {
            JsonObject a = ownAccount(s, r, r.param("accountNumber"));
            JsonObject b = new JsonObject();
            for (String k : new String[]{"accountNumber", "availableBalance", "actualBalance", "interestRate"}) b.add(k, a.get(k));
            return b;
        });

        // Services with the customer's favourite flag; categories in display order.
        s.route("GET", "mbank/services", r -> {
            JsonArray favourites = s.customer(r).getAsJsonArray("favourites");
            JsonArray services = new JsonArray();
            for (JsonElement e : s.data.getAsJsonArray("services")) {
                JsonObject o = e.getAsJsonObject().deepCopy();
                o.addProperty("favourite", favourites.contains(o.get("id")));
                services.add(o);
            }
            JsonObject o = details(services);
            o.add("categories", s.data.getAsJsonArray("categories"));
            return o;
        });

        s.route("GET", "mbank/bankingServices", r -> {
            r.user();
            return details(s.data.getAsJsonArray("bankingServices"));
        });

        s.route("POST", "mbank/favourite", r -> {
            JsonArray favourites = s.customer(r).getAsJsonArray("favourites");
            JsonElement id = new com.google.gson.JsonPrimitive(Long.parseLong(r.param("serviceId")));
            favourites.remove(id);
            if (Boolean.parseBoolean(r.param("favourite"))) favourites.add(id);
            return details(favourites);
        });

        s.route("GET", "mbank/serviceIcon/{icon}", r -> s.image(r, r.pathParam("icon")));
    }

    /** {"code":"S0000","message":"Success","details":...} */
    static JsonObject details(JsonElement details) {
        JsonObject o = new JsonObject();
        o.addProperty("code", "S0000");
        o.addProperty("message", "Success");
        o.add("details", details);
        return o;
    }

    /** One of the logged-in customer's accounts, or a 400 ErrorResponse. */
    static JsonObject ownAccount(BankServer s, BankServer.Request r, String accountNumber) throws BankServer.Fail {
        for (JsonElement e : s.customer(r).getAsJsonArray("accounts")) {
            if (e.getAsJsonObject().get("accountNumber").getAsString().equals(accountNumber)) return e.getAsJsonObject();
        }
        throw r.error(400, "E0404", "Account not found");
    }
}
