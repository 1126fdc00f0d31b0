package support.runtime.checks;

import kotlin.jvm.internal.Intrinsics;

/** The code's name for Kotlin's Intrinsics null and equality checks. */
public final class Preconditions {
    private Preconditions() {
    }

    /** checkNotNull that hands the value back, so it can stand inside an expression */
    public static <T> T checkNotNull(T value, String message) {
        Intrinsics.checkNotNull(value, message);
        return value;
    }

    /** areEqual */
    public static boolean isEqual(Object first, Object second) {
        return Intrinsics.areEqual(first, second);
    }
}
