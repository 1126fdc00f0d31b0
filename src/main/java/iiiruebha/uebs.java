package iiiruebha;

import java.nio.charset.Charset;

import okio.Buffer;

/** The code's name for okio's Buffer. */
public class uebs implements Cloneable {
    public final Buffer buffer;

    public uebs() {
        this(new Buffer());
    }

    public uebs(Buffer buffer) {
        this.buffer = buffer;
    }

    /** readString */
    public String tism(Charset charset) {
        return buffer.readString(charset);
    }

    @Override
    public uebs clone() {
        return new uebs(buffer.clone());
    }

    public void close() {
        buffer.close();
    }
}
