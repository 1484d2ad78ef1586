package bankserver;

import com.google.gson.JsonArray;

/**
 * Stand-in server routes for the offers (issue 10): the paths of the offer images the home shows (seed key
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

        // Offer images: a plain 2x2 PNG whatever the name (no art is kept).
        s.route("GET", "mbank/offerImage/{image}", r -> {
            r.exchange.getResponseHeaders().set("Content-Type", "image/png");
            r.exchange.sendResponseHeaders(200, IMAGE.length);
            try (java.io.OutputStream os = r.exchange.getResponseBody()) { os.write(IMAGE); }
            return null;
        });
    }

    private static final byte[] IMAGE = java.util.Base64.getDecoder().decode(
            "iVBORw0KGgoAAAANSUhEUgAAAAIAAAACCAIAAAD91JpzAAAAEElEQVR4nGP4uUIViBggFAA1BgcZMurSIQAAAABJRU5ErkJggg==");
}
