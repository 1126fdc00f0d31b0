package app.sdk.base.internal.util;

import android.content.Context;
import android.text.TextUtils;

import app.sdk.base.internal.model.SessionData;
import app.sdk.base.internal.provider.SessionProvider;

public final class SessionUtils {
    private SessionUtils() {
    }

    /** A session is usable when it has all three keys. */
    public static boolean isValid(SessionData session) {
        // userToken and requestId are not required; getDefaultUserToken covers a missing token.
        return session != null && !TextUtils.isEmpty(session.hashKey)
                && !TextUtils.isEmpty(session.paramsKey) && !TextUtils.isEmpty(session.tagKey);
    }

    public static String getHashKey(SessionData session) {
        return session == null ? null : session.hashKey;
    }

    public static String getParamsKey(SessionData session) {
        return session == null ? null : session.paramsKey;
    }

    public static String getTagKey(SessionData session) {
        return session == null ? null : session.tagKey;
    }

    /** The token of the last session this device was given, or "" before the first. */
    public static String getDefaultUserToken(Context context) {
        String token = SessionProvider.LAST_SESSION.get(context).userToken;
        // Never null, so request bodies always get a string token.
        return token == null ? "" : token;
    }
}
