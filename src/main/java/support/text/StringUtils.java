package support.text;

import kotlin.text.StringsKt;

/** Kotlin's CharSequence.lastIndexOf(String, startIndex, ignoreCase) in its $default form. */
public final class StringUtils {
    private StringUtils() {
    }

    // mask bit 2: startIndex takes its default (the last index); bit 4: ignoreCase takes false
    public static int lastIndexOf(CharSequence text, String string, int startIndex, boolean ignoreCase, int mask, Object unused) {
        if ((mask & 2) != 0) {
            startIndex = text.length() - 1;
        }
        if ((mask & 4) != 0) {
            ignoreCase = false;
        }
        return StringsKt.lastIndexOf(text, string, startIndex, ignoreCase);
    }
}
