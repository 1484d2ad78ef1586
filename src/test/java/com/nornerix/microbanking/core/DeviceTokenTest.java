/*
 * Starts a local HTTP server on a free port, points the library at it, stores a login token in the
 * app's database, then fires the instance-ID refresh event at the Firebase service. It checks that
 * the new device token is saved in preferences. It also checks that the server records a POST to
 * /mbank/deviceToken with the saved token as a bearer Authorization header and a form body holding
 * the token and project name. The handler runs on the server's own thread and writes into a shared
 * map, which the test polls before asserting.
 */
package com.nornerix.microbanking.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import com.belvelix.samriddhifinance.firebase.instanceId.MyFirebaseService;
import com.google.firebase.iid.FirebaseInstanceId;
import com.google.firebase.iid.FirebaseInstanceIdService;
import com.nornerix.microbanking.MBankCoreLibrary;
import com.nornerix.microbanking.MoboScanApplication;
import com.nornerix.microbanking.model.TokenResponse;
import com.nornerix.microbanking.persitance.TmkSharedPreferences;
import com.sun.net.httpserver.HttpServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Job 2: a token refresh stores the device token and, with a saved login token, posts it to the
 * server with the session's Authorization header.
 */
@RunWith(RobolectricTestRunner.class)
public class DeviceTokenTest {

    @Test
    public void tokenRefreshRegistersTheDeviceToken() throws Exception {
        // Written by the server's handler thread and read by the test thread, so it must be a
        // concurrent map; "body" is the last of the three keys written, so its presence means the
        // whole request was captured.
        final Map<String, String> request = new ConcurrentHashMap<>();
        // Port 0 lets the OS pick a free port; server.getAddress().getPort() reads the chosen one
        // later.
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            ByteArrayOutputStream body = new ByteArrayOutputStream();
            InputStream in = exchange.getRequestBody();
            byte[] buf = new byte[1024];
            // Copies the whole request body in 1 KB chunks until the stream ends.
            for (int n; (n = in.read(buf)) > 0; ) {
                body.write(buf, 0, n);
            }
            // ConcurrentHashMap rejects null values, so String.valueOf turns a missing header into
            // the text "null", and the later assertion fails on a visible value.
            request.put("auth", String.valueOf(exchange.getRequestHeaders().getFirst("Authorization")));
            request.put("line", exchange.getRequestMethod() + " " + exchange.getRequestURI().getPath());
            // Form bodies arrive URL-encoded; decoding lets the assertion compare plain text.
            request.put("body", URLDecoder.decode(body.toString("UTF-8"), "UTF-8"));
            // An empty JSON object with status 200 gives the client a parseable successful reply.
            byte[] answer = "{}".getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(200, answer.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(answer);
            }
        });
        server.start();
        try {
            new MBankCoreLibrary.Builder().setBaseUrl("http://127.0.0.1:" + server.getAddress().getPort()).build();
            MoboScanApplication app = (MoboScanApplication) RuntimeEnvironment.getApplication();
            // The expected Authorization header is built from these two values, type first and
            // then token: "bearer abc123".
            app.getDaoSession().getTokenResponseDao().insert(new TokenResponse(null, "abc123", "bearer"));

            // The preference check right after this runs without idling any looper, so the token
            // must already be stored when these calls return; the POST goes out on the network
            // client's own thread.
            Robolectric.buildService(MyFirebaseService.class, new Intent(FirebaseInstanceIdService.INSTANCE_ID_EVENT))
                    .create().startCommand(0, 1);

            String deviceToken = FirebaseInstanceId.getInstance().getToken();
            assertEquals(deviceToken, new TmkSharedPreferences(app).getDeviceToken());
            // Polls up to 100 times at 50 ms, about five seconds, until the handler has recorded
            // the body.
            for (int i = 0; i < 100 && !request.containsKey("body"); i++) {
                Thread.sleep(50);
            }
            // Runs whatever the response callback posted to the main looper before the assertions.
            shadowOf(Looper.getMainLooper()).idle();
            assertNotNull(request.get("body"));
            assertEquals("POST /mbank/deviceToken", request.get("line"));
            assertEquals("bearer abc123", request.get("auth"));
            // The body holds the same token Firebase returned, then the fixed project name, in
            // that order.
            assertEquals("deviceToken=" + deviceToken + "&fcmProject=Samriddhi", request.get("body"));
        } finally {
            // Stops with no delay inside finally, so the port is released even when an assertion
            // fails.
            server.stop(0);
        }
    }
}
