/*
 * Builds the server URLs and the form-encoded request bodies the SDK sends. Each body builder adds
 * its own fields first, then a fresh 16-character request id, and finally the common parameters
 * through RequestParams. The id is also stored in the shared RequestState singleton, where
 * SessionFetcher later reads it. A body built later overwrites the id of an earlier one, so the
 * stored id always belongs to the most recent body that made one.
 */
package app.sdk.base.internal.network;

import android.content.Context;

import app.sdk.base.internal.util.SdkConfig;
import app.sdk.base.internal.util.RequestParams;

import evladex.iueb.iueb.core.TextCodec;

import okhttp3.RequestBody;
import okhttp3.FormBody;

public class EndpointRequests {

    /**
     * Appends a decoded path to the server base URL held by the SdkConfig singleton; the code
     * itself adds no separator between them.
     */
    public static final String getEndpointUrl(Context context) {
        return SdkConfig.getInstance(context).getServerUrl() +
                TextCodec.decode("");
    }

    /**
     * Built the same way as getEndpointUrl, but with its own decoded suffix.
     */
    public static final String getSecureEndpointUrl(Context context) {
        return SdkConfig.getInstance(context).getServerUrl() +
                TextCodec.decode("");
    }

    public static RequestBody buildTaggedBody(Context context, int opcode, String paramsPacket,
                                        boolean encrypted, String shortTag) {
        // Sixteen random characters identify this request; the same value goes into the form and
        // into RequestState.
        String requestId = RequestParams.randomString(16);
        FormBody.Builder requestBuilder = new FormBody.Builder();
        String opcodeString = String.valueOf(opcode);
        requestBuilder.add(TextCodec.decode(""), opcodeString);
        requestBuilder.add(TextCodec.decode(""), shortTag);
        requestBuilder.add(TextCodec.decode(""), requestId);
        requestBuilder.add(TextCodec.decode(""), paramsPacket);
        // The encrypted flag only adds one extra fixed field; paramsPacket is sent as given either
        // way.
        if (encrypted) {
            requestBuilder.add(TextCodec.decode(""), TextCodec.decode(""));
        }
// Save requestId.
        RequestState.getInstance().setRequestId(requestId);
        // Common parameters are appended after the request-specific fields, so they come last in
        // the form order.
        RequestParams.addCommonParams(context, requestBuilder);
        return requestBuilder.build();
    }

    public static RequestBody buildSessionBody(Context context, String query) {
        String requestId = RequestParams.randomString(16);
        FormBody.Builder requestBuilder = new FormBody.Builder();
        // Session requests always use opcode 11 rather than one from the caller, and carry only
        // the query and the request id before the common parameters.
        String opcodeString = String.valueOf(11);
        requestBuilder.add(TextCodec.decode(""), opcodeString);
        requestBuilder.add(TextCodec.decode(""), query);
        requestBuilder.add(TextCodec.decode(""), requestId);
// Save requestId.
        RequestState.getInstance().setRequestId(requestId);
        RequestParams.addCommonParams(context, requestBuilder);
        return requestBuilder.build();
    }

    // Request carrying only the common parameters
    public static RequestBody buildCommonBody(Context context) {
        FormBody.Builder requestBuilder = new FormBody.Builder();
        // No request id is generated here, so RequestState keeps the id of the last body that made
        // one.
        return RequestParams.addCommonParams(context, requestBuilder).build();
    }

    /**
     * Same fields as buildTaggedBody without the encrypted marker, plus a fifth field carrying the
     * caller's user token after the packet.
     */
    public static RequestBody buildAuthenticatedBody(Context context, int opcode, String paramsPacket,
                                               String shortTag, String userToken) {
        String requestId = RequestParams.randomString(16);
        FormBody.Builder requestBuilder = new FormBody.Builder();
        String opcodeString = String.valueOf(opcode);
        requestBuilder.add(TextCodec.decode(""), opcodeString);
        requestBuilder.add(TextCodec.decode(""), shortTag);
        requestBuilder.add(TextCodec.decode(""), requestId);
        requestBuilder.add(TextCodec.decode(""), paramsPacket);
        requestBuilder.add(TextCodec.decode(""), userToken);
// Save requestId.
        RequestState.getInstance().setRequestId(requestId);
        RequestParams.addCommonParams(context, requestBuilder);
        return requestBuilder.build();
    }

    public static RequestBody buildBodyWithOptions(Context context, int opcode, String paramsPacket,
                                             String shortTag, String options, boolean encrypted) {
        String requestId = RequestParams.randomString(16);
        FormBody.Builder requestBuilder = new FormBody.Builder();
        String opcodeString = String.valueOf(opcode);
        requestBuilder.add(TextCodec.decode(""), opcodeString);
        requestBuilder.add(TextCodec.decode(""), shortTag);
        requestBuilder.add(TextCodec.decode(""), requestId);
        requestBuilder.add(TextCodec.decode(""), paramsPacket);
        // The options string follows the packet, and the optional encrypted marker comes after it,
        // as in buildTaggedBody.
        requestBuilder.add(TextCodec.decode(""), options);
        if (encrypted) {
            requestBuilder.add(TextCodec.decode(""), TextCodec.decode(""));
        }
// Save requestId.
        RequestState.getInstance().setRequestId(requestId);
        RequestParams.addCommonParams(context, requestBuilder);
        return requestBuilder.build();
    }

}
