package sdk.core.net.http.api;

import sdk.core.net.http.ApiException;

/** Turns a reply's text into the result handed to the listener. */
public interface Loader<T> {
    /**
     * Throw ApiException for text that cannot be turned into a result.
     */
    T load(boolean fromCache, String body) throws ApiException;
}
