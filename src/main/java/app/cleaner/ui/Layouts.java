package app.cleaner.ui;

import com.velvoro.wxqlzjhorcts.R;

/** Layout ids of the per-chat file list. */
public final class Layouts {
    /**
     * A layout id, inflated once per file row.
     */
    public static final int itemChatFile = R.layout.chat_file_row;
}
