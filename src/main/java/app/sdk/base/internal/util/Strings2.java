package app.sdk.base.internal.util;

import android.content.Context;

import java.security.SecureRandom;
import java.util.Map;

import qualerex.qualerex.DeviceParams;

import okhttp3.FormBody;

public final class Strings2 {
    private static final String LETTERS = "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789";
    private static final SecureRandom RANDOM = new SecureRandom();

    private Strings2() {
    }

    public static String randomString(int length) {
        StringBuilder text = new StringBuilder(length);
        for (int i = 0; i < length; i++) {
            text.append(LETTERS.charAt(RANDOM.nextInt(LETTERS.length())));
        }
        return text.toString();
    }

    /** Adds the device parameters that every request carries. */
    public static FormBody.Builder addCommonParams(Context context, FormBody.Builder builder) {
        for (Map.Entry<String, String> param : DeviceParams.Companion.getInstanceLock().getInstance().buildParams(context).entrySet()) {
            builder.add(param.getKey(), param.getValue());
        }
        return builder;
    }
}
