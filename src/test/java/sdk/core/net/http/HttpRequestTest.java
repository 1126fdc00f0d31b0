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

import okhttp3.FormBody;
import sdk.stub.SdkStubServer;

@RunWith(RobolectricTestRunner.class)
public class HttpRequestTest {
    private final Application app = RuntimeEnvironment.getApplication();
    private SdkStubServer server;

    @Before
    public void startServer() throws Exception {
        server = new SdkStubServer(0);
        server.start();
    }

    @After
    public void stopServer() {
        server.stop();
    }

    private RecordingListener send(String url, int mode, Object body) throws InterruptedException {
        RecordingListener listener = new RecordingListener();
        new HttpRequest(app).newBuilder().url(url).setCode(mode).setDataUnchecked(body).setListener(listener).build().execute();
        return listener.await();
    }

    @Test
    public void postSendsTheFormAndHandsOnTheReplyText() throws Exception {
        FormBody form = new FormBody.Builder().add("", "11").add("", "").add("", "post-1").add("clientId", "device-1").build();
        String reply = (String) send(server.getBaseUrl(), 17, form).result;
        assertTrue(reply, reply.contains("\"requestId\":\"post-1\"") && reply.contains("\"tagKey\""));
    }

    @Test
    public void getSendsTheQuery() throws Exception {
        String reply = (String) send(server.getBaseUrl() + "?=11&=&=get-1&clientId=device-1", 34, null).result;
        assertTrue(reply, reply.contains("\"requestId\":\"get-1\""));
    }

    @Test
    public void offlineGivesMinus4114WithoutSending() throws Exception {
        shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        RecordingListener listener = send(server.getBaseUrl(), 17, new FormBody.Builder().build());
        assertEquals(Integer.valueOf(-4114), listener.errorCode);
        assertNull(listener.result);
    }

    @Test
    public void noServerGivesMinus4113() throws Exception {
        String url = server.getBaseUrl();
        server.stop();
        assertEquals(Integer.valueOf(-4113), send(url, 34, null).errorCode);
    }
}
