package com.app.client.main;

import com.velvoro.wxqlzjhorcts.R;

/** View ids of the com.app.client.main bindings. */
public final class ViewIds {
    // [F] ActionDialogBinding
    public static final int dialogTitle = R.id.dialogTitle;
    public static final int dialogMessage = R.id.dialogMessage;
    public static final int dialogText = R.id.dialogText;
    public static final int dialogCounter = R.id.dialogCounter;
    // [F] GroupItemBinding
    public static final int groupCheckBox = R.id.groupCheckBox;
    public static final int itemsList = R.id.itemsList;
    public static final int titleText = R.id.titleText;
    public static final int groupSubtitleText = R.id.groupSubtitleText;

    private ViewIds() {
    }
}
