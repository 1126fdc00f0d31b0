package app.core.base.common.screen;

import android.content.Context;
import android.content.res.Resources;

/** Sizes of the screen's parts. */
public final class ScreenUtils {
    private ScreenUtils() {
    }

    /** The height of the status bar, which a spacer view under a see-through status bar takes. */
    public static int getStatusBarHeight(Context context) {
        Resources resources = context.getResources();
        int id = resources.getIdentifier("status_bar_height", "dimen", "android");
        // getIdentifier returns 0 when the platform has no such dimen. The height is then 0, not
        // an error.
        return id != 0 ? resources.getDimensionPixelSize(id) : 0;
    }
}
