package sdk.core.net.http;

import static org.junit.Assert.assertTrue;

import android.os.Looper;

import org.robolectric.shadows.ShadowLooper;

import sdk.core.net.http.api.Listener;

/** Records what a request's listener hears; await() runs the main looper until the request has finished. */
public class RecordingListener implements Listener {
    public volatile Object result;
    public volatile Integer errorCode;
    public volatile String errorMessage;
    public volatile boolean finished;
    public volatile boolean errorOnMainThread;

    @Override
    public void onStart() {
    }

    @Override
    public void onSuccess(Object result) {
        this.result = result;
    }

    @Override
    public void onError(int code, String message) {
        errorCode = code;
        errorMessage = message;
        errorOnMainThread = Looper.getMainLooper().isCurrentThread();
    }

    @Override
    public void onFinish() {
        finished = true;
    }

    public RecordingListener await() throws InterruptedException {
        for (int i = 0; i < 1000 && !finished; i++) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(10);
        }
        assertTrue("the request finished", finished);
        return this;
    }
}
