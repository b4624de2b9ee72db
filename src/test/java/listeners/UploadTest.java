package listeners;

import static org.junit.Assert.*;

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

import l3.c_2;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** MultiTaskHandler's upload (selector 2) against a server on the loopback address. */
@RunWith(RobolectricTestRunner.class)
public class UploadTest {

    HttpServer server;
    String requestBody;
    com.sun.net.httpserver.Headers requestHeaders;

    @Before
    public void startServer() throws Exception {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/", exchange -> {
            requestHeaders = exchange.getRequestHeaders();
            requestBody = new String(new GZIPInputStream(exchange.getRequestBody()).readAllBytes(), StandardCharsets.UTF_8);
            byte[] body = "{\"nextRequestWaitMillis\": \"1234\"}".getBytes(StandardCharsets.UTF_8);
            switch (exchange.getRequestURI().getPath()) {
                case "/gzip" -> {
                    ByteArrayOutputStream zipped = new ByteArrayOutputStream();
                    try (OutputStream gzip = new GZIPOutputStream(zipped)) {
                        gzip.write(body);
                    }
                    body = zipped.toByteArray();
                    exchange.getResponseHeaders().add("Content-Encoding", "gzip");
                }
                case "/moved" -> {
                    exchange.getResponseHeaders().add("Location", "http://example.test/new");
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

    c_2.b_2 upload(String path, String apiKey) throws Exception {
        return upload(path, apiKey, "fiam");
    }

    c_2.b_2 upload(String path, String apiKey, Object source) throws Exception {
        URL url = new URL("http", InetAddress.getLoopbackAddress().getHostAddress(), server.getAddress().getPort(), path);
        m3.o_2 body = new m3.o_2(Collections.singletonList(Collections.singletonMap("source", source)));
        return (c_2.b_2) new MultiTaskHandler(new c_2(5000)).apply(new c_2.a_2(url, body, apiKey));
    }

    @Test
    public void postsGzippedJsonAndReadsTheResponseGzippedOrNot() throws Exception {
        c_2.b_2 response = upload("/gzip", "key-1");
        assertEquals(200, response.a);
        assertNull(response.b);
        assertEquals(1234, response.c);
        assertEquals("{\"logRequest\":[{\"source\":\"fiam\"}]}", requestBody);
        assertEquals("application/json", requestHeaders.getFirst("Content-Type"));
        assertEquals("gzip", requestHeaders.getFirst("Content-Encoding"));
        assertEquals("key-1", requestHeaders.getFirst("X-Goog-Api-Key"));

        assertEquals(1234, upload("/plain", null).c);
        assertNull(requestHeaders.getFirst("X-Goog-Api-Key"));
    }

    @Test
    public void redirectsAndOtherCodesAreReturnedAsTheyAre() throws Exception {
        c_2.b_2 moved = upload("/moved", null);
        assertEquals(302, moved.a);
        assertEquals(new URL("http://example.test/new"), moved.b);

        c_2.b_2 missing = upload("/missing", null);
        assertEquals(404, missing.a);
        assertNull(missing.b);
        assertEquals(0, missing.c);
    }

    @Test
    public void aRequestThatJsonCannotEncodeIsA400() throws Exception {
        c_2.b_2 response = upload("/plain", null, Double.NaN);
        assertEquals(400, response.a);
        assertNull(response.b);
        assertEquals(0, response.c);
    }

    @Test
    public void aRefusedConnectionIsReturnedAs500() throws Exception {
        int closedPort;
        try (ServerSocket socket = new ServerSocket(0, 1, InetAddress.getLoopbackAddress())) {
            closedPort = socket.getLocalPort();
        }
        URL url = new URL("http", InetAddress.getLoopbackAddress().getHostAddress(), closedPort, "/");
        c_2.b_2 response = (c_2.b_2) new MultiTaskHandler(new c_2(5000))
                .apply(new c_2.a_2(url, new m3.o_2(Collections.emptyList()), null));
        assertEquals(500, response.a);
        assertNull(response.b);
    }
}
