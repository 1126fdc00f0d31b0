package jrmjritjm.miesjtep;

import java.io.Closeable;

import kotlin.io.CloseableKt;

/** The code's name for Kotlin's CloseableKt. */
public final class uebs {
    private uebs() {
    }

    /** closeFinally */
    public static void ië(Closeable closeable, Throwable cause) {
        CloseableKt.closeFinally(closeable, cause);
    }
}
