package jrmjritjm;

/** The code's name for Kotlin's Unit: the single value a function returns when it has nothing to return. */
public final class eMirirM_2 {
    public static final eMirirM_2 ië = new eMirirM_2();

    private eMirirM_2() {
    }

    @Override
    public String toString() {
        return kotlin.Unit.INSTANCE.toString();
    }
}
