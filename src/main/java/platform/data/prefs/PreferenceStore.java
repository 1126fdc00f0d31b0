package platform.data.prefs;

import android.content.Context;

/** Reads values from the app's private SharedPreferences files. */
public final class PreferenceStore {
    private PreferenceStore() {
    }

    /**
     * Returns fallback when key is absent. A value of another type under key makes getInt throw
     * ClassCastException.
     */
    public static int getInt(Context context, String file, String key, int fallback) {
        return context.getSharedPreferences(file, Context.MODE_PRIVATE).getInt(key, fallback);
    }
}
