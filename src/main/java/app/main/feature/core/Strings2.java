package app.main.feature.core;

/** The code's string hider: hands back what it is given. */
public final class Strings2 {
    private Strings2() {
    }

    /**
     * Returns text itself, unchanged. Null in gives null out.
     */
    public static String decode(String text) {
        return text;
    }
}
