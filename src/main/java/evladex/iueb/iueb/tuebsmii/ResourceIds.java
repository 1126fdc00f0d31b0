/*
 * Gathers int resource identifiers in one place. One set consists of literal values. The other set
 * is taken from the generated R.layout class, grouped by where the layouts are used.
 */
package evladex.iueb.iueb.tuebsmii;

import com.velvoro.wxqlzjhorcts.R;

/**
 * Resource id values.
 */
public final class ResourceIds {
    /**
     * These literal values are compile-time constants that are inlined into callers; they stay
     * fixed even when the generated resources change, unlike the R-based fields below.
     */
    public static final int resId7f0b004f = 2131427407;
    public static final int resId7f0b005e = 2131427422;
    public static final int resId7f0b0058 = 2131427416;
    public static final int resId7f0b004b = 2131427403;
    public static final int resId7f0b004e = 2131427406;
    public static final int resId7f0b004c = 2131427404;
    public static final int resId7f0b0049 = 2131427401;
    public static final int resId7f0b005a = 2131427418;
    public static final int resId7f0b0057 = 2131427415;
    public static final int resId7f0b0053 = 2131427411;
    public static final int resId7f0b0055 = 2131427413;
    public static final int resId7f0b004d = 2131427405;
    public static final int resId7f0b0056 = 2131427414;
    public static final int resId7f0b0059 = 2131427417;
    public static final int resId7f0b0054 = 2131427412;
    public static final int resId7f0b0051 = 2131427409;
    public static final int resId7f0b008c = 2131427468;
    public static final int resId7f0b004a = 2131427402;

    // the named layouts
    public static final int scrollSections = R.layout.scroll_sections;

    // the row of the clean hub's result list (ItemListFragment's adapters)
    public static final int cleanResultRow = R.layout.clean_result_row;

    // the named layouts of app.main.common.ui.databinding
    public static final int frameImage = R.layout.frame_image;
    public static final int labelImage = R.layout.label_image;
    public static final int relativeImage = R.layout.relative_image;
    public static final int scrollImage = R.layout.scroll_image;
    public static final int textRow = R.layout.text_row;

    // the category picker's layout
    public static final int imageGrid = R.layout.image_grid;
}
