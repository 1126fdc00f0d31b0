package evladex.iueb.iueb.tuebsmii;

import com.velvoro.wxqlzjhorcts.R;

/** Style ids of this package's dialogs. */
public final class StyleIds {
    /**
     * Read from R, so it follows the style's id.
     */
    public static final int loadingDialogStyle = R.style.LoadingDialogStyle;
}
