package bankserver;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;

import java.io.File;
import java.io.OutputStream;
import java.nio.file.Files;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Stand-in server routes for receipts and their PDFs: the Blue Book invoice of a payment session, the
 * receipt PDF path of a transaction, and the PDF files themselves (stubs/bankserver/receipt.pdf, beside the data
 * file) with Range support. Seed data: "downloads" in bank-data.json, {"invoices": {sessionId: transactionId},
 * "receipts": [transactionId, ..]}. See BankServer's header for the route API.
 */
final class DownloadRoutes {

    /** Sent in pieces of this size with a short pause between them, like a slow mobile link. */
    static final int PIECE = 4096;
    static final long PIECE_DELAY_MS = 40;

    static void register(BankServer s) {
        s.route("GET", "mbank/bluebook/invoice/{sessionId}", r -> {
            r.user();
            JsonElement tran = downloads(s).getAsJsonObject("invoices").get(r.pathParam("sessionId"));
            if (tran == null) throw r.error(400, "E0404", "No invoice for this payment session");
            JsonObject o = new JsonObject();
            o.addProperty("status", "success");
            o.addProperty("details", "mbank/receipts/" + tran.getAsString() + ".pdf");
            return o;
        });
        s.route("GET", "mbank/transaction/pdf/{transactionIdentifier}", r -> {
            r.user();
            String tran = r.pathParam("transactionIdentifier");
            if (!known(s, tran)) throw r.error(400, "E0404", "No receipt for this transaction");
            JsonObject detail = new JsonObject();
            detail.addProperty("URL", "mbank/receipts/" + tran + ".pdf");
            JsonObject o = new JsonObject();
            o.addProperty("status", "success");
            o.add("detail", detail);
            return o;
        });
        // The file itself: no token (the downloader sends none); unknown receipts are refused with 404.
        s.route("GET", "mbank/receipts/{file}", r -> {
            String file = r.pathParam("file");
            if (!file.endsWith(".pdf") || !known(s, file.substring(0, file.length() - 4))) {
                throw r.error(404, "E0404", "No such receipt");
            }
            sendFile(r.exchange, pdfFile());
            return null;
        });
    }

    static File pdfFile() {
        File data = new File(System.getProperty("bankserver.data", "stubs/bankserver/bank-data.json"));
        return new File(data.getAbsoluteFile().getParentFile(), "receipt.pdf");
    }

    private static JsonObject downloads(BankServer s) {
        return s.data.getAsJsonObject("downloads");
    }

    private static boolean known(BankServer s, String tran) {
        for (JsonElement e : downloads(s).getAsJsonArray("receipts")) {
            if (e.getAsString().equals(tran)) return true;
        }
        return false;
    }

    /** 200 with the whole file, or 206 from "Range: bytes=N-" on, or 416 when N is past the end. */
    private static void sendFile(HttpExchange ex, File f) throws Exception {
        byte[] bytes = Files.readAllBytes(f.toPath());
        int from = 0;
        String range = ex.getRequestHeaders().getFirst("Range");
        Matcher m = range == null ? null : Pattern.compile("bytes=(\\d+)-").matcher(range);
        ex.getResponseHeaders().set("Accept-Ranges", "bytes");
        if (m != null && m.find()) {
            from = Integer.parseInt(m.group(1));
            if (from >= bytes.length) {
                ex.getResponseHeaders().set("Content-Range", "bytes */" + bytes.length);
                ex.sendResponseHeaders(416, -1);
                ex.close();
                return;
            }
            ex.getResponseHeaders().set("Content-Range", "bytes " + from + "-" + (bytes.length - 1) + "/" + bytes.length);
        }
        ex.getResponseHeaders().set("Content-Type", "application/pdf");
        ex.sendResponseHeaders(from > 0 ? 206 : 200, bytes.length - from);
        try (OutputStream os = ex.getResponseBody()) {
            for (int i = from; i < bytes.length; i += PIECE) {
                os.write(bytes, i, Math.min(PIECE, bytes.length - i));
                os.flush();
                Thread.sleep(PIECE_DELAY_MS);
            }
        } catch (java.io.IOException gone) {
            // the client paused or cancelled: it closed the connection
        }
        ex.close();
    }
}
