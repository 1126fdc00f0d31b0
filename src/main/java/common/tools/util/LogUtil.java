/*
 * Writes a debug line to Logcat under one fixed tag, its text built by String.format.
 */
package common.tools.util;

import android.util.Log;

/** Debug log lines, formatted with String.format. */
public final class LogUtil {
    private static final String TAG = "LogUtil";

    private LogUtil() {
    }

    public static void debug(String format, Object[] args) {
        Log.d(TAG, String.format(format, args));
    }
}
