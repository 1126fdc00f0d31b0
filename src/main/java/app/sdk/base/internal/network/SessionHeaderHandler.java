/*
 * Request interceptor that adds a parameter header and a User-Agent header to outgoing requests.
 * It takes three keys from the session set on it or, failing that, from the stored session. Only
 * when all three are non-empty does it build the header value: for bodiless requests it is a
 * decoded prefix plus the hash key, and otherwise it comes from the body text through
 * ResponseMapper. If that value comes out empty, handleRequest returns null instead of a request.
 */
package app.sdk.base.internal.network;

import android.content.Context;
import android.text.TextUtils;

import app.sdk.base.http.RequestInterceptor;
import app.sdk.base.internal.model.SessionData;
import app.sdk.base.internal.provider.SessionProvider;
import app.sdk.base.internal.util.DeviceInfo;
import app.sdk.base.internal.util.ResponseMapper;
import app.sdk.base.internal.util.SessionUtils;

import java.nio.charset.Charset;

import evladex.iueb.iueb.core.TextCodec;

import okio.Buffer;

import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.RequestBody;

public class SessionHeaderHandler extends RequestInterceptor {

    public Context appContext;
    /**
     * When null, handleRequest looks up SessionProvider's stored session on every call.
     */
    public SessionData session;

    public SessionHeaderHandler(Context context) {
        context = context.getApplicationContext();
        this.appContext = context;
    }

    @Override
    public String handleBody(String body) {
        return null;
    }

    @Override
    public Request handleRequest(Request request) {
        Request.Builder requestBuilder = request.newBuilder();
        SessionData sessionData = session;
        if (sessionData == null) {
            sessionData = SessionProvider.getStoredSession(appContext);
        }
        String hashKey = SessionUtils.getHashKey(sessionData);
        String paramsKey = SessionUtils.getParamsKey(sessionData);
        String tagKey = SessionUtils.getTagKey(sessionData);
        // If any key is empty, no packet header is added, but the User-Agent is still set.
        if (!TextUtils.isEmpty(hashKey) &&
                !TextUtils.isEmpty(paramsKey) &&
                !TextUtils.isEmpty(tagKey)) {
            String paramsPacket = null;
            RequestBody requestBody = request.body();

            if (requestBody == null) {
                paramsPacket = TextCodec.decode("") + hashKey;
            } else {
// Read the body text to build the packet from it
                try {
                    Buffer sink = new Buffer();
                    // writeTo copies the body bytes into a local buffer, and the body text is then
                    // read from that buffer.
                    requestBody.writeTo(sink);
                    // A charset in the body's content type replaces the decoded default.
                    Charset charset = Charset.forName(TextCodec.decode(""));
                    MediaType type = requestBody.contentType();
                    if (type != null) {
                        charset = type.charset(charset);
                    }
                    paramsPacket = ResponseMapper.buildParamsPacket(appContext, paramsKey, hashKey, tagKey, sink.readString(charset), true);
                } catch (Exception e) {
                    // Any failure while reading the body or building the packet is treated as
                    // having no packet.
                    paramsPacket = null;
                }
            }
            // An empty packet makes the method return null rather than a request without the
            // header.
            if (TextUtils.isEmpty(paramsPacket)) {
                return null;
            }
            requestBuilder.header(TextCodec.decode(""), paramsPacket);
        }
        String userAgent = DeviceInfo.getUserAgent();
        requestBuilder.header(TextCodec.decode(""), userAgent);
        return requestBuilder.build();
    }

}
