package jrmjritjm.ita;

import kotlin.text.StringsKt;

/** The code's name for Kotlin's StringsKt (kotlin.text), with the $default forms the code calls. */
public final class tjt_2 {
    private tjt_2() {
    }

    /** trim */
    public static CharSequence hMpaiM(CharSequence text) {
        return StringsKt.trim(text);
    }

    /** indexOf$default */
    public static int ajmjatit(CharSequence text, String other, int startIndex, boolean ignoreCase, int mask, Object marker) {
        return StringsKt.indexOf(text, other, (mask & 2) != 0 ? 0 : startIndex, (mask & 4) == 0 && ignoreCase);
    }

    /** lastIndexOf$default */
    public static int rarriss(CharSequence text, String other, int startIndex, boolean ignoreCase, int mask, Object marker) {
        return StringsKt.lastIndexOf(text, other, (mask & 2) != 0 ? StringsKt.getLastIndex(text) : startIndex, (mask & 4) == 0 && ignoreCase);
    }

    /** contains$default */
    public static boolean rrmisttmi(CharSequence text, CharSequence other, boolean ignoreCase, int mask, Object marker) {
        return StringsKt.contains(text, other, (mask & 2) == 0 && ignoreCase);
    }
}
