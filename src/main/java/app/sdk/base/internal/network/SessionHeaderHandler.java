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

import iiiruebha.uebs;

import ssstaiii.ierrs;
import ssstaiii.evladex_2;
import ssstaiii.tism;

public class SessionHeaderHandler extends RequestInterceptor {

    public Context appContext;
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
    public tism handleRequest(tism request) {
        tism.iueb requestBuilder = request.tësmii();
        SessionData sessionData = session;
        if (sessionData == null) {
            sessionData = SessionProvider.getStoredSession(appContext);
        }
        String hashKey = SessionUtils.getHashKey(sessionData);
        String paramsKey = SessionUtils.getParamsKey(sessionData);
        String tagKey = SessionUtils.getTagKey(sessionData);
        if (!TextUtils.isEmpty(hashKey) &&
                !TextUtils.isEmpty(paramsKey) &&
                !TextUtils.isEmpty(tagKey)) {
            String paramsPacket = null;
            ierrs requestBody = request.ië();

            if (requestBody == null) {
                paramsPacket = TextCodec.decode("") + hashKey;
            } else {
// Read the body text to build the packet from it
                try {
                    uebs sink = new uebs();
                    requestBody.iittr(sink);
                    Charset charset = Charset.forName(TextCodec.decode(""));
                    evladex_2 type = requestBody.ës();
                    if (type != null) {
                        charset = type.itptiir(charset);
                    }
                    paramsPacket = ResponseMapper.buildParamsPacket(appContext, paramsKey, hashKey, tagKey, sink.tism(charset), true);
                } catch (Exception e) {
                    paramsPacket = null;
                }
            }
            if (TextUtils.isEmpty(paramsPacket)) {
                return null;
            }
            requestBuilder.iittr(TextCodec.decode(""), paramsPacket);
        }
        String userAgent = DeviceInfo.getUserAgent();
        requestBuilder.iittr(TextCodec.decode(""), userAgent);
        return requestBuilder.ës();
    }

}
