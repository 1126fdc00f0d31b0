package app.sdk.base.internal.util;

import android.content.Context;

import java.security.SecureRandom;
import java.util.Map;

import qualerex.qualerex.DeviceParams;

import okhttp3.FormBody;

/** What the SDK's request bodies are made of besides their fields: a random request id and the device parameters. */
public final class RequestParams {
    private static final String LETTERS = "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789";
    private static final SecureRandom RANDOM = new SecureRandom();

    private RequestParams() {
    }

    /**
     * Each character is drawn uniformly from the 62 letters and digits. randomString(4) might give
     * "aZ3k"; length 0 gives "".
     */
    public static String randomString(int length) {
        StringBuilder text = new StringBuilder(length);
        for (int i = 0; i < length; i++) {
            text.append(LETTERS.charAt(RANDOM.nextInt(LETTERS.length())));
        }
        return text.toString();
    }

    /** Adds the device parameters that every request carries. */
    public static FormBody.Builder addCommonParams(Context context, FormBody.Builder builder) {
        // add appends; a name already on the builder is sent twice, not replaced.
        for (Map.Entry<String, String> param : DeviceParams.Companion.getInstanceHolder().getInstance().buildParams(context).entrySet()) {
            builder.add(param.getKey(), param.getValue());
        }
        return builder;
    }
}
