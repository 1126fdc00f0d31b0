package com.app.client.main;

import com.velvoro.wxqlzjhorcts.R;

/** Layout ids of the com.app.client.main bindings. */
public final class Layouts {
    // [F] the delete confirm dialog and the selection screens
    public static final int actionDialog = R.layout.action_dialog;
    public static final int groupItem = R.layout.group_item;

    private Layouts() {
    }
}
