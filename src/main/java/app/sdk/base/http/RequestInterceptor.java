package app.sdk.base.http;

import sdk.core.net.http.ResponseBodyHandler;

import ssstaiii.tism;

/** A converter that may rewrite each request on its way out, and is handed each reply's text. */
public abstract class RequestInterceptor extends ResponseBodyHandler {

    public abstract tism handleRequest(tism request);

    @Override
    public okhttp3.Request encodeInput(okhttp3.Request request) {
        tism handled = handleRequest(new tism(request));
        return handled == null ? null : handled.request;
    }
}
