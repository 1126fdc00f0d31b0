/*
 * Reads and writes strings in the private "scan_engine" preferences through AppContextHolder's
 * context, so AppContextHolder.set must have run first.
 */
package scanengine.prefs;

import android.content.Context;
import android.content.SharedPreferences;

import platform.app.context.AppContextHolder;

/** Preferences "scan_engine". */
public final class PrefStore {
    private PrefStore() {
    }

    public static String getString(String key, String defaultValue) {
        return preferences().getString(key, defaultValue);
    }

    public static void putString(String key, String value) {
        // apply updates the in-memory value at once and writes it to disk in the background.
        preferences().edit().putString(key, value).apply();
    }

    private static SharedPreferences preferences() {
        return AppContextHolder.getContext().getSharedPreferences("scan_engine", Context.MODE_PRIVATE);
    }
}
