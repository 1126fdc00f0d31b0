package jrmjritjm.ita;

import kotlin.text.StringsKt;

/** The code's name for Kotlin's StringsKt (kotlin.text, the JVM part). */
public final class ihijisueb_2 {
    private ihijisueb_2() {
    }

    /** replace$default */
    public static String jmhi(String text, String oldValue, String newValue, boolean ignoreCase, int mask, Object marker) {
        return StringsKt.replace(text, oldValue, newValue, (mask & 4) == 0 && ignoreCase);
    }
}
