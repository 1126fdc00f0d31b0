package app.main.media.ui;

import com.velvoro.wxqlzjhorcts.R;

/** The view ids of the selection screens' file row (layout selection_file_row). */
public final class ViewIds {
    /**
     * Looked up per row with ViewHolder.getView. An id missing from selection_file_row gives null.
     */
    public static final int checkBox = R.id.checkBox;
    public static final int thumbnail = R.id.thumbnail;
    public static final int nameText = R.id.nameText;
    public static final int dateText = R.id.dateText;
    public static final int pathText = R.id.pathText;
    public static final int sizeText = R.id.sizeText;
    public static final int overlayIcon = R.id.overlayIcon;

    private ViewIds() {
    }
}
