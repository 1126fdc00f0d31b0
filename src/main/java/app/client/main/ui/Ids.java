/*
 * Gathers the view ids used by the app.ui bindings under short names, so binding code refers to
 * these R ids through one class.
 */
package app.client.main.ui;

import com.velvoro.wxqlzjhorcts.R;

/** View ids of the app.ui bindings. */
public final class Ids {
    /**
     * These are ids, not views; each finds a view only in a layout that declares that id.
     */
    public static final int recyclerViewId = R.id.client_recycler;
    public static final int listItemTitleId = R.id.client_list_item_title;
    public static final int listItemSubtitleId = R.id.client_list_item_subtitle;
    public static final int footerId = R.id.client_footer;
    public static final int listScreenTitleId = R.id.client_list_screen_title;
    public static final int firstScreenImageId = R.id.client_list_screen_first_image;
    public static final int secondScreenImageId = R.id.client_list_screen_second_image;
    public static final int includedItemId = R.id.client_list_screen_item;
    public static final int headerLayoutId = R.id.client_list_screen_header;
    public static final int contentLayoutId = R.id.client_list_screen_content;
    public static final int relativeContainerId = R.id.client_list_screen_relative;
    public static final int linearContainerId = R.id.client_list_screen_linear;
    public static final int frameContainerId = R.id.client_list_screen_frame;
    /**
     * These are separate ids from listItemTitleId and listItemSubtitleId, so swapping them looks
     * up a different view.
     */
    public static final int titleId = R.id.client_relative_item_title;
    public static final int subtitleId = R.id.client_relative_item_subtitle;
    /**
     * The three image ids are in order from first to third.
     */
    public static final int firstImageId = R.id.client_three_image_first;
    public static final int secondImageId = R.id.client_three_image_second;
    public static final int thirdImageId = R.id.client_three_image_third;
}
