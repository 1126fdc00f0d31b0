package app.shared.ui.base;

/** How a tab's screen wants the toolbar shown. */
public enum TabStyleType {
    /**
     * What BaseFragment.getToolbarConfig returns unless a screen overrides it.
     */
    DEFAULT,
    TOOLS
}
