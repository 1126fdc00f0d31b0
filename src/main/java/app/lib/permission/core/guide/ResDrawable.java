/*
 * Drawable resource ids for the guide screens. Each is a compile-time constant inlined into
 * callers, and the name is the only link to its image. Each value must match the generated
 * resource table, and code using it must be rebuilt after a change.
 */
package app.lib.permission.core.guide;

public final class ResDrawable {

    public static final int drawableCheck = 2131231091;

    public static final int drawableFinish = 2131231554;

    public static final int drawableHome = 2131231031;

    public static final int drawableLogo = 2131231089;

    public static final int drawableNote = 2131231080;

    public static final int drawableMenu = 2131230804;

    public static final int drawableShield = 2131231591;

    public static final int drawableSuccess = 2131231531;

    public static final int drawableStep = 2131231158;

    public static final int drawableTip = 2131231322;

    public static final int drawableWarn = 2131231088;

    public static final int drawableSetting = 2131231495;

    public static final int drawableTitle = 2131231564;

    public static final int drawableWave = 2131231170;

    public static final int drawableBack = 2131231132;

    public static final int drawableClose2 = 2131230887;
}
