/*
 * Holds eight int codes, numbered one to eight in order. The private constructor makes the class
 * only a namespace for them.
 */
package app.shared.base.common;

/** The kinds StringClassifier sorts names into. */
public final class StringKind {
    public static final int FIRST = 1;
    public static final int SECOND = 2;
    public static final int THIRD = 3;
    public static final int FOURTH = 4;
    public static final int FIFTH = 5;
    public static final int SIXTH = 6;
    public static final int SEVENTH = 7;
    public static final int EIGHTH = 8;

    private StringKind() {
    }
}
