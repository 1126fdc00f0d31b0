package app.core.base.module;

public final class ItemLayouts {
    public static final int headerLayout = 2131427366;
    public static final int footerLayout = 2131427367;
    public static final int itemLayout = 2131427364;
    public static final int emptyLayout = 2131427365;
}
