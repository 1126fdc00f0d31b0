package app.core.base.ui;

import com.velvoro.wxqlzjhorcts.R;

/** Layout ids of the cleanup tree. */
public final class LayoutIds {
    public static final int cleanup_tree = R.layout.cleanup_tree;
    /** A checkable entry row (adapter.CheckNodeProvider). */
    public static final int cleanup_tree_entry = R.layout.cleanup_tree_entry;
}
