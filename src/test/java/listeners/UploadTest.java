/*
 * Sends batched log requests through a MultiTaskHandler that wraps a CctTransportBackend, aimed at
 * a JDK HttpServer on an ephemeral loopback port, and checks both the request written and the
 * HttpResponse returned. The server unzips every request body and records it with the headers,
 * then answers by path. /gzip gets a gzipped JSON body, /moved a 302 with a Location, /missing a
 * 404, and any other path the plain JSON. The tests cover the request format and API key header,
 * both response encodings, redirects and other codes, a body that cannot be encoded, and a refused
 * connection.
 */
package listeners;

import static org.junit.Assert.*;

import com.google.android.datatransport.cct.CctTransportBackend;
import com.google.android.datatransport.cct.CctTransportBackend.HttpRequest;
import com.google.android.datatransport.cct.CctTransportBackend.HttpResponse;
import com.google.android.datatransport.cct.internal.BatchedLogRequest;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Collections;
import java.util.zip.GZIPInputStream;
import java.util.zip.GZIPOutputStream;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** MultiTaskHandler's upload (selector 2) against a server on the loopback address. */
@RunWith(RobolectricTestRunner.class)
public class UploadTest {

    HttpServer server;
    /**
     * Both fields are overwritten by each request, so a test must read them right after the upload
     * it made.
     */
    String requestBody;
    com.sun.net.httpserver.Headers requestHeaders;

    @Before
    public void startServer() throws Exception {
        // Port 0 lets the system pick a free port, which upload reads back through
        // server.getAddress(); a backlog of 0 means the system default.
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/", exchange -> {
            requestHeaders = exchange.getRequestHeaders();
            // The body is unzipped before the path is looked at, so every request, including those
            // answered with 302 or 404, must arrive gzipped.
            requestBody = new String(new GZIPInputStream(exchange.getRequestBody()).readAllBytes(), StandardCharsets.UTF_8);
            // nextRequestWaitMillis is sent as a JSON string, and the client is expected to parse
            // it into the number 1234.
            byte[] body = "{\"nextRequestWaitMillis\": \"1234\"}".getBytes(StandardCharsets.UTF_8);
            switch (exchange.getRequestURI().getPath()) {
                case "/gzip" -> {
                    ByteArrayOutputStream zipped = new ByteArrayOutputStream();
                    try (OutputStream gzip = new GZIPOutputStream(zipped)) {
                        gzip.write(body);
                    }
                    body = zipped.toByteArray();
                    // This header is what tells the client to unzip the response; the default
                    // branch sends the same JSON without it.
                    exchange.getResponseHeaders().add("Content-Encoding", "gzip");
                }
                case "/moved" -> {
                    exchange.getResponseHeaders().add("Location", "http://example.test/new");
                    // A length of -1 means no body is sent, and the early return skips the 200
                    // write below.
                    exchange.sendResponseHeaders(302, -1);
                    exchange.close();
                    return;
                }
                case "/missing" -> {
                    exchange.sendResponseHeaders(404, -1);
                    exchange.close();
                    return;
                }
                default -> {
                }
            }
            // Only /gzip and the default path reach this point; for /gzip, body.length is the
            // zipped size.
            exchange.sendResponseHeaders(200, body.length);
            exchange.getResponseBody().write(body);
            exchange.close();
        });
        server.start();
    }

    @After
    public void stopServer() {
        server.stop(0);
    }

    HttpResponse upload(String path, String apiKey) throws Exception {
        return upload(path, apiKey, "fiam");
    }

    HttpResponse upload(String path, String apiKey, Object source) throws Exception {
        // The URL is built from the loopback address and the port the server was given, so no host
        // name lookup is involved.
        URL url = new URL("http", InetAddress.getLoopbackAddress().getHostAddress(), server.getAddress().getPort(), path);
        // source is typed as Object so that a test can pass a value JSON cannot encode, such as
        // Double.NaN.
        BatchedLogRequest body = new BatchedLogRequest(Collections.singletonList(Collections.singletonMap("source", source)));
        // apply returns Object, so its result is cast to HttpResponse.
        return (HttpResponse) new MultiTaskHandler(new CctTransportBackend(5000)).apply(new HttpRequest(url, body, apiKey));
    }

    @Test
    public void postsGzippedJsonAndReadsTheResponseGzippedOrNot() throws Exception {
        HttpResponse response = upload("/gzip", "key-1");
        assertEquals(200, response.code);
        assertNull(response.redirectUrl);
        assertEquals(1234, response.nextRequestMillis);
        assertEquals("{\"logRequest\":[{\"source\":\"fiam\"}]}", requestBody);
        assertEquals("application/json", requestHeaders.getFirst("Content-Type"));
        assertEquals("gzip", requestHeaders.getFirst("Content-Encoding"));
        assertEquals("key-1", requestHeaders.getFirst("X-Goog-Api-Key"));

        // Any path other than the three named ones gets uncompressed JSON, so the same 1234 proves
        // plain bodies are read. A null key must send no X-Goog-Api-Key header.
        assertEquals(1234, upload("/plain", null).nextRequestMillis);
        assertNull(requestHeaders.getFirst("X-Goog-Api-Key"));
    }

    @Test
    public void redirectsAndOtherCodesAreReturnedAsTheyAre() throws Exception {
        HttpResponse moved = upload("/moved", null);
        assertEquals(302, moved.code);
        // The Location header is expected back as redirectUrl, and the redirect is not followed.
        assertEquals(new URL("http://example.test/new"), moved.redirectUrl);

        HttpResponse missing = upload("/missing", null);
        assertEquals(404, missing.code);
        assertNull(missing.redirectUrl);
        // With no body to read, nextRequestMillis is expected to stay 0.
        assertEquals(0, missing.nextRequestMillis);
    }

    @Test
    public void aRequestThatJsonCannotEncodeIsA400() throws Exception {
        // JSON has no representation for NaN, so encoding the body fails, and the handler is
        // expected to report 400 instead of throwing.
        HttpResponse response = upload("/plain", null, Double.NaN);
        assertEquals(400, response.code);
        assertNull(response.redirectUrl);
        assertEquals(0, response.nextRequestMillis);
    }

    @Test
    public void aRefusedConnectionIsReturnedAs500() throws Exception {
        int closedPort;
        // Binding a socket and then closing it yields a port that was just free and now has no
        // listener, so connecting to it is refused.
        try (ServerSocket socket = new ServerSocket(0, 1, InetAddress.getLoopbackAddress())) {
            closedPort = socket.getLocalPort();
        }
        URL url = new URL("http", InetAddress.getLoopbackAddress().getHostAddress(), closedPort, "/");
        HttpResponse response = (HttpResponse) new MultiTaskHandler(new CctTransportBackend(5000))
                .apply(new HttpRequest(url, new BatchedLogRequest(Collections.emptyList()), null));
        // A failed connection is expected to come back as code 500 rather than as an exception.
        assertEquals(500, response.code);
        assertNull(response.redirectUrl);
    }
}
