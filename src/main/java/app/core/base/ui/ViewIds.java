package app.core.base.ui;

import com.velvoro.wxqlzjhorcts.R;

/** View ids of the cleanup tree and its rows. */
public final class ViewIds {
    public static final int recycler_view = R.id.cleanup_tree_recycler;
    public static final int cleanup_button = R.id.cleanup_tree_button;
    /**
     * ItemAdapter registers this id for child clicks, so a tap on it goes to the child-click
     * listener.
     */
    public static final int check_view = R.id.cleanup_tree_check;
    public static final int entry_title = R.id.cleanup_tree_title;
    public static final int entry_size = R.id.cleanup_tree_size;
}
