package com.app.client.main;

import com.velvoro.wxqlzjhorcts.R;

/** Style ids of com.app.client.main. */
public final class Styles {
    // ActionDialog
    public static final int dialogTheme = R.style.SelectionDeleteDialog;

    /**
     * Only an alias of R.style.SelectionDeleteDialog; the style itself is defined in resources.
     */
    private Styles() {
    }
}
