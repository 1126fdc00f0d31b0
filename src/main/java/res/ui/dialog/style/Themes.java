/*
 * Holds the style resource that bottom-sheet dialogs use as their theme.
 */
package res.ui.dialog.style;

import com.velvoro.wxqlzjhorcts.R;

/** The dialogs' themes. */
public final class Themes {
    public static final int bottomDialog = R.style.ConsentBottomSheet;
}
