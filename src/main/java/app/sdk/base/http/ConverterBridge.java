package app.sdk.base.http;

import java.io.IOException;

import okhttp3.Request;
import okhttp3.Response;

import sdk.network.core.http.request.Converter;

import ssstaiii.imuebt;
import ssstaiii.tism;

/**
 * Hands the http client's okhttp3 request and reply to a converter written against the code's
 * names for them (ssstaiii.tism, ssstaiii.imuebt), and its answer back.
 */
public final class ConverterBridge implements Converter<Request, Response> {
    public final Converter<tism, imuebt> converter;

    public ConverterBridge(Converter<tism, imuebt> converter) {
        this.converter = converter;
    }

    @Override
    public Request encodeInput(Request request) {
        tism encoded = converter.encodeInput(new tism(request));
        return encoded == null ? null : encoded.request;
    }

    @Override
    public Response decodeOutput(Response response) throws IOException {
        imuebt decoded = converter.decodeOutput(response == null ? null : new imuebt(response));
        return decoded == null ? null : decoded.response;
    }
}
