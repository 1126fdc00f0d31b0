package app.base.common.item;

import com.velvoro.wxqlzjhorcts.R;

/** The check icons of a selectable item row. */
public final class DrawableIds {
    private DrawableIds() {
    }

    /**
     * The two states of one check icon; ids from the app's R.
     */
    public static final int iconChecked = R.drawable.selectable_item_checked;
    public static final int iconUnchecked = R.drawable.selectable_item_unchecked;
}
