package app.files.browser.ui;

import com.velvoro.wxqlzjhorcts.R;

/** String ids of the file rows' dates (the same texts as the app list's). */
public final class Strings {
    /**
     * String ids shared with the app list's rows: changing a text changes both places.
     */
    public static final int noDate = R.string.app_item_no_date;
    public static final int yearSuffix = R.string.app_item_year_suffix;
    public static final int monthSuffix = R.string.app_item_month_suffix;
    public static final int daySuffix = R.string.app_item_day_suffix;
}
