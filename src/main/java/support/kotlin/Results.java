package support.kotlin;

/**
 * Kotlin's Result (an inline class) as the code calls it: Result's constructor-impl, which Java sources
 * can't call by its name. A Result is its value, or a failure made by kotlin.ResultKt.createFailure.
 */
public final class Results {
    private Results() {
    }

    /** constructor-impl */
    public static Object constructorImpl(Object value) {
        // At runtime an inline Result is its wrapped value, so returning the value unchanged is
        // enough.
        return value;
    }
}
