/*
 * Layout ids of the app.ui bindings, gathered under short names so that inflating code refers to
 * one class.
 */
package app.client.main.ui;

import com.velvoro.wxqlzjhorcts.R;

/** Layout ids of the app.ui bindings. */
public final class LayoutIds {
    public static final int listItem = R.layout.client_list_item;
    public static final int listScreen = R.layout.client_list_screen;
    public static final int threeImageItem = R.layout.client_three_image;
}
