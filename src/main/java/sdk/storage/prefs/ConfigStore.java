/*
 * Reads typed values from a private preferences file, reached through the application context that
 * AppContextHolder holds.
 */
package sdk.storage.prefs;

import android.content.Context;
import android.content.SharedPreferences;

import platform.app.context.AppContextHolder;

/** The SDK's settings store (preferences "sdk_config"). */
public final class ConfigStore {
    public static final ConfigStore INSTANCE = new ConfigStore();

    private ConfigStore() {
    }

    /**
     * An absent key gives defaultValue. A key stored with a different type throws
     * ClassCastException.
     */
    public int getInt(String key, int defaultValue) {
        return preferences().getInt(key, defaultValue);
    }

    public String getString(String key, String defaultValue) {
        return preferences().getString(key, defaultValue);
    }

    public long getLong(String key, long defaultValue) {
        return preferences().getLong(key, defaultValue);
    }

    /**
     * The preferences are looked up on every call, so AppContextHolder must already hold a context
     * when a getter runs.
     */
    private static SharedPreferences preferences() {
        return AppContextHolder.getContext().getSharedPreferences("sdk_config", Context.MODE_PRIVATE);
    }
}
