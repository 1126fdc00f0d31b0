package jrmjritjm.tthuebuebti.itptiir;

import kotlin.jvm.internal.Intrinsics;

/** The code's name for Kotlin's Intrinsics. */
public final class sjirsrsuebM_2 {
    private sjirsrsuebM_2() {
    }

    /** checkNotNullParameter */
    public static void rspii(Object value, String name) {
        Intrinsics.checkNotNullParameter(value, name);
    }

    /** checkNotNullExpressionValue */
    public static void itptiir(Object value, String expression) {
        Intrinsics.checkNotNullExpressionValue(value, expression);
    }

    /** checkNotNull */
    public static void ii(Object value) {
        Intrinsics.checkNotNull(value);
    }

    /** stringPlus */
    public static String ihijisë(String self, Object other) {
        return Intrinsics.stringPlus(self, other);
    }

    /** areEqual */
    public static boolean ië(Object first, Object second) {
        return Intrinsics.areEqual(first, second);
    }
}
