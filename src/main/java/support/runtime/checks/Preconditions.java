package support.runtime.checks;

import kotlin.jvm.internal.Intrinsics;

/** The code's name for Kotlin's Intrinsics. */
public final class Preconditions {
    private Preconditions() {
    }

    /** checkNotNull(value, message) */
    public static void checkNotNull(Object value, String message) {
        Intrinsics.checkNotNull(value, message);
    }

    // [B] areEqual, for CleanSizeCalculator
    public static boolean isEqual(Object first, Object second) {
        return Intrinsics.areEqual(first, second);
    }
}
