/*
 * Turns the outcome of an enqueued call into listener calls on the main thread and an event
 * report. On the main thread the listener is called directly; otherwise FailureNotifier or
 * SuccessNotifier is posted through a handler created lazily on the HttpRequest. onResponse
 * decodes the body into the body field, which SuccessNotifier reads, and any error there goes down
 * the failure path.
 */
package sdk.core.net.http;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import java.io.IOException;
import java.nio.charset.Charset;

import lib.text.codec.core.Strings2;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.MediaType;
import okhttp3.Response;
import okhttp3.ResponseBody;

public class ResponseCallback implements Callback {
    public final HttpRequest httpRequest;
    /**
     * Set before SuccessNotifier is posted, so the posted runnable reads the decoded text.
     */
    public String body = null;

    public ResponseCallback(HttpRequest httpRequest) {
        this.httpRequest = httpRequest;
    }

    @Override
    public void onFailure(Call call, IOException e) {
        // OkHttp delivers enqueue callbacks on its own dispatcher threads, so the post branch is
        // the usual one.
        if (Looper.getMainLooper().getThread() == Thread.currentThread()) {
            if (httpRequest.request.listener != null) {
                httpRequest.request.listener.onError(-4113, e.getMessage());
                httpRequest.request.listener.onFinish();
            }
        } else {
            if (httpRequest.handler == null) {
                httpRequest.handler = new Handler(Looper.getMainLooper());
            }
            httpRequest.handler.post(new FailureNotifier(this, e));
        }
        if (sdk.core.net.hooks.NetHooks.getEventReporter() != null) {
            Bundle bundle = new Bundle();
            bundle.putString(Strings2.decode(""), httpRequest.request.url);
            bundle.putString(Strings2.decode(""), e.getMessage());
            sdk.core.net.hooks.NetHooks.getEventReporter().report(67244149, bundle);
        }
    }

    @Override
    public void onResponse(Call call, Response response) {
        // A completed exchange resets the timeout counter, so the interceptor may retry again on
        // the next call.
        httpRequest.retries.set(0);
        ResponseBody body = response.body();
        MediaType mediaType = body.contentType();
        Charset charset = HttpRequest.getCharset(httpRequest);
        // A charset named in Content-Type is used; otherwise mediaType.charset returns the
        // default, and any exception keeps the default.
        if (mediaType != null) {
            try {
                charset = mediaType.charset(HttpRequest.getCharset(httpRequest));
            } catch (Exception e) {
            }
        }
        try {
            // bytes() reads the whole body; any read or decode failure goes to onFailure, which
            // reports it, and the success report below is skipped.
            byte[] bytes = body.bytes();
            this.body = new String(bytes, charset.name());
        } catch (Exception e) {
            onFailure(call, new IOException(e.getMessage(), e));
            return;
        }

        if (Looper.getMainLooper().getThread() == Thread.currentThread()) {
            if (httpRequest.request.listener != null) {
                try {
                    // Without a loader the listener gets the raw string, with one it gets load's
                    // result; an ApiException from load becomes onError with its code, and
                    // onFinish follows either way.
                    httpRequest.request.listener.onSuccess(httpRequest.request.loader == null ? this.body : httpRequest.request.loader.load(false, this.body));
                } catch (ApiException e) {
                    httpRequest.request.listener.onError(e.getCode(), e.getMessage());
                }
                httpRequest.request.listener.onFinish();
            }
        } else {
            if (httpRequest.handler == null) {
                httpRequest.handler = new Handler(Looper.getMainLooper());
            }
            httpRequest.handler.post(new SuccessNotifier(this));
        }
        if (sdk.core.net.hooks.NetHooks.getEventReporter() != null) {
            Bundle bundle = new Bundle();
            bundle.putString(Strings2.decode(""), httpRequest.request.url);
            bundle.putString(Strings2.decode(""), Strings2.decode(""));
            sdk.core.net.hooks.NetHooks.getEventReporter().report(67244149, bundle);
        }
    }
}
