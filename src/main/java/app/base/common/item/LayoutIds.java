package app.base.common.item;

import com.velvoro.wxqlzjhorcts.R;

/** The layout of a selectable item row. */
public final class LayoutIds {
    private LayoutIds() {
    }

    public static final int selectableItem = R.layout.selectable_item_view;
}
