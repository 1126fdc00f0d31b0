package app.files.manager.feature;

import com.velvoro.wxqlzjhorcts.R;

/** String ids of the cache list. */
public final class StringRes {
    /** How many files the list holds (%d). */
    public static final int COUNT_LABEL = R.string.cache_list_count;
    /**
     * Label of the cache list's delete button.
     */
    public static final int DELETE_BUTTON = R.string.clean_delete_button;
}
