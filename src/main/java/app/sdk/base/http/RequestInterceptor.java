package app.sdk.base.http;

import sdk.core.net.http.ResponseBodyHandler;

/** A converter that may rewrite each request on its way out, and is handed each reply's text. */
public abstract class RequestInterceptor extends ResponseBodyHandler {

    public abstract okhttp3.Request handleRequest(okhttp3.Request request);

    /**
     * The converter's outgoing step; subclasses put their rewriting in handleRequest, not here.
     */
    @Override
    public okhttp3.Request encodeInput(okhttp3.Request request) {
        return handleRequest(request);
    }
}
