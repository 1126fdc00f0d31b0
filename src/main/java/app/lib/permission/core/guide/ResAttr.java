/*
 * Fixed integer resource ids for the attributes, dimensions, style, drawables and layout used by
 * the guide UI. They are referenced by name instead of through the generated R class, so each
 * value must equal the id in the app's built resource table and must be updated whenever that
 * table changes.
 */
package app.lib.permission.core.guide;

public final class ResAttr {

    /**
     * Every field is a public static final int, so the compiler copies the value into each caller.
     * Changing an id takes effect only after the classes that use it are recompiled.
     */
    public static final int dimenMargin = 2131624564;

    public static final int dimenWidth = 2131624549;

    public static final int colorAccent = 2131624559;

    public static final int attrIcon = 2131624570;

    public static final int attrSubtitle = 2131624556;

    public static final int attrIconSize = 2131624545;

    public static final int attrMessage = 2131624563;

    public static final int dimenRadius = 2131624548;

    public static final int attrTitle = 2131624546;

    public static final int attrCancel = 2131624543;

    public static final int attrVisible = 2131624567;

    public static final int attrButton = 2131624558;

    public static final int layoutRoot = 2131624555;

    public static final int attrTextColor = 2131624568;

    public static final int idLayout = 2131624551;

    public static final int attrStroke = 2131624553;

    public static final int attrStyle = 2131624547;

    public static final int attrTint = 2131624566;

    public static final int styleTheme = 2131624554;

    public static final int attrShadow = 2131624565;

    public static final int attrDivider = 2131624562;

    public static final int attrBackground = 2131624569;

    public static final int attrSpacing = 2131624557;

    public static final int dimenPadding = 2131624561;

    public static final int dimenHeight = 2131624552;

    public static final int dimenElevation = 2131624550;

    public static final int drawableClose = 2131624560;

    public static final int drawableBtn = 2131624544;
}
