/*
 * String ids for an app row's date: a text for when there is no date, and suffixes for year, month
 * and day.
 */
package app.manager.main.apps;

import com.velvoro.wxqlzjhorcts.R;

/** String ids of the app list's dates. */
public final class StringRes {
    public static final int NO_DATE = R.string.app_item_no_date;
    public static final int YEAR_SUFFIX = R.string.app_item_year_suffix;
    public static final int MONTH_SUFFIX = R.string.app_item_month_suffix;
    public static final int DAY_SUFFIX = R.string.app_item_day_suffix;
}
