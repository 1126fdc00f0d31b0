/*
 * Drawable ids for the selection screens' file-row icons, copied from R.drawable under fixed
 * names.
 */
package app.main.media.ui;

import com.velvoro.wxqlzjhorcts.R;

/** The file row's icons: one per icon view mode, one per document extension. */
public final class IconRes {
    public static final int audioIcon = R.drawable.selection_icon_audio;
    public static final int otherIcon = R.drawable.selection_icon_other;
    /**
     * The six extension icons are numbered by position only. Nothing here ties a field to a
     * particular extension.
     */
    public static final int firstExtensionIcon = R.drawable.selection_icon_extension_one;
    public static final int secondExtensionIcon = R.drawable.selection_icon_extension_two;
    public static final int thirdExtensionIcon = R.drawable.selection_icon_extension_three;
    public static final int fourthExtensionIcon = R.drawable.selection_icon_extension_four;
    public static final int fifthExtensionIcon = R.drawable.selection_icon_extension_five;
    public static final int sixthExtensionIcon = R.drawable.selection_icon_extension_six;

    /**
     * No instances, only the constants.
     */
    private IconRes() {
    }
}
