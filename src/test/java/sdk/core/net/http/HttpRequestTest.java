/*
 * Sends requests through HttpRequest to a local stub server and checks what its listener is told.
 * A helper builds each request with a URL, a mode code, a body and a RecordingListener, executes
 * it and waits for the listener. The tests cover a form POST and a GET whose requestId is echoed
 * in the reply. They also cover the -4114 code when no network is active, and the -4113 code when
 * nothing answers or the reply cannot be read or converted. Such failures must reach the listener
 * on the main thread, and the request must not be sent again.
 */
package sdk.core.net.http;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.net.ConnectivityManager;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.util.concurrent.atomic.AtomicInteger;

import okhttp3.FormBody;
import okhttp3.Response;
import sdk.network.core.http.request.Converter;
import sdk.stub.SdkStubServer;

@RunWith(RobolectricTestRunner.class)
public class HttpRequestTest {
    private final Application app = RuntimeEnvironment.getApplication();
    private SdkStubServer server;

    @Before
    public void startServer() throws Exception {
        // Port 0 lets the system choose a free port, and getBaseUrl then gives the address
        // actually bound.
        server = new SdkStubServer(0);
        server.start();
    }

    @After
    public void stopServer() {
        server.stop();
    }

    /**
     * setDataUnchecked takes the body as a plain Object, so the same helper serves a FormBody for
     * POST and null for GET.
     */
    private RecordingListener send(String url, int mode, Object body) throws InterruptedException {
        RecordingListener listener = new RecordingListener();
        new HttpRequest(app).newBuilder().url(url).setCode(mode).setDataUnchecked(body).setListener(listener).build().execute();
        return listener.await();
    }

    @Test
    public void postSendsTheFormAndHandsOnTheReplyText() throws Exception {
        FormBody form = new FormBody.Builder().add("", "11").add("", "").add("", "post-1").add("clientId", "device-1").build();
        // Mode code 17 sends the form as a POST, and the reply must carry the requestId post-1
        // along with a tagKey field.
        String reply = (String) send(server.getBaseUrl(), 17, form).result;
        assertTrue(reply, reply.contains("\"requestId\":\"post-1\"") && reply.contains("\"tagKey\""));
    }

    @Test
    public void getSendsTheQuery() throws Exception {
        // Mode 34 sends a GET, carrying the same fields in the query string instead of a body.
        String reply = (String) send(server.getBaseUrl() + "?=11&=&=get-1&clientId=device-1", 34, null).result;
        assertTrue(reply, reply.contains("\"requestId\":\"get-1\""));
    }

    @Test
    public void offlineGivesMinus4114WithoutSending() throws Exception {
        // With no active network the request is refused before sending, so the listener gets -4114
        // and no result.
        shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        RecordingListener listener = send(server.getBaseUrl(), 17, new FormBody.Builder().build());
        assertEquals(Integer.valueOf(-4114), listener.errorCode);
        assertNull(listener.result);
    }

    @Test
    public void noServerGivesMinus4113() throws Exception {
        // The URL is taken before the server stops, so the request targets a port where nothing
        // listens and fails with -4113.
        String url = server.getBaseUrl();
        server.stop();
        assertEquals(Integer.valueOf(-4113), send(url, 34, null).errorCode);
    }

    @Test
    public void aReplyThatCannotBeReadFailsOnceOnTheMainThread() throws Exception {
        // The handler raises this counter on the server's thread, showing how many requests
        // actually reached the server.
        AtomicInteger requests = new AtomicInteger();
        HttpServer plain = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        plain.createContext("/", exchange -> {
            requests.incrementAndGet();
            byte[] reply = "no charset named".getBytes();
            exchange.getResponseHeaders().set("Content-Type", "text/plain");
            exchange.sendResponseHeaders(200, reply.length);
            exchange.getResponseBody().write(reply);
            exchange.close();
        });
        plain.start();
        try {
            String url = "http://127.0.0.1:" + plain.getAddress().getPort() + "/";
            // the default charset's name is hidden, so a reply that names none can't be read
            RecordingListener unread = send(url, 34, null);
            assertEquals(Integer.valueOf(-4113), unread.errorCode);
            assertTrue("told on the main thread", unread.errorOnMainThread);

            RecordingListener failed = new RecordingListener();
            // The converter's decodeOutput throws, so the reply is refused after it arrives and
            // the listener gets -4113 with the exception's message.
            new HttpRequest(app).newBuilder().url(url).setCode(34).setConverter(new Converter<okhttp3.Request, Response>() {
                @Override
                public okhttp3.Request encodeInput(okhttp3.Request request) {
                    return null;
                }

                @Override
                public Response decodeOutput(Response reply) throws IOException {
                    throw new IOException("reply refused");
                }
            }).setListener(failed).build().execute();
            failed.await();
            assertEquals(Integer.valueOf(-4113), failed.errorCode);
            assertEquals("reply refused", failed.errorMessage);
            assertNull(failed.result);
            // One request for the unreadable reply and one for the refused reply make two, so
            // neither failure was retried.
            assertEquals("each request is sent once", 2, requests.get());
        } finally {
            plain.stop(0);
        }
    }
}
