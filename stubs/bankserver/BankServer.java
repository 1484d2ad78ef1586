package bankserver;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.Reader;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Stands in for the bank's "mbank" server (the API behind com.nornerix.microbanking.network.NetworkService),
 * which can't be had here. A small HTTP server (JDK com.sun.net.httpserver + Gson) bound to 127.0.0.1 with its
 * state in memory, seeded from ONE data file: stubs/bankserver/bank-data.json (read from the file system, relative
 * to the project root = Maven's/surefire's working folder; another file can be named with -Dbankserver.data=PATH).
 *
 *   BankServer s = BankServer.start(0);      // 0 = any free port
 *   s.baseUrl();                              // "http://127.0.0.1:<port>/"  -> MBankCoreLibrary.Builder().setBaseUrl(..)
 *   s.stop();
 *   java bankserver.BankServer 8080           // main: start on a port and keep running
 *
 * ADDING ROUTES (one file per area):
 *   1. Write stubs/bankserver/<Area>Routes.java:
 *        final class AirlineRoutes {
 *            static void register(BankServer s) {
 *                s.route("POST", "mbank/airlines/flights", r -> {
 *                    r.user();                              // checks "Authorization: Bearer <token>"; unknown token
 *                                                           //   -> HTTP 401 {"error":"invalid_token",...} (= OauthError)
 *                    String from = r.param("from");         // query, form field or top-level JSON body field
 *                    r.checkPin(r.param("mpin"));           // wrong PIN -> HTTP 400 {"code":"M0002","message":"Invalid mPIN"}
 *                    if (from == null) throw r.error(400, "E0001", "From is required");   // ErrorResponse shape
 *                    return s.data.getAsJsonArray("flights");   // any object: serialised with Gson, HTTP 200
 *                });
 *            }
 *        }
 *      Path patterns may hold {name} segments: "mbank/beneficiary/{id}" -> r.pathParam("id").
 *      A handler returns the body (JsonElement, Map, POJO, String = raw JSON), or throws r.error(...).
 *      r.json() is the whole JSON body (JsonObject), r.header(name) a request header.
 *   2. Add ONE line to ROUTES below (keep one line per area): AirlineRoutes::register,
 * SEED DATA: add your area's data as ONE top-level key of bank-data.json (e.g. "flights": [...]) and read it with
 *   s.data.getAsJsonArray("flights") / s.data.getAsJsonObject(..). The tree is the live state: change it in place to
 *   keep what is added or deleted. s.customer(r) is the logged-in customer's object ("customers" entry), s.account(no)
 *   finds an account by number, s.moveMoney(r, from, to, amount) debits/credits balances (ErrorResponse if funds are
 *   short). A handler that answers something other than JSON (a PDF, an image) writes it itself through r.exchange
 *   (sendResponseHeaders + getResponseBody) and returns null.
 */
public final class BankServer {

    /** One line per area. */
    private static final List<Area> ROUTES = new ArrayList<>();
    static {
        ROUTES.add(StartRoutes::register);
        ROUTES.add(CoreRoutes::register);
        ROUTES.add(QrRoutes::register);
        ROUTES.add(DownloadRoutes::register);
        ROUTES.add(SettingsRoutes::register);
        ROUTES.add(AirlineRoutes::register);
        ROUTES.add(TopupRoutes::register);
        ROUTES.add(MiscRoutes::register);
    }

    public interface Area { void register(BankServer s); }
    public interface Handler { Object handle(Request r) throws Exception; }

    public static final Gson GSON = new GsonBuilder().serializeNulls().create();

    /** The live state, seeded from bank-data.json. */
    public final JsonObject data;
    /** Issued tokens -> mobile number of the customer. */
    public final Map<String, String> tokens = new ConcurrentHashMap<>();

    private final HttpServer server;
    private final List<Object[]> routes = new ArrayList<>();

    private BankServer(int port) throws IOException {
        data = loadData();
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/", this::serve);
        for (Area a : ROUTES) a.register(this);
    }

    public static BankServer start(int port) {
        try {
            BankServer s = new BankServer(port);
            s.server.start();
            return s;
        } catch (IOException e) {
            throw new RuntimeException(e);
        }
    }

    public static void main(String[] args) {
        BankServer s = start(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
        System.out.println("Bank server stand-in at " + s.baseUrl());
    }

    public String baseUrl() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/";
    }

    public void stop() {
        server.stop(0);
    }

