package support.kotlin;

import kotlin.text.StringsKt;

/**
 * Kotlin's StringsKt (kotlin.text) in the $default forms the code calls: the compiler's synthetic
 * methods for calls that leave out arguments, which Java sources can't call. A set bit of the mask
 * means that argument takes its default.
 */
public final class StringsKtDefaults {
    private StringsKtDefaults() {
    }

    /** indexOf$default: mask bit 2, startIndex is 0; bit 4, ignoreCase is false */
    public static int indexOf(CharSequence text, String other, int startIndex, boolean ignoreCase, int mask, Object marker) {
        // For example, mask 6 calls indexOf(text, other, 0, false) whatever startIndex and
        // ignoreCase were passed.
        return StringsKt.indexOf(text, other, (mask & 2) != 0 ? 0 : startIndex, (mask & 4) == 0 && ignoreCase);
    }

    /** lastIndexOf$default: mask bit 2, startIndex is the last index; bit 4, ignoreCase is false */
    public static int lastIndexOf(CharSequence text, String other, int startIndex, boolean ignoreCase, int mask, Object marker) {
        // getLastIndex is text.length - 1, so with bit 2 set the search starts from the end.
        return StringsKt.lastIndexOf(text, other, (mask & 2) != 0 ? StringsKt.getLastIndex(text) : startIndex, (mask & 4) == 0 && ignoreCase);
    }

    /** contains$default: mask bit 2, ignoreCase is false */
    public static boolean contains(CharSequence text, CharSequence other, boolean ignoreCase, int mask, Object marker) {
        // Here ignoreCase is the third parameter, so its bit is 2 rather than 4.
        return StringsKt.contains(text, other, (mask & 2) == 0 && ignoreCase);
    }

    /** replace$default: mask bit 4, ignoreCase is false */
    public static String replace(String text, String oldValue, String newValue, boolean ignoreCase, int mask, Object marker) {
        return StringsKt.replace(text, oldValue, newValue, (mask & 4) == 0 && ignoreCase);
    }
}
