package sdk.core.net.http.api;

/** Hears how a request goes, on the main thread. */
public interface Listener {
    void onStart();

    /**
     * The result is untyped: it is whatever the request's Loader produced, and the receiver casts
     * it.
     */
    void onSuccess(Object result);

    void onError(int code, String message);

    void onFinish();
}
