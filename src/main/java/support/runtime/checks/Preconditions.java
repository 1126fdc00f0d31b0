package support.runtime.checks;

import kotlin.jvm.internal.Intrinsics;

/** The code's name for Kotlin's Intrinsics. */
public final class Preconditions {
    private Preconditions() {
    }

    /** checkNotNull(value, message); [H] hands back the value, which sdk.login's values pass on */
    public static <T> T checkNotNull(T value, String message) {
        Intrinsics.checkNotNull(value, message);
        return value;
    }

    // [B] areEqual, for CleanSizeCalculator
    public static boolean isEqual(Object first, Object second) {
        return Intrinsics.areEqual(first, second);
    }
}
