/*
 * Holds as constants the view ids that the com.app.client.main bindings look up, grouped by the
 * binding that uses them.
 */
package com.app.client.main;

import com.velvoro.wxqlzjhorcts.R;

/** View ids of the com.app.client.main bindings. */
public final class ViewIds {
    // ActionDialogBinding
    public static final int dialogTitle = R.id.dialogTitle;
    public static final int dialogMessage = R.id.dialogMessage;
    public static final int dialogText = R.id.dialogText;
    public static final int dialogCounter = R.id.dialogCounter;
    // GroupItemBinding
    public static final int groupCheckBox = R.id.groupCheckBox;
    public static final int itemsList = R.id.itemsList;
    public static final int titleText = R.id.titleText;
    public static final int groupSubtitleText = R.id.groupSubtitleText;
    // ImageItemBinding and ListItemBinding (titleText above is theirs too)
    public static final int itemContainer = R.id.itemContainer;
    public static final int itemCheckBox = R.id.itemCheckBox;
    public static final int mainImage = R.id.mainImage;
    public static final int secondaryImage = R.id.secondaryImage;
    public static final int iconImage = R.id.iconImage;
    public static final int badgeImage = R.id.badgeImage;
    public static final int videoPlayer = R.id.videoPlayer;
    public static final int labelText = R.id.labelText;
    public static final int subtitleText = R.id.subtitleText;
    public static final int descriptionText = R.id.descriptionText;
    public static final int priceText = R.id.priceText;
    public static final int footerText = R.id.footerText;

    private ViewIds() {
    }
}
