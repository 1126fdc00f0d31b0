package jrmjritjm;

import kotlin.ResultKt;

/** The code's name for Kotlin's ResultKt. */
public final class ihijisueb_2 {
    private ihijisueb_2() {
    }

    /** createFailure */
    public static Object ië(Throwable exception) {
        return ResultKt.createFailure(exception);
    }
}
