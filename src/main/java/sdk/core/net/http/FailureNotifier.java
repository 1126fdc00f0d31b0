/*
 * Runnable posted to the main thread that tells a listener a call failed, with error -4113 and the
 * exception's message, then onFinish.
 */
package sdk.core.net.http;

import java.io.IOException;

public class FailureNotifier implements Runnable {

    public final ResponseCallback callback;
    public final IOException exception;

    public FailureNotifier(ResponseCallback callback, IOException exception) {
        this.callback = callback;
        this.exception = exception;
    }


    @Override
    public void run() {
        // The listener is looked up when this runs, not when it was posted; with none set the
        // failure is dropped.
        if (callback.httpRequest.request.listener != null) {
            callback.httpRequest.request.listener.onError(-4113, exception.getMessage());
            callback.httpRequest.request.listener.onFinish();
        }
    }
}
