/*
 * Keeps the user's consent flag as one boolean in a private SharedPreferences file. The file is
 * opened on first use and then held in a static field. Reads and both writes take the same static
 * lock. Writes use apply(), so the value changes in memory at once and is saved to disk in the
 * background.
 */
package evladex.iueb.iueb.iueb.sjirsrsuebM;

import android.content.Context;
import android.content.SharedPreferences;

import androidx.annotation.NonNull;

import java.util.Objects;
import java.util.concurrent.locks.ReentrantLock;

import evladex.iueb.iueb.core.TextCodec;

/**
 * SharedPreferences 单例实现（线程安全）
 */
public final class PrefsPrivacyStore implements PrivacyStore {
    public static final String PREFS_NAME = TextCodec.decode("");
    public static final String KEY_AGREED = TextCodec.decode("");

    /**
     * Static, so every caller sees the same handle. Volatile, so the double-checked null test in
     * getPrefs sees a fully set value.
     */
    public static volatile SharedPreferences prefs;
    public static final ReentrantLock lock = new ReentrantLock();

    public static final PrefsPrivacyStore INSTANCE = new PrefsPrivacyStore();

    // 懒加载 SharedPreferences
    @NonNull
    public final SharedPreferences getPrefs(@NonNull Context context) {
        // The first context passed decides how the file is opened; once prefs is set, later
        // contexts are not used.
        if (prefs == null) {
            synchronized (PrefsPrivacyStore.this) {
                if (prefs == null) {
                    prefs = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
                }
            }
        }
        return Objects.requireNonNull(prefs);
    }

    @Override
    public boolean isAgreed(@NonNull Context context) {
        lock.lock();
        try {
            // A missing key reads as false, so consent counts as not given until agree has run.
            return INSTANCE.getPrefs(context).getBoolean(KEY_AGREED, false);
        } finally {
            lock.unlock();
        }
    }

    @Override
    public void agree(@NonNull Context context) {
        lock.lock();
        try {
            SharedPreferences.Editor editor = INSTANCE.getPrefs(context).edit();
            editor.putBoolean(KEY_AGREED, true);
            // Because apply() returns before the disk write, a later isAgreed already reads the
            // new value.
            editor.apply();
        } finally {
            lock.unlock();
        }
    }

    @Override
    public void revoke(@NonNull Context context) {
        lock.lock();
        try {
            SharedPreferences.Editor editor = INSTANCE.getPrefs(context).edit();
            editor.putBoolean(KEY_AGREED, false);
            editor.apply();
        } finally {
            lock.unlock();
        }
    }
}
