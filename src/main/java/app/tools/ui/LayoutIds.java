package app.tools.ui;

public final class LayoutIds {
    // Layout resource id
    public static final int toolsTab = 2131427434;
}
