/*
 * Starts a local stub server and points the SDK's configured environment at it. The tests check
 * that the session opened at app start carries a 32-character token and that signed requests send
 * it. They also check that a request made with no session gets the server's bad-token code. Each
 * test resets the privacy store so the app starts as a fresh, unconsented install, and startApp
 * polls until a stored session appears.
 */
package app.sdk.base.internal.network;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.app.Application;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.CountDownLatch;

import app.module.common.config.setup.Installer;
import app.sdk.base.internal.model.SessionData;
import app.sdk.base.internal.provider.SessionProvider;
import defPackage.CleanApplication;
import evladex.iueb.iueb.iueb.sjirsrsuebM.PrefsPrivacyStore;
import platform.app.context.AppContextHolder;
import sdk.core.net.http.RecordingListener;
import sdk.stub.SdkStubServer;
import tasks.TaskExecutor;

@RunWith(RobolectricTestRunner.class)
public class SessionClientTest {
    private final Application app = RuntimeEnvironment.getApplication();
    private SdkStubServer server;

    @Before
    public void startServerAndSdk() throws Exception {
        // Port 0 lets the server take any free port; getBaseUrl then carries the port it got.
        server = new SdkStubServer(0);
        server.start();
        AppContextHolder.set(app);
        // commit writes synchronously, so the stub's address is stored before the SDK first reads
        // it.
        app.getSharedPreferences("sdk_config", 0).edit().putString("sdk_environment", server.getBaseUrl()).commit();
    }

    /** A fresh install: the app starts before consent, so its start-up hooks run only once agreed. */
    @BeforeClass
    public static void freshInstall() {
        PrefsPrivacyStore.prefs = null;
    }

    @After
    public void stopServer() {
        server.stop();
        // Clears the store again after each test so the next one also starts unconsented.
        freshInstall();
    }

    /** The app's start past consent, which runs the start-up hooks; then the session they open. */
    private SessionData startApp() throws InterruptedException {
        ((CleanApplication) app).agreePrivacy();
        SessionData session = null;
        // Polls up to 1000 times, 10 ms apart (about 10 seconds), idling the main looper each time
        // so posted start-up work runs. A session still null at the end fails the test.
        for (int i = 0; i < 1000 && session == null; i++) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(10);
            session = SessionProvider.getStoredSession(app);
        }
        assertNotNull(session);
        return session;
    }

    @Test
    public void startOpensASessionAndKeepsItWithItsToken() throws Exception {
        assertEquals(32, startApp().userToken.length());
    }

    @Test
    public void signedRequestCarriesTheSessionToken() throws Exception {
        SessionData session = startApp();

        JSONObject reply = (JSONObject) new SendAuthenticated().await().result;
        assertEquals(7, reply.getInt("opcode"));
        assertEquals(session.userToken, reply.getJSONObject("").getString(""));
    }

    @Test
    public void serverErrorStatusBecomesTheErrorCode() throws Exception {
        // Sets the SDK up without going through consent, so no session is opened.
        Installer.INSTANCE.initialize(app);
        CountDownLatch installed = new CountDownLatch(1);
        // TaskExecutor runs tasks one at a time in order, so this latch counts down only after
        // anything queued ahead of it has finished.
        TaskExecutor.run(installed::countDown);
        installed.await();
        // no session yet: the request goes with no token, and the server refuses it
        assertEquals(Integer.valueOf(SdkStubServer.BAD_TOKEN), new SendAuthenticated().await().errorCode);
    }

    private class SendAuthenticated extends RecordingListener {
        /**
         * Sends from the constructor, so new SendAuthenticated().await() issues one request with
         * opcode 7 and waits for its recorded result.
         */
        SendAuthenticated() {
            SessionClient.sendAuthenticated(app, 7, "packet", "tag", this);
        }
    }
}
