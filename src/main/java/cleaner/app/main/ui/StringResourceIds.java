package cleaner.app.main.ui;

import com.velvoro.wxqlzjhorcts.R;

/** String ids of the clean hub's result list. */
public final class StringResourceIds {
    /** The toast shown when a delete freed nothing. */
    public static final int resourceId14 = R.string.clean_result_nothing_deleted;
}
