/*
 * Converts dp to whole pixels using the app context's display density, rounding to nearest:
 * density 2.75 and 10 dp give 27.5 + 0.5, truncated to 28.
 */
package app.shared.ui.util.display;

import platform.app.context.AppContextHolder;

public final class Dimens {
    public static final int dpToPx(int dp) {
        float density = AppContextHolder.getContext().getResources().getDisplayMetrics().density;
        return (int) (density * dp + 0.5F);
    }
}
