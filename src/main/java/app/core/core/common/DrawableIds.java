package app.core.core.common;

import com.velvoro.wxqlzjhorcts.R;

/** Images of the fast scan screen. */
public final class DrawableIds {
    /**
     * Constants only; no instance is ever made.
     */
    private DrawableIds() {
    }

    /** The icon once the scan is done: it exports the results. */
    public static final int scanIcon = R.drawable.fast_scan_export_icon;
}
