package com.app.client.main;

import com.velvoro.wxqlzjhorcts.R;

/** Layout ids of the com.app.client.main bindings. */
public final class Layouts {
    // the delete confirm dialog and the selection screens
    public static final int actionDialog = R.layout.action_dialog;
    /**
     * Each field only aliases an R id; renaming a layout file means changing it here too.
     */
    public static final int groupItem = R.layout.group_item;
    // the selectable rows with two images, or an image and a player
    public static final int imageItem = R.layout.client_image_item;
    public static final int listItem = R.layout.client_player_item;

    private Layouts() {
    }
}
