/*
 * Holds the dimension resource id that the Builder uses as its default themeRes.
 */
package app.lib.permission.core.guide;

public final class ResDimen {

    public static final int defaultSpacing = 2131165714;
}
