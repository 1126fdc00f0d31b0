package com.tools.app.main.util;

import android.content.Context;

import app.common.base.util.helpers.PrefsReader;
import evladex.iueb.iueb.core.TextCodec;
import platform.app.context.AppContextHolder;

/** The memory screen's count of finished scans, from which it picks its state (0, 1, 2 and more). */
public final class ScanHelper {
    public static final ScanHelper INSTANCE = new ScanHelper();

    private ScanHelper() {
    }

    /** One more scan finished: the count goes up, under the key the memory screen reads it by. */
    public final void onScanDone() {
        Context context = AppContextHolder.getContext();
        String key = TextCodec.decode("");
        int count = PrefsReader.readInt(context, key, 0);
        context.getSharedPreferences(PrefsReader.prefsName, Context.MODE_PRIVATE).edit().putInt(key, count + 1).apply();
    }
}
