package sdk.network.core.http.request;

import sdk.core.net.http.api.Listener;
import sdk.core.net.http.api.Loader;

/** Sets up a request: its address, method code (17 POST, 34 GET), body, loader, converters and listener. */
public interface RequestBuilder<T> {
    /**
     * The setters return the raw type, so a chain of calls loses T, and build ends the chain with
     * a Task.
     */
    RequestBuilder setCode(int mode);

    RequestBuilder setDataUnchecked(Object data);

    RequestBuilder url(String url);

    RequestBuilder setLoader(Loader loader);

    RequestBuilder setConverter(Converter converter);

    RequestBuilder setListener(Listener listener);

    Task build();
}
