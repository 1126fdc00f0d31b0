package lib.text.codec.core;

/**
 * The http client's string hider. The first commit holds no hidden text, so it hands back what
 * it is given and decodes nothing.
 */
public final class Strings2 {
    private Strings2() {
    }

    /**
     * Returns its argument unchanged, null included.
     */
    public static String decode(String text) {
        return text;
    }
}
