package ssstaiii;

import iiiruebha.itptiir_2;

import okhttp3.Headers;
import okhttp3.MediaType;
import okhttp3.Response;
import okhttp3.ResponseBody;

/** The code's name for okhttp3's Response. */
public class imuebt {
    public final Response response;

    public imuebt(Response response) {
        this.response = response;
    }

    /** headers */
    public Headers pjtrmtt() {
        return response.headers();
    }

    /** body */
    public Body ii() {
        ResponseBody body = response.body();
        return body == null ? null : new Body(body);
    }

    /** The code's name for okhttp3's ResponseBody. */
    public static class Body {
        public final ResponseBody body;

        public Body(ResponseBody body) {
            this.body = body;
        }

        /** source */
        public itptiir_2 mrtjetip() {
            return new itptiir_2(body.source());
        }

        /** contentType */
        public evladex_2 ttt() {
            MediaType type = body.contentType();
            return type == null ? null : new evladex_2(type);
        }
    }
}
