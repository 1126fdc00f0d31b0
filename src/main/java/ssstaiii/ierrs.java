package ssstaiii;

import java.io.IOException;

import iiiruebha.uebs;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okio.BufferedSink;

/** The code's name for okhttp3's RequestBody: hands on to the body it holds. */
public class ierrs extends RequestBody {
    public final RequestBody body;

    public ierrs(RequestBody body) {
        this.body = body;
    }

    @Override
    public MediaType contentType() {
        return body.contentType();
    }

    @Override
    public long contentLength() throws IOException {
        return body.contentLength();
    }

    @Override
    public void writeTo(BufferedSink sink) throws IOException {
        body.writeTo(sink);
    }

    /** writeTo */
    public void iittr(uebs sink) throws IOException {
        writeTo(sink.buffer);
    }

    /** contentType */
    public evladex_2 ës() {
        MediaType type = contentType();
        return type == null ? null : new evladex_2(type);
    }
}
