/*
 * Color resource ids for the guide dialog; GuideConfig resolves dialogButton and dialogTitle as
 * fallbacks.
 */
package app.lib.permission.core.guide;

public final class ResColor {

    public static final int dialogButton = 2131034517;

    public static final int dialogMessage = 2131034515;

    public static final int dialogTitle = 2131034516;
}
