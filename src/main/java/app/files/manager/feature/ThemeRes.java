package app.files.manager.feature;

import com.velvoro.wxqlzjhorcts.R;

/** Style ids of the cache list. */
public final class ThemeRes {
    /**
     * Style id of the cache list's loading dialog.
     */
    public static final int PROGRESS = R.style.LoadingDialogStyle;
}
