package bankserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Stand-in server routes for ride and top-up payments: Tootle customer lookup and top-up,
 * insurance policy lookup and payment, Pathao rider check and payment, cashback, saved payments,
 * recent transactions and reminders. Seed data: the "topup" key of bank-data.json; its "services"
 * join the bank's services list when the server starts. See BankServer's header for the route API.
 */
final class TopupRoutes {

    static void register(BankServer s) {
        JsonObject t = s.data.getAsJsonObject("topup");
        for (JsonElement e : BankServer.array(t, "services")) {
            s.data.getAsJsonArray("services").add(e);
        }

        // Tootle: the customer a mobile number belongs to (any type when none is asked for).
        BankServer.Handler tootleLookup = r -> {
            r.user();
            JsonObject c = tootleCustomer(s, r, r.param("mobile_number"), r.param("type"));
            JsonObject o = new JsonObject();
            o.addProperty("status", "Success");
            o.add("details", c);
            return o;
        };
        s.route("GET", "mbank/tootle/clientDetail", tootleLookup);
        s.route("GET", "mbank/tootle/customer", tootleLookup);

        // Tootle top-up: PIN, the customer, then the debit of one of the customer's own accounts.
        BankServer.Handler tootlePay = r -> {
            r.checkPin(r.header("mPin"));
            JsonObject c = tootleCustomer(s, r, r.param("mobile_number"), null);
            if (!c.get("product_identity").getAsString().equals(r.param("product_identity"))) {
                throw r.error(400, "T0002", "Product identity does not match the Tootle customer");
            }
            String amount = r.param("amount");
            double value = amount(r, amount);
            if (value < 50) throw r.error(400, "T0003", "Amount should be at least 50");
            JsonObject txn = pay(s, r, r.param("account_number"), value, r.param("service_identifier"),
                    c.get("number").getAsString(), amount, "mobile_number");
            JsonObject o = receipt(txn, "Tootle top-up of Rs. " + amount + " to " + c.get("name").getAsString() + " successful");
            o.add("details", c);
            return o;
        };
        s.route("POST", "mbank/tootle/topup", tootlePay);
        s.route("POST", "mbank/tootle/pay", tootlePay);

        // Insurance: a policy of the service, then its premium paid.
        s.route("GET", "mbank/insurance/policy", r -> {
            r.user();
            JsonObject o = new JsonObject();
            o.add("details", policy(s, r, r.param("service_identifier"), r.param("policy_number")));
            return o;
        });
        s.route("POST", "mbank/insurance/pay", r -> {
            r.checkPin(r.header("mPin"));
            JsonObject p = policy(s, r, r.param("service_identifier"), r.param("policy_number"));
            String amount = r.param("amount");
            if (amount == null || amount(r, amount) == 0) amount = p.get("premium").getAsString();
            JsonObject txn = pay(s, r, r.param("account_number"), amount(r, amount), r.param("service_identifier"),
                    p.get("policyNumber").getAsString(), amount, "policy_number");
            return receipt(txn, "Premium of Rs. " + amount + " paid for policy " + p.get("policyNumber").getAsString());
        });

        // Pathao: is the rider id or mobile a rider's, then the payment to that rider.
        s.route("GET", "mbank/pathao/validate", r -> {
            r.user();
            JsonObject rider = pathaoRider(s, r.param("mobileNo"));
            JsonObject details = new JsonObject();
            details.addProperty("exists", rider == null ? "false" : "true");
            if (rider != null) {
                details.addProperty("fullName", rider.get("fullName").getAsString());
                details.addProperty("imageUrl", rider.get("imageUrl").getAsString());
            }
            JsonObject o = new JsonObject();
            o.addProperty("message", rider == null ? "No Pathao rider has this id or mobile number" : "Pay this Pathao rider?");
            o.add("details", details);
            return o;
        });
        s.route("POST", "mbank/pathao/pay", r -> {
            r.checkPin(r.header("mPin"));
            JsonObject rider = pathaoRider(s, r.param("mobileNo"));
            if (rider == null) throw r.error(400, "P0001", "No Pathao rider has this id or mobile number");
            String amount = r.param("amount");
            JsonObject txn = pay(s, r, r.param("accountNo"), amount(r, amount), "pathao_topup",
                    rider.get("id").getAsString(), amount, "mobile_number");
            JsonObject o = receipt(txn, "Rs. " + amount + " paid to Pathao rider " + rider.get("fullName").getAsString());
            JsonObject details = new JsonObject();
            details.addProperty("transactionIdentifier", txn.get("transactionIdentifier").getAsString());
            o.add("details", details);
            return o;
        });

        // Cashback of a service for an amount: a percentage above a minimum amount.
        s.route("POST", "mbank/cashback", r -> {
            r.user();
            double value = amount(r, r.param("amount"));
            for (JsonElement e : t.getAsJsonArray("cashback")) {
                JsonObject c = e.getAsJsonObject();
                if (c.get("serviceId").getAsString().equals(r.param("associatedId")) && value >= c.get("minAmount").getAsDouble()) {
                    String cash = BankServer.money(value * c.get("percent").getAsDouble() / 100);
                    JsonObject details = new JsonObject();
                    details.addProperty("cashBackAmount", cash);
                    JsonObject o = new JsonObject();
                    o.addProperty("message", "You will get Rs. " + cash + " cashback");
                    o.add("details", details);
                    return o;
                }
            }
            throw r.error(400, "C0001", "No cashback for this amount");
        });

        // Saved payments of the customer in a service category; the receipt's switch adds one.
        s.route("POST", "mbank/savedPayments", r -> {
            String mobile = r.user();
            JsonArray list = new JsonArray();
            for (JsonElement e : BankServer.array(t, "savedPayments")) {
                JsonObject p = e.getAsJsonObject();
                if (p.get("mobileNumber").getAsString().equals(mobile) && p.get("categoryId").getAsString().equals(r.param("categoryId"))
                        && p.get("serviceInfoType").getAsString().equals(r.param("serviceInfoType"))) {
                    list.add(p);
                }
            }
            JsonObject o = new JsonObject();
            o.add("details", list);
            return o;
        });
        s.route("POST", "mbank/savedPayments/add", r -> {
            String mobile = r.user();
            String serviceTo = r.param("serviceTo");
            if (serviceTo == null || serviceTo.isEmpty()) throw r.error(400, "S0001", "Nothing to save");
            JsonObject service = service(s, r, r.param("associatedId"));
            JsonArray saved = BankServer.array(t, "savedPayments");
            JsonObject p = new JsonObject();
            p.addProperty("id", saved.size() + 1);
            p.addProperty("mobileNumber", mobile);
            p.addProperty("name", service.get("service").getAsString() + " " + serviceTo);
            p.addProperty("serviceId", service.get("id").getAsLong());
            p.addProperty("categoryId", service.get("categoryId").getAsLong());
            p.addProperty("serviceInfoType", r.param("serviceInfoType"));
            JsonObject data = new JsonObject();
            data.addProperty("serviceTo", serviceTo);
            p.add("data", data);
            saved.add(p);
            return p;
        });

        // The customer's latest transactions of a service, newest first: five, or all when asked.
        s.route("POST", "mbank/recentTransactions", r -> {
            String mobile = r.user();
            boolean successOnly = Boolean.parseBoolean(r.param("successOnly"));
            boolean showAll = Boolean.parseBoolean(r.param("showAll"));
            int offset = r.param("offset") == null ? 0 : Integer.parseInt(r.param("offset"));
            JsonArray all = BankServer.array(t, "transactions");
            JsonArray list = new JsonArray();
            int skipped = 0;
            for (int i = all.size() - 1; i >= 0 && (showAll || list.size() < 5); i--) {
                JsonObject x = all.get(i).getAsJsonObject();
                if (!x.get("mobileNumber").getAsString().equals(mobile) || !x.get("associatedId").getAsString().equals(r.param("associatedId"))
                        || (successOnly && !"Success".equals(x.get("status").getAsString()))) continue;
                if (skipped++ < offset) continue;
                list.add(x);
            }
            JsonObject o = new JsonObject();
            o.add("details", list);
            return o;
        });

        // A payment reminder of a service: repeat, date and time.
        s.route("POST", "mbank/reminders", r -> {
            String mobile = r.user();
            if (r.param("date") == null || r.param("time") == null) throw r.error(400, "R0001", "Date and time are required");
            JsonObject reminder = r.json().deepCopy();
            reminder.addProperty("mobileNumber", mobile);
            BankServer.array(t, "reminders").add(reminder);
            return reminder;
        });
    }

