/*
 * View ids of the app list screen and of its rows, copied from R.id. ITEM ids carry the app_item
 * prefix, like layout APP_ITEM, and LIST ids carry the app_list prefix, like APP_LIST.
 */
package app.manager.main.apps;

import com.velvoro.wxqlzjhorcts.R;

/** View ids of the app list and its rows. */
public final class IdRes {
    public static final int ITEM_CHECKBOX = R.id.app_item_checkbox;
    public static final int ITEM_ICON = R.id.app_item_icon;
    public static final int ITEM_NAME = R.id.app_item_name;
    public static final int ITEM_PACKAGE = R.id.app_item_package;
    public static final int ITEM_SIZE = R.id.app_item_size;
    public static final int ITEM_DATE = R.id.app_item_date;
    public static final int LIST_BUTTON = R.id.app_list_button;
    public static final int LIST_CHECKBOX = R.id.app_list_checkbox;
    public static final int LIST_CONTENT = R.id.app_list_content;
    public static final int LIST_RECYCLER = R.id.app_list_recycler;
    public static final int LIST_EMPTY = R.id.app_list_empty;
}
