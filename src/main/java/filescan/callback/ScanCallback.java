package filescan.callback;

import android.os.Bundle;

import java.util.List;

import app.core.scan.ScanType;
import qualerex.iiiruebha.ScanCache;
import scanner.model.AnalyseResult;
import scanner.model.ScanAccumulator;
import scanner.model.ScanResultBundle;

/**
 * What a scan tells its caller: progress, a result (onScanResult) and the end of a folder scan
 * (onScanComplete). reportResult keeps one analysed folder's files for the folder scan's bundle.
 */
public abstract class ScanCallback {

    /**
     * The three callbacks do nothing by default; a subclass overrides only the ones it needs.
     */
    public void onScanComplete(ScanType scanType, InternalScanType internalScanType, ScanResultBundle bundle, Bundle extra) {
    }

    public void onScanResult(ScanType scanType, InternalScanType internalScanType, ScanResultBundle bundle, Bundle extra) {
    }

    public void onScanProgress(ScanType scanType, InternalScanType internalScanType, int index, String scanPath, long count, Bundle params) {
    }

    /** Keeps the files and folders in ScanCache and reports them as progress (count = their bytes). */
    public final void reportResult(ScanType scanType, InternalScanType internalScanType, List<AnalyseResult> files,
            List<String> folders, ScanAccumulator stats, Bundle extra) {
        ScanCache.instance.add(files, folders, stats);
        // Uses the first recorded folder, or an empty path when stats holds none.
        String path = stats.paths.isEmpty() ? "" : stats.paths.get(0);
        // Progress gets the file count as index and the bytes as count. For example, 3 kept files
        // of 1,000 bytes in total give index 3 and count 1000.
        onScanProgress(scanType, internalScanType, files.size(), path, stats.totalBytes, extra);
    }

    /** reportResult(..., extra = null) as Kotlin calls it: bit 32 of mask leaves extra out. */
    public static void reportResult$default(ScanCallback callback, ScanType scanType, InternalScanType internalScanType,
            List<AnalyseResult> files, List<String> folders, ScanAccumulator stats, Bundle extra, int mask, Object marker) {
        // Only bit 32 is looked at, because extra is the only parameter with a default. The marker
        // argument has no effect.
        if ((mask & 32) != 0) {
            extra = null;
        }
        callback.reportResult(scanType, internalScanType, files, folders, stats, extra);
    }
}
