package app.main.feature.ui;

import com.velvoro.wxqlzjhorcts.R;

/** View ids of the result rows that the aimpsjt adapters fill. */
public final class ResourceIds {
    // group and APK rows (layout clean_result_row)
    public static final int typeIcon = R.id.clean_row_type_icon;
    public static final int messageText = R.id.clean_row_message;
    public static final int sizeText = R.id.clean_row_size; // in both row layouts
    /**
     * Each id must exist in the row's layout. findViewById on a row from the other layout returns
     * null.
     */
    public static final int selectButton = R.id.clean_row_select;
    // file rows (layout chat_file_row)
    public static final int nameText = R.id.chat_file_name;
    public static final int timeText = R.id.chat_file_time;
    public static final int infoText = R.id.chat_file_info;
    public static final int fileIcon = R.id.chat_file_icon;
    public static final int toggleIcon = R.id.chat_file_toggle;
}
