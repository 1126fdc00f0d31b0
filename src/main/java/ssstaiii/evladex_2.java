package ssstaiii;

import java.nio.charset.Charset;

import okhttp3.MediaType;

/** The code's name for okhttp3's MediaType. */
public class evladex_2 {
    public final MediaType type;

    public evladex_2(MediaType type) {
        this.type = type;
    }

    /** charset(Charset defaultValue) */
    public Charset itptiir(Charset defaultValue) {
        return type.charset(defaultValue);
    }

    /** charset() */
    public Charset ii() {
        return type.charset();
    }
}
