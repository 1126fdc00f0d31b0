package ssstaiii;

import okhttp3.Request;
import okhttp3.RequestBody;

/** The code's name for okhttp3's Request. */
public class tism {
    public final Request request;

    public tism(Request request) {
        this.request = request;
    }

    /** newBuilder */
    public iueb tësmii() {
        return new iueb(request.newBuilder());
    }

    /** body */
    public ierrs ië() {
        RequestBody body = request.body();
        if (body == null || body instanceof ierrs) {
            return (ierrs) body;
        }
        return new ierrs(body);
    }

    /** Request.Builder */
    public static class iueb {
        public final Request.Builder builder;

        public iueb(Request.Builder builder) {
            this.builder = builder;
        }

        /** header */
        public iueb iittr(String name, String value) {
            builder.header(name, value);
            return this;
        }

        /** build */
        public tism ës() {
            return new tism(builder.build());
        }
    }
}
