package bankserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

/**
 * Stand-in server routes for the settings screens: change of the mPIN (old PIN checked) and the
 * customer's beneficiaries (list, add or edit, delete). See BankServer's header for the route API.
 */
final class SettingsRoutes {

    static void register(BankServer s) {
        // Form fields oldPin, newPin, confirmPin; the old PIN must be the customer's.
        s.route("POST", "mbank/changePin", r -> {
            r.checkPin(r.param("oldPin"));
            String newPin = r.param("newPin");
            if (newPin == null || newPin.isEmpty()) throw r.error(400, "M0003", "New pin must not be empty");
            if (!newPin.equals(r.param("confirmPin"))) throw r.error(400, "M0004", "New pin and Confirm pin do not match");
            s.customer(r).addProperty("mpin", newPin);
            JsonObject o = new JsonObject();
            o.addProperty("message", "Pin changed successfully");
            return o;
        });

        s.route("GET", "mbank/beneficiaries", r -> details(s.customer(r)));

        // Form fields id (empty = a new one), name, accountNumber, bankName, branchName.
        s.route("POST", "mbank/beneficiaries", r -> {
            JsonObject c = s.customer(r);
            String name = r.param("name"), accountNumber = r.param("accountNumber");
            if (name == null || name.trim().isEmpty()) throw r.error(400, "B0001", "Name is required");
            if (accountNumber == null || accountNumber.trim().isEmpty()) throw r.error(400, "B0002", "Account number is required");
            JsonArray list = BankServer.array(c, "beneficiaries");
            String id = r.param("id");
            JsonObject b = id == null || id.isEmpty() ? null : find(list, id);
            if (b == null) {
                if (id != null && !id.isEmpty()) throw r.error(404, "B0404", "Beneficiary not found");
                long next = 1;
                for (JsonElement e : list) next = Math.max(next, e.getAsJsonObject().get("id").getAsLong() + 1);
                b = new JsonObject();
                b.addProperty("id", next);
                list.add(b);
            }
            b.addProperty("name", name.trim());
            b.addProperty("accountNumber", accountNumber.trim());
            if (r.param("bankName") != null) b.addProperty("bankName", r.param("bankName"));
            if (r.param("branchName") != null) b.addProperty("branchName", r.param("branchName"));
            return details(c);
        });

        // Query id: the beneficiary to delete.
        s.route("DELETE", "mbank/beneficiaries", r -> {
            JsonObject c = s.customer(r);
            JsonArray list = BankServer.array(c, "beneficiaries");
            JsonObject b = find(list, r.param("id"));
            if (b == null) throw r.error(404, "B0404", "Beneficiary not found");
            list.remove(b);
            return details(c);
        });
    }

    private static JsonObject find(JsonArray list, String id) {
        for (JsonElement e : list) {
            if (e.getAsJsonObject().get("id").getAsString().equals(id)) return e.getAsJsonObject();
        }
        return null;
    }

    /** BeneficiariesResponse: {"details": [...]}. */
    private static JsonObject details(JsonObject customer) {
        JsonObject o = new JsonObject();
        o.add("details", BankServer.array(customer, "beneficiaries"));
        return o;
    }
}