    private static JsonObject tootleCustomer(BankServer s, BankServer.Request r, String number, String type) throws BankServer.Fail {
        for (JsonElement e : s.data.getAsJsonObject("topup").getAsJsonArray("tootleCustomers")) {
            JsonObject c = e.getAsJsonObject();
            if (c.get("number").getAsString().equals(number) && (type == null || type.isEmpty() || c.get("type").getAsString().equalsIgnoreCase(type))) {
                return c;
            }
        }
        throw r.error(400, "T0001", "No Tootle customer with this mobile number");
    }

    private static JsonObject policy(BankServer s, BankServer.Request r, String service, String number) throws BankServer.Fail {
        for (JsonElement e : s.data.getAsJsonObject("topup").getAsJsonArray("insurancePolicies")) {
            JsonObject p = e.getAsJsonObject();
            if (p.get("service_identifier").getAsString().equals(service) && p.get("policyNumber").getAsString().equals(number)) return p;
        }
        throw r.error(400, "I0001", "No policy with this number");
    }

    private static JsonObject pathaoRider(BankServer s, String idOrMobile) {
        for (JsonElement e : s.data.getAsJsonObject("topup").getAsJsonArray("pathaoRiders")) {
            JsonObject p = e.getAsJsonObject();
            if (p.get("id").getAsString().equalsIgnoreCase(String.valueOf(idOrMobile)) || p.get("mobile").getAsString().equals(idOrMobile)) return p;
        }
        return null;
    }

