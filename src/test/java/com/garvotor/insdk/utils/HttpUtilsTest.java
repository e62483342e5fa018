/*
 * Robolectric tests run HttpUtils.get and post against a local HttpServer on a free loopback port.
 * The server records each request's method, raw path, headers and body. It answers the path /moved
 * with a 302 that points elsewhere, and every other path with an empty 200. A new server starts
 * before each test and stops after it, and JUnit makes a new test instance each time, so ports and
 * records never carry over.
 */
package com.garvotor.insdk.utils;

import static org.junit.Assert.assertEquals;

import android.content.Context;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import org.apache.http.HttpResponse;
import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.InetSocketAddress;
import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class HttpUtilsTest {

    private HttpServer server;
    /**
     * Set only after start, because the port is known only then; the handler reads it at request
     * time to build the redirect Location.
     */
    private String base;
    /** Each request seen: method, raw path, User-Agent, Charset, Content-Type and body. */
    private final List<String[]> requests = new ArrayList<String[]>();

    @Before
    public void startServer() throws IOException {
        // Port 0 lets the system pick a free port, and a backlog of 0 uses the system default.
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", new HttpHandler() {
            @Override
            public void handle(HttpExchange exchange) throws IOException {
                ByteArrayOutputStream body = new ByteArrayOutputStream();
                InputStream in = exchange.getRequestBody();
                byte[] buffer = new byte[1024];
                // The body is read until read returns -1, so the whole form is captured before the
                // server replies.
                for (int n; (n = in.read(buffer)) != -1; ) {
                    body.write(buffer, 0, n);
                }
                // The raw path keeps percent-encoding, so the test sees the %20 HttpUtils sent
                // instead of a decoded space.
                String path = exchange.getRequestURI().getRawPath();
                // The handler runs on the server's own thread while the test reads the list on its
                // thread, hence the lock.
                synchronized (requests) {
                    requests.add(new String[] {exchange.getRequestMethod(), path,
                            exchange.getRequestHeaders().getFirst("User-Agent"),
                            exchange.getRequestHeaders().getFirst("Charset"),
                            exchange.getRequestHeaders().getFirst("Content-Type"), body.toString("UTF-8")});
                }
                if (path.equals("/moved")) {
                    exchange.getResponseHeaders().add("Location", base + "/elsewhere");
                    // A length of -1 sends the response with no body; only the status and Location
                    // header matter here.
                    exchange.sendResponseHeaders(302, -1);
                } else {
                    exchange.sendResponseHeaders(200, -1);
                }
                exchange.close();
            }
        });
        server.start();
        base = "http://127.0.0.1:" + server.getAddress().getPort();
    }

    @After
    public void stopServer() {
        server.stop(0);
    }

    @Test
    public void getSendsTheHeadersEncodesSpacesAndLeavesRedirects() throws IOException {
        Context context = RuntimeEnvironment.getApplication();

        // The URL holds a raw space, and the server sees it as %20, so HttpUtils encodes it before
        // sending.
        HttpResponse ok = HttpUtils.get(context, base + "/user info");
        HttpResponse moved = HttpUtils.get(context, base + "/moved");

        assertEquals(200, ok.getStatusLine().getStatusCode());
        assertEquals(302, moved.getStatusLine().getStatusCode());
        // Only two requests arrive, so the 302 came back as it was and the client never fetched
        // /elsewhere.
        assertEquals(2, requests.size());
        String[] first = requests.get(0);
        assertEquals("GET", first[0]);
        assertEquals("/user%20info", first[1]);
        // Index 2 is User-Agent and index 3 is the Charset header, in the order the handler stores
        // them.
        assertEquals("Qhopensdk-HttpUtils", first[2]);
        assertEquals("UTF-8", first[3]);
        assertEquals("/moved", requests.get(1)[1]);
    }

    @Test
    public void postSendsTheFormBody() throws IOException {
        ArrayList<NameValuePair> data = new ArrayList<NameValuePair>();
        data.add(new BasicNameValuePair("name", "player one"));
        data.add(new BasicNameValuePair("amount", "6"));

        HttpResponse response = HttpUtils.post(RuntimeEnvironment.getApplication(), base + "/pay", data);

        assertEquals(200, response.getStatusLine().getStatusCode());
        String[] request = requests.get(0);
        assertEquals("POST", request[0]);
        assertEquals("Qhopensdk-HttpUtils", request[2]);
        assertEquals("application/x-www-form-urlencoded", request[4]);
        // Form encoding turns the space into '+' and joins the pairs with & in the order they were
        // added.
        assertEquals("name=player+one&amount=6", request[5]);
    }
}
