package app.core.core.common;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.Map;

import app.core.scan.ScanType;
import cleaner.scan.model.ContentItem;
import filescan.callback.InternalScanType;
import filescan.callback.ScanCallback;
import filescan.manager.ScanManager;
import scanner.engine.model.ScanResult;
import scanner.model.ScanQueues;
import scanner.model.ScanResultBundle;

/**
 * Runs a folder scan of the storage (ScanManager) for one scan type. While it runs, onProgress
 * gets the folder last scanned and the time since its last call, once a second; at the end
 * onComplete gets every file this scan found. Both are called on the main thread.
 */
public abstract class ScanTask {
    /**
     * The tick period. onProgress gets this as delay, not a measured time.
     */
    private static final long TICK_MS = 1000L;

    private final ScanType type;
    private final Handler handler = new Handler(Looper.getMainLooper());
    /**
     * Written by the scan callback and read by tick on the main thread. Volatile makes the latest
     * path visible there.
     */
    private volatile String status = "";
    /**
     * Only touched on the main thread, by tick and by the posted completion.
     */
    private boolean done;

    private final Runnable tick = new Runnable() {
        @Override
        public void run() {
            // Once done, tick stops re-posting itself and progress calls end.
            if (!done) {
                onProgress(status, TICK_MS);
                handler.postDelayed(this, TICK_MS);
            }
        }
    };

    public ScanTask(Context context, ScanType type) {
        this.type = type;
    }

    public abstract void onProgress(String status, long delay);

    public abstract void onComplete(ArrayList<ScanResult> results);

    public abstract void onModeChanged(ScanType type, int batteryLevel);

    public abstract void onItems(ArrayList<ContentItem> items);

    public final void start() {
        // The first progress call comes one second after start, not at once. Each start posts one
        // more tick.
        handler.postDelayed(tick, TICK_MS);
        ScanQueues.fileSizes.clear(); // the scan hands its files over to here: keep none of an earlier scan's
        ScanManager.instance.startScan(type, new ScanCallback() {
            @Override
            public void onScanProgress(ScanType scanType, InternalScanType internalScanType, int index, String scanPath, long count, Bundle params) {
                // Only the latest path is kept, so paths between two ticks are never reported.
                status = scanPath;
            }

            @Override
            public void onScanComplete(ScanType scanType, InternalScanType internalScanType, ScanResultBundle bundle, Bundle extra) {
                ArrayList<ScanResult> results = new ArrayList<>();
                // Results come from ScanQueues.fileSizes, not from bundle: one per path, with its
                // size.
                for (Map.Entry<String, Long> file : ScanQueues.fileSizes.entrySet()) {
                    results.add(new ScanResult(file.getKey(), file.getValue()));
                }
                // done is set on the main thread before onComplete. A tick that runs after that
                // sees it and makes no further progress call.
                handler.post(() -> {
                    done = true;
                    onComplete(results);
                });
            }
        });
    }
}
