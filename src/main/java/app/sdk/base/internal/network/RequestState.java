/*
 * Holds the per-request state that request builders, response converters and the session parser
 * share through one process-wide instance. The request id, user token and retry flag live in one
 * Bundle under decoded keys, while the response params map is kept in a plain field. Holder
 * creates the single instance when its class is first loaded.
 */
package app.sdk.base.internal.network;

import android.os.Bundle;

import java.util.Map;

import evladex.iueb.iueb.core.TextCodec;

public class RequestState {

    public Bundle bundle;
    public Map<String, String> params;

    public RequestState() {
        bundle = new Bundle();
    }

    public static RequestState getInstance() {
        return Holder.getInstance();
    }

    public void setUserToken(String userToken) {
        bundle.putString(TextCodec.decode(""), userToken);
    }

    public String getUserToken() {
        // Null until setUserToken stores a value, and null again after it stores null.
        return bundle.getString(TextCodec.decode(""));
    }

    public void setRetryEnabled(boolean retryEnabled) {
        bundle.putBoolean(TextCodec.decode(""), retryEnabled);
    }

    public boolean isRetryEnabled() {
        // Returns false when the flag was never set, because Bundle.getBoolean defaults to false.
        return bundle.getBoolean(TextCodec.decode(""));
    }

    public Map<String, String> getParams() {
        return params;
    }

    public void setParams(Map<String, String> params) {
        this.params = params;
    }

    public void setRequestId(String requestId) {
        bundle.putString(TextCodec.decode(""), requestId);
    }

    public String getRequestId() {
        return bundle.getString(TextCodec.decode(""));
    }

    public static class Holder {

        public static RequestState INSTANCE = new RequestState();

        public static RequestState getInstance() {
            return INSTANCE;
        }

    }

}
