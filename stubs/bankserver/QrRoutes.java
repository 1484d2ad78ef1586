package bankserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

/**
 * Stand-in server routes for QR payment, seeded from the "qr" key of bank-data.json:
 *   POST mbank/qpay              ?payload=<raw QR>           -> what the code pays: a merchant, an internal or a bank
 *                                                             transfer; an unknown code -> 400 M0001
 *   POST mbank/qpay/payment      ?amount&accountNumber&payload&remarks, header mpin   -> debits, status + message
 *   POST mbank/qr/pay            JSON {merchantCode, accountNumber, amount, remarks}, header mpin
 *                                                           -> pays a merchant of the app's own QR format
 *   GET  mbank/balanceLimit      ?profile&accountNumber      -> balance and limits of the account under the profile
 * Payments are kept in qr.payments; the daily remainder is the daily limit less today's QR payments.
 */
final class QrRoutes {

    static void register(BankServer s) {
        s.route("POST", "mbank/qpay", r -> {
            r.user();
            JsonObject code = qrCode(s, r, r.param("payload"));
            JsonObject answer = new JsonObject();
            answer.addProperty("status", code.has("failure") ? "failure" : "success");
            answer.addProperty("message", code.has("failure") ? code.get("failure").getAsString() : "QR read");
            answer.add("details", code.get("details"));
            return answer;
        });

        s.route("POST", "mbank/qpay/payment", r -> {
            JsonObject code = qrCode(s, r, r.param("payload"));
            JsonObject details = code.getAsJsonObject("details");
            if (details.has("internalFundTransfer") || details.has("bankTransfer") || code.has("failure")) {
                throw r.error(400, "M0003", "This QR code can't be paid here");
            }
            if (details.has("amount") && !details.get("amount").isJsonNull()
                    && Double.parseDouble(details.get("amount").getAsString()) != amount(r)) {
                throw r.error(400, "E0400", "The amount must be NPR " + details.get("amount").getAsString());
            }
            return pay(s, r, details.get("merchant_name").getAsString());
        });

        s.route("POST", "mbank/qr/pay", r -> {
            String merchantCode = r.param("merchantCode");
            JsonElement merchant = qr(s).getAsJsonObject("merchants").get(merchantCode == null ? "" : merchantCode);
            if (merchant == null) throw r.error(400, "M0001", "Invalid merchant");
            return pay(s, r, merchant.getAsJsonObject().get("name").getAsString());
        });

        s.route("GET", "mbank/balanceLimit", r -> {
            JsonObject account = StartRoutes.ownAccount(s, r, r.param("accountNumber"));
            JsonObject limit = qr(s).getAsJsonObject("limits").getAsJsonObject(String.valueOf(r.param("profile")));
            if (limit == null) throw r.error(400, "E0400", "Unknown profile");
            double daily = limit.get("dailyLimit").getAsDouble();
            JsonObject answer = new JsonObject();
            answer.addProperty("accountNumber", account.get("accountNumber").getAsString());
            answer.addProperty("availableBalance", account.get("availableBalance").getAsString());
            answer.addProperty("perTransactionLimit", BankServer.money(limit.get("perTransactionLimit").getAsDouble()));
            answer.addProperty("dailyLimit", BankServer.money(daily));
            answer.addProperty("dailyRemaining", BankServer.money(daily - paidToday(s, account)));
            return answer;
        });
    }

    private static JsonObject qr(BankServer s) {
        return s.data.getAsJsonObject("qr");
    }

    private static JsonObject qrCode(BankServer s, BankServer.Request r, String payload) throws BankServer.Fail {
        r.user();
        JsonElement code = qr(s).getAsJsonObject("codes").get(payload == null ? "" : payload);
        if (code == null) throw r.error(400, "M0001", "Invalid QR code");
        return code.getAsJsonObject();
    }

    private static double amount(BankServer.Request r) throws BankServer.Fail {
        try {
            return Double.parseDouble(r.param("amount"));
        } catch (RuntimeException e) {
            throw r.error(400, "E0400", "Invalid amount");
        }
    }

    /** Checks the PIN (header mpin), the account, the QR limits; debits and records the payment. */
    private static JsonObject pay(BankServer s, BankServer.Request r, String merchantName) throws BankServer.Fail {
        r.checkPin(r.header("mpin"));
        JsonObject account = StartRoutes.ownAccount(s, r, r.param("accountNumber"));
        if ("loan".equalsIgnoreCase(account.get("accountMode").getAsString())) {
            throw r.error(400, "E0400", "Unavailable for loan account");
        }
        double amount = amount(r);
        JsonObject limit = qr(s).getAsJsonObject("limits").getAsJsonObject("QRProfile");
        if (amount > limit.get("perTransactionLimit").getAsDouble()
                || amount + paidToday(s, account) > limit.get("dailyLimit").getAsDouble()) {
            throw r.error(400, "E0403", "The amount exceeds your QR payment limit");
        }
        s.moveMoney(r, account.get("accountNumber").getAsString(), null, amount);
        JsonObject payment = new JsonObject();
        payment.addProperty("accountNumber", account.get("accountNumber").getAsString());
        payment.addProperty("merchant", merchantName);
        payment.addProperty("amount", BankServer.money(amount));
        payment.addProperty("remarks", r.param("remarks"));
        payment.addProperty("date", java.time.LocalDate.now().toString());
        BankServer.array(qr(s), "payments").add(payment);
        JsonObject answer = new JsonObject();
        answer.addProperty("status", "Success");
        answer.addProperty("message", "NPR " + BankServer.money(amount) + " paid to " + merchantName + " from "
                + account.get("accountNumber").getAsString());
        return answer;
    }

    private static double paidToday(BankServer s, JsonObject account) {
        double sum = 0;
        String today = java.time.LocalDate.now().toString();
        JsonArray payments = BankServer.array(qr(s), "payments");
        for (JsonElement e : payments) {
            JsonObject p = e.getAsJsonObject();
            if (p.get("accountNumber").getAsString().equals(account.get("accountNumber").getAsString())
                    && today.equals(p.get("date").getAsString())) {
                sum += p.get("amount").getAsDouble();
            }
        }
        return sum;
    }
}