    public void route(String method, String pattern, Handler h) {
        routes.add(new Object[]{method, pattern.startsWith("/") ? pattern.substring(1) : pattern, h});
    }

    private static JsonObject loadData() throws IOException {
        File f = new File(System.getProperty("bankserver.data", "stubs/bankserver/bank-data.json"));
        try (Reader in = Files.newBufferedReader(f.toPath(), StandardCharsets.UTF_8)) {
            return JsonParser.parseReader(in).getAsJsonObject();
        }
    }

    // ---- shared state helpers ----

    /** A token for this mobile number, remembered until the server stops. */
    public String issueToken(String mobile) {
        String t = UUID.randomUUID().toString();
        tokens.put(t, mobile);
        return t;
    }

    public JsonObject customerByMobile(String mobile) {
        for (JsonElement e : data.getAsJsonArray("customers")) {
            if (mobile != null && mobile.equals(e.getAsJsonObject().get("mobileNumber").getAsString())) return e.getAsJsonObject();
        }
        return null;
    }

    /** The customer the request's token belongs to (401 OauthError if the token is unknown). */
    public JsonObject customer(Request r) throws Fail {
        return customerByMobile(r.user());
    }

    public JsonObject account(String accountNumber) {
        for (JsonElement c : data.getAsJsonArray("customers")) {
            for (JsonElement a : c.getAsJsonObject().getAsJsonArray("accounts")) {
                if (a.getAsJsonObject().get("accountNumber").getAsString().equals(accountNumber)) return a.getAsJsonObject();
            }
        }
        return null;
    }

    /** Debits from (and credits to, when it's one of ours); amounts are plain numbers. */
    public void moveMoney(Request r, String from, String to, double amount) throws Fail {
        JsonObject src = account(from);
        if (src == null) throw r.error(400, "E0404", "Account not found");
        if (amount <= 0) throw r.error(400, "E0400", "Invalid amount");
        double bal = Double.parseDouble(src.get("availableBalance").getAsString());
        if (bal < amount) throw r.error(400, "E0402", "Insufficient balance");
        src.addProperty("availableBalance", money(bal - amount));
        JsonObject dst = to == null ? null : account(to);
        if (dst != null) {
            dst.addProperty("availableBalance", money(Double.parseDouble(dst.get("availableBalance").getAsString()) + amount));
        }
    }

    static String money(double d) {
        return String.format(java.util.Locale.US, "%.2f", d);
    }

    // ---- request dispatch ----

    private void serve(HttpExchange ex) throws IOException {
        Request r = new Request(this, ex);
        int status = 200;
        String body;
        try {
            Object out = null;
            boolean found = false;
            String path = ex.getRequestURI().getPath().replaceAll("^/+", "");
            for (Object[] rt : routes) {
                Map<String, String> pp = match((String) rt[1], path);
                if (pp != null && ((String) rt[0]).equalsIgnoreCase(ex.getRequestMethod())) {
                    r.pathParams = pp;
                    out = ((Handler) rt[2]).handle(r);
                    if (ex.getResponseCode() != -1) return; // the handler sent its answer itself (a file)
                    found = true;
                    break;
                }
            }
            if (!found) throw r.error(404, "E0404", "No such path: " + path);
            body = out == null ? "" : out instanceof String ? (String) out : GSON.toJson(out);
        } catch (Fail f) {
            status = f.code;
            body = GSON.toJson(f.body);
        } catch (Exception e) {
            status = 500;
            JsonObject o = new JsonObject();
            o.addProperty("code", "E0500");
            o.addProperty("message", String.valueOf(e));
            body = GSON.toJson(o);
        }
        byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        ex.sendResponseHeaders(status, bytes.length == 0 ? -1 : bytes.length);
        if (bytes.length > 0) {
            try (OutputStream os = ex.getResponseBody()) { os.write(bytes); }
        }
        ex.close();
    }

    private static Map<String, String> match(String pattern, String path) {
        String[] p = pattern.split("/"), a = path.split("/");
        if (p.length != a.length) return null;
        Map<String, String> m = new HashMap<>();
        for (int i = 0; i < p.length; i++) {
            if (p[i].startsWith("{") && p[i].endsWith("}")) m.put(p[i].substring(1, p[i].length() - 1), a[i]);
            else if (!p[i].equals(a[i])) return null;
        }
        return m;
    }

    /** Thrown to answer with an error body. */
    public static final class Fail extends Exception {
        final int code; final JsonObject body;
        Fail(int code, JsonObject body) { super(body.toString()); this.code = code; this.body = body; }
    }

