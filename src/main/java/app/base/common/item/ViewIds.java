package app.base.common.item;

import com.velvoro.wxqlzjhorcts.R;

/** The views of a selectable item row. */
public final class ViewIds {
    private ViewIds() {
    }

    /**
     * Ids from the app's R; their numbers change when resources are rebuilt.
     */
    public static final int textView = R.id.selectable_item_text;
    public static final int checkIcon = R.id.selectable_item_check;
}
