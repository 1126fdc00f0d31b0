/*
 * Reads integer preferences through PreferenceStore and turns any Exception from the lookup into
 * the caller's fallback value. The static initializer runs a fixed sequence of TextCodec.decode
 * calls once, on first use of the class, and stores one result in prefsName as the default
 * preferences file name. readInt forwards to readIntFrom with that name, so both paths share the
 * same lookup and fallback handling, while callers that need another file call readIntFrom
 * directly.
 */
package app.common.base.util.helpers;

import android.content.Context;

import platform.data.prefs.PreferenceStore;
import evladex.iueb.iueb.core.TextCodec;

public class PrefsReader {

    /**
     * Set once during class initialization and final afterward; readInt passes it as the file
     * argument, so every readInt call reads the same preferences file.
     */
    public static final String prefsName;

    static {
        // The decode calls run in source order during class initialization; if any one throws,
        // initialization fails with ExceptionInInitializerError and later uses of the class get
        // NoClassDefFoundError, so readIntFrom becomes unusable too even though it never reads
        // prefsName.
        TextCodec.decode("");
        // Of all values decoded here, only this one is kept.
        prefsName = TextCodec.decode("");
        TextCodec.decode("");
        TextCodec.decode("");
        TextCodec.decode("");
        TextCodec.decode("");
        TextCodec.decode("");
        TextCodec.decode("");
        TextCodec.decode("");
        TextCodec.decode("");
        TextCodec.decode("");
        TextCodec.decode("");
        TextCodec.decode("");
        TextCodec.decode("");
        TextCodec.decode("");
        TextCodec.decode("");
        TextCodec.decode("");
        TextCodec.decode("");
        TextCodec.decode("");
        TextCodec.decode("");
        TextCodec.decode("");
        TextCodec.decode("");
        TextCodec.decode("");
        TextCodec.decode("");
        TextCodec.decode("");
        TextCodec.decode("");
        TextCodec.decode("");
        TextCodec.decode("");
        TextCodec.decode("");
        TextCodec.decode("");
        TextCodec.decode("");
        TextCodec.decode("");
        TextCodec.decode("");
        TextCodec.decode("");
        TextCodec.decode("");
        TextCodec.decode("");
        TextCodec.decode("");
        TextCodec.decode("");
        TextCodec.decode("");
        TextCodec.decode("");
        TextCodec.decode("");
        TextCodec.decode("");
        TextCodec.decode("");
        TextCodec.decode("");
        TextCodec.decode("");
        TextCodec.decode("");
        TextCodec.decode("");
        TextCodec.decode("");
        TextCodec.decode("");
        TextCodec.decode("");
        TextCodec.decode("");
        TextCodec.decode("");
        TextCodec.decode("");
        TextCodec.decode("");
        TextCodec.decode("");
        TextCodec.decode("");
        TextCodec.decode("");
        TextCodec.decode("");
        TextCodec.decode("");
        TextCodec.decode("");
        TextCodec.decode("");
        TextCodec.decode("");
        TextCodec.decode("");
        TextCodec.decode("");
        TextCodec.decode("");
        TextCodec.decode("");
        TextCodec.decode("");
        TextCodec.decode("");
        TextCodec.decode("");
        TextCodec.decode("");
        TextCodec.decode("");
        TextCodec.decode("");
        TextCodec.decode("");
        TextCodec.decode("");
        TextCodec.decode("");
        TextCodec.decode("");
        TextCodec.decode("");
        TextCodec.decode("");
        TextCodec.decode("");
        TextCodec.decode("");
        TextCodec.decode("");
        TextCodec.decode("");
        TextCodec.decode("");
        TextCodec.decode("");
        TextCodec.decode("");
        TextCodec.decode("");
        TextCodec.decode("");
        TextCodec.decode("");
        TextCodec.decode("");
        TextCodec.decode("");
        TextCodec.decode("");
        TextCodec.decode("");
        TextCodec.decode("");
        TextCodec.decode("");
        TextCodec.decode("");
        TextCodec.decode("");
        TextCodec.decode("");
        TextCodec.decode("");
        TextCodec.decode("");
        TextCodec.decode("");
        TextCodec.decode("");
        TextCodec.decode("");
        TextCodec.decode("");
        TextCodec.decode("");
        TextCodec.decode("");
        TextCodec.decode("");
        TextCodec.decode("");
        TextCodec.decode("");
        TextCodec.decode("");
        TextCodec.decode("");
        TextCodec.decode("");
        TextCodec.decode("");
        TextCodec.decode("");
        TextCodec.decode("");
        TextCodec.decode("");
        TextCodec.decode("");
        TextCodec.decode("");
        TextCodec.decode("");
        TextCodec.decode("");
        TextCodec.decode("");
        TextCodec.decode("");
        TextCodec.decode("");
        TextCodec.decode("");
        TextCodec.decode("");
        TextCodec.decode("");
        TextCodec.decode("");
        TextCodec.decode("");
        TextCodec.decode("");
        TextCodec.decode("");
        TextCodec.decode("");
        TextCodec.decode("");
        TextCodec.decode("");
        TextCodec.decode("");
        TextCodec.decode("");
        TextCodec.decode("");
        TextCodec.decode("");
        TextCodec.decode("");
        TextCodec.decode("");
        TextCodec.decode("");
        TextCodec.decode("");
        TextCodec.decode("");
        TextCodec.decode("");
        TextCodec.decode("");
    }

    /**
     * Equivalent to readIntFrom(context, key, prefsName, fallback); fallback is passed to the
     * store as its default and is also returned if the store throws.
     */
    public static int readInt(Context context, String key, int fallback) {
        return readIntFrom(context, key, prefsName, fallback);
    }

    /**
     * Key comes before file here, while PreferenceStore.getInt takes file before key; both are
     * String, so swapping them when editing either call compiles fine but reads the wrong entry.
     */
    public static int readIntFrom(Context context, String key, String file, int fallback) {
        int value;
        try {
            // Whatever getInt returns is passed through unchanged with no range check, so a stored
            // value outside the caller's expected range reaches the caller as is.
            value = PreferenceStore.getInt(context, file, key, fallback);
        } catch (Exception e) {
            // Only Exception subclasses are caught, so an Error from the store still propagates;
            // the caught exception is dropped, leaving callers unable to tell a failed read from a
            // stored value equal to fallback.
            value = fallback;
        }
        return value;
    }
}