    /** The incoming request with its parameters. */
    public static final class Request {
        private final BankServer server;
        public final HttpExchange exchange;
        private final Map<String, String> params = new LinkedHashMap<>();
        private JsonObject json;
        Map<String, String> pathParams = new HashMap<>();

        Request(BankServer server, HttpExchange ex) throws IOException {
            this.server = server;
            this.exchange = ex;
            parseForm(ex.getRequestURI().getRawQuery());
            String body = read(ex.getRequestBody());
            String type = String.valueOf(ex.getRequestHeaders().getFirst("Content-Type"));
            if (type.contains("json") || body.trim().startsWith("{")) {
                try {
                    JsonElement e = JsonParser.parseString(body);
                    if (e.isJsonObject()) json = e.getAsJsonObject();
                } catch (Exception ignored) { }
            } else if (!body.isEmpty()) {
                parseForm(body);
            }
            if (json == null) json = new JsonObject();
        }

        private void parseForm(String s) throws IOException {
            if (s == null || s.isEmpty()) return;
            for (String kv : s.split("&")) {
                int i = kv.indexOf('=');
                String k = URLDecoder.decode(i < 0 ? kv : kv.substring(0, i), "UTF-8");
                params.put(k, i < 0 ? "" : URLDecoder.decode(kv.substring(i + 1), "UTF-8"));
            }
        }

        private static String read(InputStream in) throws IOException {
            ByteArrayOutputStream b = new ByteArrayOutputStream();
            byte[] buf = new byte[4096];
            for (int n; (n = in.read(buf)) > 0; ) b.write(buf, 0, n);
            return new String(b.toByteArray(), StandardCharsets.UTF_8);
        }

        /** A query or form parameter, else a top-level field of the JSON body; null if absent. */
        public String param(String name) {
            if (params.containsKey(name)) return params.get(name);
            JsonElement e = json.get(name);
            return e == null || e.isJsonNull() ? null : e.isJsonPrimitive() ? e.getAsString() : e.toString();
        }

        public JsonObject json() { return json; }
        public String pathParam(String name) { return pathParams.get(name); }
        public String header(String name) { return exchange.getRequestHeaders().getFirst(name); }

        /** Mobile number of the token's customer, or a 401 OauthError for an unknown/missing token. */
        public String user() throws Fail {
            String auth = header("Authorization");
            String t = auth == null ? null : auth.replaceFirst("(?i)^bearer\\s+", "").trim();
            String mobile = t == null ? null : server.tokens.get(t);
            if (mobile == null) {
                JsonObject o = new JsonObject();
                o.addProperty("error", "invalid_token");
                o.addProperty("error_description", "Invalid access token: " + t);
                throw new Fail(401, o);
            }
            return mobile;
        }

        /** Checks the logged-in customer's mPIN; wrong or empty -> 400 ErrorResponse "Invalid mPIN". */
        public void checkPin(String pin) throws Fail {
            JsonObject c = server.customer(this);
            if (pin == null || !pin.equals(c.get("mpin").getAsString())) throw error(400, "M0002", "Invalid mPIN");
        }

        /** The app's ErrorResponse shape: {"code":..,"message":..}; throw it. */
        public Fail error(int status, String code, String message) {
            JsonObject o = new JsonObject();
            o.addProperty("code", code);
            o.addProperty("message", message);
            return new Fail(status, o);
        }
    }

    /**
     * Answers an image that the data names (a service or category icon, a merchant or airline logo, an offer): no
     * art is kept, so it is one plain placeholder PNG; a name the data doesn't hold is 404.
     */
    Object image(Request r, String name) throws Fail, IOException {
        if (name == null || !data.toString().contains(name + "\"")) throw r.error(404, "E0404", "No such image");
        r.exchange.getResponseHeaders().set("Content-Type", "image/png");
        r.exchange.sendResponseHeaders(200, PNG.length);
        try (OutputStream os = r.exchange.getResponseBody()) { os.write(PNG); }
        return null;
    }

    private static final byte[] PNG = java.util.Base64.getDecoder().decode(
            "iVBORw0KGgoAAAANSUhEUgAAAAIAAAACCAIAAAD91JpzAAAAEElEQVR4nGOwr98PRAwQCgAnugX1ji0oDAAAAABJRU5ErkJggg==");

    static JsonArray array(JsonObject o, String key) {
        JsonArray a = o.getAsJsonArray(key);
        if (a == null) { a = new JsonArray(); o.add(key, a); }
        return a;
    }
}
