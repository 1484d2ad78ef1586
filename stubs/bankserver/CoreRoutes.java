package bankserver;

import com.google.gson.JsonObject;

/**
 * Stand-in server route for the core: registration of the device's push token for the
 * logged-in customer. See BankServer's header for the route API.
 */
final class CoreRoutes {

    static void register(BankServer s) {
        // Form fields deviceToken, fcmProject; kept on the customer.
        s.route("POST", "mbank/deviceToken", r -> {
            JsonObject c = s.customer(r);
            String deviceToken = r.param("deviceToken");
            if (deviceToken == null || deviceToken.isEmpty()) throw r.error(400, "D0001", "Device token is required");
            c.addProperty("deviceToken", deviceToken);
            c.addProperty("fcmProject", r.param("fcmProject"));
            JsonObject o = new JsonObject();
            o.addProperty("message", "Device token registered");
            return o;
        });
    }
}
