package app.sdk.base.internal.network;

import android.content.Context;

import app.sdk.base.internal.util.SdkConfig;
import app.sdk.base.internal.util.Strings2;

import evladex.iueb.iueb.core.TextCodec;

import ssstaiii.ierrs;
import ssstaiii.trpijMthM_2;

public class EndpointRequests {

    public static final String getEndpointUrl(Context context) {
        return SdkConfig.getInstance(context).getServerUrl() +
                TextCodec.decode("");
    }

    public static final String getSecureEndpointUrl(Context context) {
        return SdkConfig.getInstance(context).getServerUrl() +
                TextCodec.decode("");
    }

    public static ierrs sendTagged(Context context, int opcode, String paramsPacket,
                                   boolean encrypted, String shortTag) {
        String requestId = Strings2.randomString(16);
        trpijMthM_2.iueb requestBuilder = new trpijMthM_2.iueb();
        String opcodeString = String.valueOf(opcode);
        requestBuilder.ië(TextCodec.decode(""), opcodeString);
        requestBuilder.ië(TextCodec.decode(""), shortTag);
        requestBuilder.ië(TextCodec.decode(""), requestId);
        requestBuilder.ië(TextCodec.decode(""), paramsPacket);
        if (encrypted) {
            requestBuilder.ië(TextCodec.decode(""), TextCodec.decode(""));
        }
// Save requestId.
        RequestState.getInstance().setRequestId(requestId);
        Strings2.addCommonParams(context, requestBuilder);
        return requestBuilder.ës();
    }

    public static ierrs sendSessionRequest(Context context, String query) {
        String requestId = Strings2.randomString(16);
        trpijMthM_2.iueb requestBuilder = new trpijMthM_2.iueb();
        String opcodeString = String.valueOf(11);
        requestBuilder.ië(TextCodec.decode(""), opcodeString);
        requestBuilder.ië(TextCodec.decode(""), query);
        requestBuilder.ië(TextCodec.decode(""), requestId);
// Save requestId.
        RequestState.getInstance().setRequestId(requestId);
        Strings2.addCommonParams(context, requestBuilder);
        return requestBuilder.ës();
    }

    // Request carrying only the common parameters
    public static ierrs sendPing(Context context) {
        trpijMthM_2.iueb requestBuilder = new trpijMthM_2.iueb();
        return Strings2.addCommonParams(context, requestBuilder).ës();
    }

    public static ierrs sendAuthenticated(Context context, int opcode, String paramsPacket,
                                          String shortTag, String userToken) {
        String requestId = Strings2.randomString(16);
        trpijMthM_2.iueb requestBuilder = new trpijMthM_2.iueb();
        String opcodeString = String.valueOf(opcode);
        requestBuilder.ië(TextCodec.decode(""), opcodeString);
        requestBuilder.ië(TextCodec.decode(""), shortTag);
        requestBuilder.ië(TextCodec.decode(""), requestId);
        requestBuilder.ië(TextCodec.decode(""), paramsPacket);
        requestBuilder.ië(TextCodec.decode(""), userToken);
// Save requestId.
        RequestState.getInstance().setRequestId(requestId);
        Strings2.addCommonParams(context, requestBuilder);
        return requestBuilder.ës();
    }

    public static ierrs sendWithOptions(Context context, int opcode, String paramsPacket,
                                        String shortTag, String options, boolean encrypted) {
        String requestId = Strings2.randomString(16);
        trpijMthM_2.iueb requestBuilder = new trpijMthM_2.iueb();
        String opcodeString = String.valueOf(opcode);
        requestBuilder.ië(TextCodec.decode(""), opcodeString);
        requestBuilder.ië(TextCodec.decode(""), shortTag);
        requestBuilder.ië(TextCodec.decode(""), requestId);
        requestBuilder.ië(TextCodec.decode(""), paramsPacket);
        requestBuilder.ië(TextCodec.decode(""), options);
        if (encrypted) {
            requestBuilder.ië(TextCodec.decode(""), TextCodec.decode(""));
        }
// Save requestId.
        RequestState.getInstance().setRequestId(requestId);
        Strings2.addCommonParams(context, requestBuilder);
        return requestBuilder.ës();
    }

}
