package app.core.core.common;

import android.content.Context;
import android.content.SharedPreferences;

/** Values the fast scan screen keeps between runs. */
public final class PrefsStore {
    private static final String FILE = "fast_scan";

    private PrefsStore() {
    }

    private static SharedPreferences prefs(Context context) {
        // Uses the context passed in; the named file is the same either way.
        return context.getSharedPreferences(FILE, Context.MODE_PRIVATE);
    }

    public static void put(Context context, String key, String value) {
        prefs(context).edit().putString(key, value).apply();
    }

    /** The value kept under key, or fallback when there is none. */
    public static Object get(Context context, String key, Object fallback) {
        // getAll rather than getString, so a value comes back in whatever type it was stored and
        // the caller must cast it.
        Object value = prefs(context).getAll().get(key);
        // An absent key gives fallback. putString with a null value removes the key.
        return value != null ? value : fallback;
    }
}
