package app.cleaner.ui;

import com.velvoro.wxqlzjhorcts.R;

/** Colour ids of the per-chat file list. */
public final class Colors {
    /**
     * A colour resource id, not a colour value; resolve it before use.
     */
    public static final int statusBar = R.color.chat_file_status_bar;
}
