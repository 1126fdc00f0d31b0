package app.manager.main.apps;

import com.velvoro.wxqlzjhorcts.R;

/** Drawable ids of the app list. */
public final class DrawableRes {
    /** Shown while an icon loads, and for a row without one. */
    public static final int PLACEHOLDER = R.drawable.app_item_placeholder;
}
