package app.files.manager.feature;

import com.velvoro.wxqlzjhorcts.R;

/** Layout ids of the cache list. */
public final class LayoutRes {
    /** The delete's progress dialog. */
    public static final int PROGRESS = R.layout.cache_delete_progress;
}
