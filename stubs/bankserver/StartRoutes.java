package bankserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

/**
 * Stand-in server routes for the app's start (issue 4): login (token), user details, accounts, services,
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
    }
}
