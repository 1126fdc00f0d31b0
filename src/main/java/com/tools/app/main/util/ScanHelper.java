package com.tools.app.main.util;

import android.content.Context;
import android.content.SharedPreferences;

import platform.app.context.AppContextHolder;

/** Keeps count of the memory scans the user has been through (prefs file "memory_scan"). */
public final class ScanHelper {
    public static final ScanHelper INSTANCE = new ScanHelper();

    private static final String KEY_SCANS_DONE = "scans_done";

    private ScanHelper() {
    }

    /** One more memory scan is done. */
    public final void onScanDone() {
        SharedPreferences prefs = AppContextHolder.getContext().getSharedPreferences("memory_scan", Context.MODE_PRIVATE);
        // Counting starts from 0 when nothing is stored. apply() saves in the background.
        prefs.edit().putInt(KEY_SCANS_DONE, prefs.getInt(KEY_SCANS_DONE, 0) + 1).apply();
    }
}
