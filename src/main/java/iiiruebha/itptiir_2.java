package iiiruebha;

import java.io.IOException;

import okio.BufferedSource;

/** The code's name for okio's BufferedSource. */
public class itptiir_2 {
    public final BufferedSource source;

    public itptiir_2(BufferedSource source) {
        this.source = source;
    }

    public boolean request(long byteCount) throws IOException {
        return source.request(byteCount);
    }

    /** getBuffer */
    public uebs ië() {
        return new uebs(source.getBuffer());
    }
}
