/*
 * Holds one server session and turns it to and from JSON text through CONVERTER, which is also the
 * form in which the session is stored as a preference value. convert reads the five fields by key,
 * and reverse writes them back under the same keys.
 */
package app.sdk.base.internal.model;

import com.lorvono.app.base.pref.Converter;
import com.lorvono.app.base.pref.PrefValue;

import org.json.JSONException;
import org.json.JSONObject;

/** A session with the SDK's server: the keys it signs requests with, and the user token. */
public class SessionData implements PrefValue<SessionData> {
    public String requestId;
    public String userToken;
    public String hashKey;
    public String paramsKey;
    public String tagKey;

    /** A session as JSON text: the server's session reply, or the stored form. */
    public static final Converter<String, SessionData> CONVERTER = new Converter<String, SessionData>() {
        @Override
        public SessionData convert(String text) {
            try {
                JSONObject json = new JSONObject(text);
                SessionData session = new SessionData();
                // optString with a null fallback leaves a field null when its key is missing, so a
                // reply that lacks some keys still yields a session.
                session.requestId = json.optString("requestId", null);
                session.userToken = json.optString("userToken", null);
                session.hashKey = json.optString("hashKey", null);
                session.paramsKey = json.optString("paramsKey", null);
                session.tagKey = json.optString("tagKey", null);
                return session;
            } catch (JSONException e) {
                // Text that is not a JSON object gives null rather than a session, so callers must
                // handle null.
                return null;
            }
        }

        @Override
        public String reverse(SessionData session) {
            try {
                // put drops a key whose value is null, and convert reads that missing key back as
                // null, so null fields survive a round trip.
                return new JSONObject().put("requestId", session.requestId).put("userToken", session.userToken)
                        .put("hashKey", session.hashKey).put("paramsKey", session.paramsKey)
                        .put("tagKey", session.tagKey).toString();
            } catch (JSONException e) {
                // The exception is wrapped unchecked because reverse can declare no checked
                // exception.
                throw new IllegalStateException(e);
            }
        }
    };
}
