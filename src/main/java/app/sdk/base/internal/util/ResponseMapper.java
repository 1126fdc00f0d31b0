package app.sdk.base.internal.util;

import android.content.Context;

import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.util.HashMap;
import java.util.Map;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

import okhttp3.Headers;

import scanengine.common.Utils;

public final class ResponseMapper {
    private ResponseMapper() {
    }

    /** A reply's headers as params, or null when it has none. */
    public static Map<String, String> readParams(Headers headers) {
        if (headers == null || headers.size() == 0) {
            return null;
        }
        Map<String, String> params = new HashMap<>();
        for (int i = 0; i < headers.size(); i++) {
            // A header that repeats in the reply keeps only its last value.
            params.put(headers.name(i), headers.value(i));
        }
        return params;
    }

    /** The headers' params with the user token the reply brought. */
    public static Map<String, String> readTokenParams(Headers headers, String userToken) {
        Map<String, String> params = readParams(headers);
        if (params == null) {
            params = new HashMap<>();
        }
        // Put after the headers, so it overrides a header that is also named userToken.
        params.put("userToken", userToken);
        return params;
    }

    /** The session's tag, then an HMAC-SHA256 keyed with its hash key over its params key and (when asked) the body. */
    public static String buildParamsPacket(Context context, String paramsKey, String hashKey, String tagKey,
                                           String body, boolean signBody) throws GeneralSecurityException {
        Mac mac = Mac.getInstance("HmacSHA256");
        // hashKey and paramsKey must be non-null; an empty hashKey makes SecretKeySpec throw
        // IllegalArgumentException.
        mac.init(new SecretKeySpec(hashKey.getBytes(StandardCharsets.UTF_8), "HmacSHA256"));
        mac.update(paramsKey.getBytes(StandardCharsets.UTF_8));
        if (signBody && body != null) {
            mac.update(body.getBytes(StandardCharsets.UTF_8));
        }
        // For tag "t1" the result is "t1:" followed by the 32-byte MAC in hex; a null tag gives
        // "null:".
        return tagKey + ":" + Utils.encodeHex(mac.doFinal());
    }
}
