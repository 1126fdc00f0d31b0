/*
 * Converter that hands a reply's body text to handleBody without consuming it, so later readers
 * still get the whole body; encodeInput is left to subclasses.
 */
package sdk.core.net.http;

import java.io.IOException;
import java.nio.charset.Charset;

import lib.text.codec.core.Strings2;

import okhttp3.Response;
import okhttp3.ResponseBody;

import okio.Buffer;
import okio.BufferedSource;

import sdk.network.core.http.request.Converter;

public abstract class ResponseBodyHandler implements Converter<okhttp3.Request, Response> {

    public abstract String handleBody(String body);

    @Override
    public Response decodeOutput(Response input) throws IOException {
        // Null input, as sent by execute when offline, reaches handleBody as null.
        if (input == null) {
            handleBody(null);
            return null;
        }
        ResponseBody body = input.body();
        BufferedSource source = body.source();

        Buffer bodySource = null;
        try {
            // Requesting Long.MAX_VALUE buffers the entire body, and reading a clone leaves the
            // buffered bytes for ResponseCallback to read.
            source.request(Long.MAX_VALUE);
            bodySource = source.buffer();
            Charset charset = HttpRequest.charsetOrNull(Strings2.decode(""));
            handleBody(charset == null ? null : bodySource.clone().readString(charset));
        } finally {
            if (bodySource != null) {
                bodySource.close();
            }
        }
        return input;
    }
}
