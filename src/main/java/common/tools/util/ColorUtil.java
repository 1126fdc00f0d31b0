package common.tools.util;

import androidx.core.content.ContextCompat;

import platform.app.context.AppContextHolder;

/** A colour resource's value, read with the app's context. */
public final class ColorUtil {
    private ColorUtil() {
    }

    public static int getColor(int colorRes) {
        // Read with the application context, so no activity theme applies.
        return ContextCompat.getColor(AppContextHolder.getContext(), colorRes);
    }
}
