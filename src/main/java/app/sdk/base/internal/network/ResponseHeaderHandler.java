package app.sdk.base.internal.network;

import android.content.Context;

import sdk.network.core.http.request.Converter;
import app.sdk.base.internal.util.ResponseMapper;

import java.util.Map;

import ssstaiii.imuebt;
import ssstaiii.tism;

public class ResponseHeaderHandler implements Converter<tism, imuebt> {

    public ResponseHeaderHandler(Context context) {
        context.getApplicationContext();
    }

    @Override
    public tism encodeInput(tism request) {
        return null;
    }

    @Override
    public imuebt decodeOutput(imuebt response) {
        Map<String, String> paramsMap = ResponseMapper.readParams(response.pjtrmtt());
        if (paramsMap != null) {
            RequestState.getInstance().setParams(paramsMap);
        }
        return null;
    }

}
