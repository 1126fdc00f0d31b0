package ssstaiii;

import okhttp3.FormBody;

/** The code's name for okhttp3's FormBody. */
public class trpijMthM_2 extends ierrs {

    public trpijMthM_2(FormBody body) {
        super(body);
    }

    /** FormBody.Builder */
    public static class iueb {
        public final FormBody.Builder builder = new FormBody.Builder();

        /** add */
        public iueb ië(String name, String value) {
            builder.add(name, value);
            return this;
        }

        /** build */
        public trpijMthM_2 ës() {
            return new trpijMthM_2(builder.build());
        }
    }
}
