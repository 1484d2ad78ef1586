package bankserver;

import com.google.gson.JsonArray;

/**
 * Stand-in server routes for the offers: the paths of the offer images the home shows (seed key
 * "offers", a list of paths under the base URL; none by default) and the images themselves. See BankServer's
 * header for the route API.
 */
final class MiscRoutes {

    static void register(BankServer s) {
        s.route("GET", "mbank/loginBanner", r -> {
            r.user();
            JsonArray offers = s.data.getAsJsonArray("offers");
            return StartRoutes.details(offers);
        });

        s.route("GET", "mbank/offerImage/{image}", r -> s.image(r, r.pathParam("image")));
    }
}