    private static JsonObject service(BankServer s, BankServer.Request r, String id) throws BankServer.Fail {
        for (JsonElement e : s.data.getAsJsonArray("services")) {
            if (e.getAsJsonObject().get("id").getAsString().equals(id)) return e.getAsJsonObject();
        }
        throw r.error(400, "E0404", "No such service");
    }

    private static double amount(BankServer.Request r, String amount) throws BankServer.Fail {
        try {
            return Double.parseDouble(amount);
        } catch (RuntimeException e) {
            throw r.error(400, "E0400", "Invalid amount");
        }
    }

    /**
     * Debits the customer's own account and records the payment among the customer's transactions.
     */
    private static JsonObject pay(BankServer s, BankServer.Request r, String accountNumber, double value, String serviceIdentifier,
                                  String serviceTo, String amount, String requestKey) throws BankServer.Fail {
        JsonObject customer = s.customer(r);
        StartRoutes.ownAccount(s, r, accountNumber);
        s.moveMoney(r, accountNumber, null, value);
        JsonArray txns = BankServer.array(s.data.getAsJsonObject("topup"), "transactions");
        JsonObject txn = new JsonObject();
        txn.addProperty("mobileNumber", customer.get("mobileNumber").getAsString());
        long serviceId = 0;
        for (JsonElement e : s.data.getAsJsonArray("services")) {
            if (e.getAsJsonObject().get("uniqueIdentifier").getAsString().equals(serviceIdentifier)) serviceId = e.getAsJsonObject().get("id").getAsLong();
        }
        txn.addProperty("associatedId", serviceId);
        txn.addProperty("serviceInfoType", "SERVICE");
        txn.addProperty("serviceTo", serviceTo);
        txn.addProperty("amount", amount);
        txn.addProperty("accountNumber", accountNumber);
        txn.addProperty("status", "Success");
        txn.addProperty("date", new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.US).format(new Date()));
        txn.addProperty("transactionIdentifier", "TXN-" + (1000 + txns.size() + 1));
        JsonObject request = new JsonObject();
        request.addProperty(requestKey, serviceTo);
        txn.add("requestDetail", request);
        txns.add(txn);
        return txn;
    }

    private static JsonObject receipt(JsonObject txn, String message) {
        JsonObject o = new JsonObject();
        o.addProperty("status", "Success");
        o.addProperty("message", message);
        o.addProperty("serviceTo", txn.get("serviceTo").getAsString());
        o.addProperty("transactionIdentifier", txn.get("transactionIdentifier").getAsString());
        return o;
    }
}
