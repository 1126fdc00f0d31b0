package app.manager.main.apps;

import com.velvoro.wxqlzjhorcts.R;

/** Layout ids of the app list. */
public final class LayoutRes {
    /**
     * One row of the app list.
     */
    public static final int APP_ITEM = R.layout.app_item;
    public static final int APP_LIST = R.layout.app_list;
}
