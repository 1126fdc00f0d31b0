package support.lang.checks;

import kotlin.jvm.internal.Intrinsics;

/** Kotlin's equality check (Intrinsics.areEqual) under the name the file row calls. */
public final class Checks {
    private Checks() {
    }

    public static boolean areEqual(Object first, Object second) {
        return Intrinsics.areEqual(first, second);
    }
}
