package app.core.core.common;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;

import app.core.scan.ScanType;
import cleaner.scan.model.ContentItem;
import filescan.callback.InternalScanType;
import filescan.callback.ScanCallback;
import filescan.manager.ScanManager;
import scanner.engine.model.ScanResult;
import scanner.engine.option.ScanMode;
import scanner.model.ScanResultBundle;

/**
 * Runs a scan of the storage on the folder-scan engine. While it runs, onProgress gets the path
 * being scanned and the time since the last call, once a second; at the end onComplete gets the
 * files found. Both are called on the main thread.
 */
public abstract class ScanTask {
    private static final long TICK_MS = 1000L;

    private final Context context;
    private final ScanMode mode;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private volatile String status = "";
    private boolean done;

    private final Runnable tick = new Runnable() {
        @Override
        public void run() {
            if (!done) {
                onProgress(status, TICK_MS);
                handler.postDelayed(this, TICK_MS);
            }
        }
    };

    public ScanTask(Context context, ScanMode mode) {
        this.context = context;
        this.mode = mode;
    }

    public abstract void onProgress(String status, long delay);

    public abstract void onComplete(ArrayList<ScanResult> results);

    public abstract void onModeChanged(ScanMode mode, int batteryLevel);

    public abstract void onItems(ArrayList<ContentItem> items);

    public final void start() {
        handler.postDelayed(tick, TICK_MS);
        ScanManager.instance.startScan(ScanType.FAST_SCAN, new ScanCallback() {
            @Override
            public void onScanProgress(ScanType scanType, InternalScanType internalScanType, int index, String scanPath, long count, Bundle extra) {
                status = scanPath;
            }

            @Override
            public void onScanComplete(ScanType scanType, InternalScanType internalScanType, ScanResultBundle bundle, Bundle extra) {
                ArrayList<ScanResult> results = new ArrayList<>();
                // TODO(D): the files from ScanQueues, once area B's engine lands
                handler.post(() -> {
                    done = true;
                    onComplete(results);
                });
            }
        });
    }
}
