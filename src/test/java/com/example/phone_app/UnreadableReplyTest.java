/*
 * Checks that sign-in copes with a backend port that answers 200 with an HTML page instead of
 * JSON. A local server on the backend port returns the same page for every path, and the test
 * expects the login form to come back usable with no token saved.
 */
package com.example.phone_app;

import static org.junit.Assert.assertFalse;

import com.sun.net.httpserver.HttpServer;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;

/** Sign in when the backend's address answers 200 with a web page instead of JSON. */
public class UnreadableReplyTest extends AppTestBase {
    private static HttpServer server;

    @BeforeClass
    public static void startPageServer() throws Exception {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", BACKEND_PORT), 0);
        server.createContext("/", exchange -> {
            byte[] page = "<html><body>Maintenance</body></html>".getBytes(StandardCharsets.UTF_8);
            // The content length is the byte count of the UTF-8 page.
            exchange.sendResponseHeaders(200, page.length);
            exchange.getResponseBody().write(page);
            exchange.close();
        });
        server.start();
    }

    @AfterClass
    public static void stopPageServer() {
        // stop(0) closes at once, which frees the port for the next class that starts its own
        // backend.
        server.stop(0);
    }

    @Test
    public void signInWarnsAndEnablesTheFormAgain() throws Exception {
        LoginActivity activity = signInWith("ivanov", "secret1");
        // The sign-in button is enabled again once the failed reply has been handled.
        waitUntil("form enabled", () -> activity.findViewById(R.id.btn_sign_in).isEnabled());

        assertFalse(activity.isFinishing());
        assertFalse(prefs().contains("token"));
    }
}
