package jrmjritjm;

/** The code's name for Kotlin's Result: a value, or a failure made by {@link ihijisueb_2#ië}. */
public final class mrtjetip_2 {
    public static final iueb itptiir = new iueb();

    private mrtjetip_2() {
    }

    /** constructor-impl: a Result is its value. */
    public static Object ië(Object value) {
        return value;
    }

    /** Result.Companion */
    public static final class iueb {
        private iueb() {
        }
    }
}
