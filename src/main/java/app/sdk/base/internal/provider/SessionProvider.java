package app.sdk.base.internal.provider;

import android.content.Context;

import java.util.Map;

import app.sdk.base.internal.model.SessionData;
import app.sdk.base.internal.util.SdkConfig;
import app.sdk.base.internal.util.SessionUtils;

import sdk.login.PlainValue;
import sdk.login.ScopedValue;

/** Reads sessions from the server's replies and keeps them: one per server, and the last one. */
public final class SessionProvider {
    /**
     * One value shared by all servers. Its default is an empty session, so its userToken is null
     * until the first save.
     */
    public static final PlainValue<SessionData> LAST_SESSION =
            new PlainValue<>("session", new SessionData(), SessionData.CONVERTER);

    private SessionProvider() {
    }

    /** The session in a session reply (null if the reply holds none); the caller adds its request id and token. */
    public static SessionData parseSession(Context context, String body, Map<String, String> params, int mode) {
        return SessionData.CONVERTER.convert(body);
    }

    /** The session kept for the server the SDK talks to now, or null. */
    public static SessionData getStoredSession(Context context) {
        SessionData session = serverSession(context).get(context);
        // A stored session missing any of its three keys counts as none.
        return SessionUtils.isValid(session) ? session : null;
    }

    public static void saveSession(Context context, SessionData session) {
        // Stored under both keys: the per-server one for getStoredSession, and LAST_SESSION for
        // the fallback token.
        serverSession(context).set(context, session);
        LAST_SESSION.set(context, session);
    }

    private static ScopedValue<SessionData> serverSession(Context context) {
        // Keyed by the current server address, so after a server change the other server's session
        // is not read.
        return new ScopedValue<>("session", SdkConfig.getInstance(context).getServerUrl(), new SessionData(), SessionData.CONVERTER);
    }
}
