/*
 * Turns a response body into SessionData, using the params, request id and user token that other
 * classes left in RequestState. It validates the parsed session, stamps the id and token onto it,
 * and records one of two tracking events depending on the retry flag.
 */
package app.sdk.base.internal.network;

import android.content.Context;
import android.text.TextUtils;

import sdk.core.net.http.ApiException;
import sdk.core.net.http.JsonResponseParser;
import app.sdk.base.internal.model.SessionData;
import app.sdk.base.internal.provider.SessionProvider;
import app.sdk.base.internal.tracking.EventTracker;
import app.sdk.base.internal.util.SessionUtils;

import evladex.iueb.iueb.core.TextCodec;

public class SessionFetcher extends JsonResponseParser<SessionData> {

    /**
     * Passed unchanged to SessionProvider.parseSession.
     */
    public int mode;

    public SessionFetcher(Context context, int mode){
        super(context);
        this.mode = mode;
    }

    @Override
    public SessionData parseBody(String body) throws ApiException {
        SessionData session = SessionProvider.parseSession(
                context, body, RequestState.getInstance().getParams(), mode);
        String requestID = RequestState.getInstance().getRequestId();
        String userToken = RequestState.getInstance().getUserToken();
// Reject sessions that fail validation.
        if (!SessionUtils.isValid(session)) {
            // Invalid sessions fail with code -4115 before any field is copied onto them.
            throw new ApiException(
                    -4115,
                    TextCodec.decode(""));
        }
        // An empty or missing request id leaves whatever value the parser set.
        if (!TextUtils.isEmpty(requestID)) {
            session.requestId = requestID;
        }
        // With no token from the latest reply, the stored session's token is reused; if neither
        // exists, the session's token is set to null.
        if (userToken == null) {
            SessionData stored = SessionProvider.getStoredSession(context);
            if (stored != null && stored.userToken != null) {
                userToken = stored.userToken;
            }
        }
        session.userToken = userToken;
        // Only the tracked event depends on the retry flag; the returned session is the same
        // either way.
        if (RequestState.getInstance().isRetryEnabled()) {
            EventTracker.track(context, TextCodec.decode(""));
        } else {
            EventTracker.track(context, TextCodec.decode(""));
        }
        return session;
    }

}
