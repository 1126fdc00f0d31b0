/*
 * Loader base that checks a JSON reply's status fields before passing the raw body to a subclass's
 * parseBody. Codes other than the accepted ones raise ApiException, after an optional global error
 * handler sees them.
 */
package sdk.core.net.http;

import android.content.Context;

import org.json.JSONException;
import org.json.JSONObject;

import lib.text.codec.core.Strings2;

import sdk.core.net.http.api.Loader;

public abstract class JsonResponseParser<T> implements Loader<T> {
    public Context context;
    public JSONObject json;
    public int errorCode;
    public String errorMessage;

    public JsonResponseParser(Context context) {
        this.context = context.getApplicationContext();
    }

    @Override
    public T load(boolean fromCache, String body) throws ApiException {
        // A null or empty body fails with -4115 without any parsing.
        if (body != null && !body.isEmpty()) {
            try {
                json = new JSONObject(body);
                // A missing code field yields -4112, which is handled like 0; parseBody then gets
                // the raw string, with json, errorCode and errorMessage left set for it.
                errorCode = json.optInt(Strings2.decode(""), -4112);
                errorMessage = json.optString(Strings2.decode(""));
                switch (errorCode) {
                    case -4112: {
                        break;
                    }
                    case 0: {
                        break;
                    }
                    default: {
                        if (sdk.core.net.hooks.NetHooks.getErrorHandler() != null) {
                            sdk.core.net.hooks.NetHooks.getErrorHandler().handleError(context, errorCode, errorMessage);
                        }
                        // This ApiException is not a JSONException, so it escapes the catch below
                        // unchanged.
                        throw new ApiException(errorCode, errorMessage);
                    }
                }
            } catch (JSONException jsonException) {
                throw new ApiException(-4115, "");
            }
            return parseBody(body);
        } else {
            throw new ApiException(-4115, Strings2.decode(""));
        }
    }

    public abstract T parseBody(String body) throws ApiException;
}
