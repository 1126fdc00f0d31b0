package app.sdk.base.internal.network;

import android.app.Application;
import android.content.Context;

import com.lorvono.app.base.init.AppInitializer;

import org.json.JSONObject;

import app.sdk.base.internal.model.SessionData;
import app.sdk.base.internal.provider.SessionProvider;
import app.sdk.base.internal.util.SessionUtils;

import sdk.core.net.http.HttpRequest;
import sdk.core.net.http.JsonResponseParser;
import sdk.core.net.http.api.Listener;

import tasks.TaskExecutor;

/**
 * The SDK's requests on the http client: the session, opened at the app's start (a startup hook,
 * after Installer's settings, which go through the same executor), and the requests sent with its
 * user token and signed with its keys. Replies come to the listener on the main thread.
 */
public final class SessionClient extends AppInitializer {
    public static final SessionClient INSTANCE = new SessionClient();

    @Override
    public void initialize(Application application) {
        // Runs on TaskExecutor, off the caller's thread, with no listener, so the session that
        // comes back is only stored.
        TaskExecutor.run(() -> requestSession(application, null));
    }

    /** Asks for a session (naming the stored one's tag, if any) and keeps the one that comes back. */
    public static void requestSession(Context context, Listener listener) {
        // Read first so the request can name the stored tag; a missing or incomplete session sends
        // an empty tag.
        SessionData stored = SessionProvider.getStoredSession(context);
        new HttpRequest(context).newBuilder()
                .url(EndpointRequests.getEndpointUrl(context))
                .setCode(17)
                .setDataUnchecked(EndpointRequests.buildSessionBody(context, stored == null ? "" : stored.tagKey))
                .setLoader(new SessionFetcher(context, 0))
                .setConverter(new TokenResponseConverter(context))
                .setListener(new Listener() {
                    @Override
                    public void onStart() {
                        // listener may be null, as in the startup call, so every callback checks
                        // it.
                        if (listener != null) {
                            listener.onStart();
                        }
                    }

                    @Override
                    public void onSuccess(Object session) {
                        // Stored before the caller hears of it, so a listener reading the store in
                        // onSuccess sees the new session. The cast needs the converter to produce
                        // a SessionData.
                        SessionProvider.saveSession(context, (SessionData) session);
                        if (listener != null) {
                            listener.onSuccess(session);
                        }
                    }

                    @Override
                    public void onError(int code, String message) {
                        if (listener != null) {
                            listener.onError(code, message);
                        }
                    }

                    @Override
                    public void onFinish() {
                        if (listener != null) {
                            listener.onFinish();
                        }
                    }
                })
                .build().execute();
    }

    /** Sends a request with the session's user token; the reply's JSON comes to the listener. */
    public static void sendAuthenticated(Context context, int opcode, String paramsPacket, String tag, Listener listener) {
        SessionData session = SessionProvider.getStoredSession(context);
        // With no usable session for the current server, this uses the last session's token, or ""
        // if no session has been saved yet.
        String userToken = session == null ? SessionUtils.getDefaultUserToken(context) : session.userToken;
        new HttpRequest(context).newBuilder()
                .url(EndpointRequests.getSecureEndpointUrl(context))
                .setCode(17)
                .setDataUnchecked(EndpointRequests.buildAuthenticatedBody(context, opcode, paramsPacket, tag, userToken))
                .setLoader(new JsonResponseParser<JSONObject>(context) {
                    @Override
                    public JSONObject parseBody(String body) {
                        return json;
                    }
                })
                .setConverter(new ResponseHeaderHandler(context))
                .setConverter(new SessionHeaderHandler(context))
                .setListener(listener)
                .build().execute();
    }
}
