package app.shared.ui.core;

/**
 * The code's string hider. The first commit holds no hidden text, so it hands back what it is
 * given and decodes nothing.
 */
public final class Strings {
    private Strings() {
    }

    /**
     * Returns its argument unchanged, null included.
     */
    public static String decode(String text) {
        return text;
    }
}
