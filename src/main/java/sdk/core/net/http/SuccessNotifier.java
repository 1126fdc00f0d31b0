/*
 * Runnable posted to the main thread that does what onResponse does there: loader result or raw
 * body to onSuccess, an ApiException to onError, then onFinish, all on the listener current when
 * it runs.
 */
package sdk.core.net.http;

public class SuccessNotifier implements Runnable {
    public final ResponseCallback callback;

    public SuccessNotifier(ResponseCallback callback) {
        this.callback = callback;
    }

    @Override
    public void run() {
        if (callback.httpRequest.request.listener != null) {
            try {
                BaseRequest request = callback.httpRequest.request;
                callback.httpRequest.request.listener.onSuccess(request.loader == null ? callback.body : request.loader.load(false, callback.body));
            } catch (ApiException e) {
                callback.httpRequest.request.listener.onError(e.getCode(), e.getMessage());
            }
            callback.httpRequest.request.listener.onFinish();
        }
    }
}
