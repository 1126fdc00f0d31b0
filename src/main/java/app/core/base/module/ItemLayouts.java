/*
 * Literal layout resource ids; AudioCleanAdapter inflates rowLayout for each list row.
 */
package app.core.base.module;

public final class ItemLayouts {
    public static final int previewLayout = 2131427366;
    public static final int sortPopupLayout = 2131427367;
    public static final int rowLayout = 2131427364;
    public static final int listLayout = 2131427365;
}
