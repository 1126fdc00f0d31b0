/*
 * Layout resource ids for the guide dialog, its item rows, message, tip and title, all as inlined
 * constants.
 */
package app.lib.permission.core.guide;

public final class ResLayout {

    public static final int layoutDialog = 2131427542;

    public static final int layoutItem = 2131427543;

    public static final int layoutMessage = 2131427540;

    public static final int layoutTip = 2131427544;

    public static final int layoutTitle = 2131427541;
}
