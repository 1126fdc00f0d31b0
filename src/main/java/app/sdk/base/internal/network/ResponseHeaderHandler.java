/*
 * Response converter that copies parameters read from the response headers into the shared
 * RequestState.
 */
package app.sdk.base.internal.network;

import android.content.Context;

import sdk.network.core.http.request.Converter;
import app.sdk.base.internal.util.ResponseMapper;

import java.util.Map;

import okhttp3.Request;
import okhttp3.Response;

public class ResponseHeaderHandler implements Converter<Request, Response> {

    public ResponseHeaderHandler(Context context) {
        context.getApplicationContext();
    }

    @Override
    public Request encodeInput(Request request) {
        return null;
    }

    @Override
    public Response decodeOutput(Response response) {
        Map<String, String> paramsMap = ResponseMapper.readParams(response.headers());
        // A null map leaves any earlier params in place rather than clearing them.
        if (paramsMap != null) {
            RequestState.getInstance().setParams(paramsMap);
        }
        return null;
    }

}
