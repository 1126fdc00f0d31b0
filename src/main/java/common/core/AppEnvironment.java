package common.core;

import android.content.Context;

import core.preferences.ScanPreferences;
import platform.app.context.AppContextHolder;

/** The scan engine's context and settings (app.core.AppEnvironment's callers point here too). */
public final class AppEnvironment {
    public static final AppEnvironment INSTANCE = new AppEnvironment();

    private AppEnvironment() {
    }

    /**
     * Can be null; CleanScanner.scan then fails the task as having nothing to scan.
     */
    public final Context getContext() {
        return AppContextHolder.getContext();
    }

    public final ScanPreferences getConfig() {
        // Always the same ScanPreferences instance.
        return ScanPreferences.INSTANCE;
    }
}
