/*
 * Response converter that reads the user token from the JSON reply body and token-related params
 * from the headers, and stores both in RequestState for the session parser. The earlier values are
 * cleared first, and IO or JSON failures are caught without rethrowing, so a failed read leaves
 * both cleared.
 */
package app.sdk.base.internal.network;

import android.content.Context;
import android.text.TextUtils;

import sdk.network.core.http.request.Converter;
import app.sdk.base.internal.util.ResponseMapper;
import app.sdk.base.internal.util.SessionUtils;

import java.io.IOException;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

import evladex.iueb.iueb.core.TextCodec;

import okio.Buffer;
import okio.BufferedSource;

import okhttp3.Request;
import okhttp3.Response;

public class TokenResponseConverter
        implements Converter<Request, Response> {

    public Context appContext;

    public TokenResponseConverter(Context context) {
        this.appContext = context.getApplicationContext();
    }

    @Override
    public Request encodeInput(Request request) {
        return null;
    }

    @Override
    public Response decodeOutput(Response response) {
        BufferedSource source = response.body().source();
        Buffer buffer = null;
        // A reply without a readable token leaves none, not the previous request's token and params
        RequestState.getInstance().setUserToken(null);
        RequestState.getInstance().setParams(null);
        try {
            // Requesting Long.MAX_VALUE bytes makes the source buffer the whole remaining body
            // before it is parsed.
            source.request(Long.MAX_VALUE);
            buffer = source.getBuffer();

            // Read a copy so the response body stays readable
            JSONObject json = new JSONObject(buffer.clone().readString(
                    response.body().contentType().charset()));

            // getJSONObject throws JSONException when this object is missing, which ends parsing
            // with the token and params still null.
            JSONObject tokenObject = json.getJSONObject(TextCodec.decode(""));
            String userToken = tokenObject.optString(TextCodec.decode(""));
            // optString returns an empty string for a missing field, so both a missing and an
            // empty token fall back to SessionUtils' default token.
            if (TextUtils.isEmpty(userToken)) {

                userToken = SessionUtils.getDefaultUserToken(appContext);
                RequestState.getInstance().setUserToken(userToken);
            } else {
                RequestState.getInstance().setUserToken(userToken);
            }
            // Header params are read using the chosen token, even when it is the default one.
            Map<String, String> params = ResponseMapper.readTokenParams(response.headers(),
                    userToken);
            if (params != null) {
                RequestState.getInstance().setParams(params);
            }
        } catch (IOException e) {
        } catch (JSONException e) {
        } finally {
            // buffer is still null if reading failed before getBuffer was reached.
            if (buffer != null) {
                buffer.close();
            }
        }
        return null;
    }

}
