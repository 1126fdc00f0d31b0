package filescan.manager;

import android.os.Bundle;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Map;

import app.core.scan.ScanType;
import qualerex.iiiruebha.ScanCache;
import filescan.callback.InternalScanType;
import filescan.callback.ScanCallback;
import scanner.model.ScanQueues;
import scanner.model.ScanResultBundle;
import kotlin.jvm.internal.Intrinsics;

public final class ScanManager$2 extends ScanCallback {
    public final ScanCallback $callback;

    public ScanManager$2(ScanCallback scanCallback) {
        this.$callback = scanCallback;
    }

    @Override
    public void onScanComplete(ScanType scanType, InternalScanType internalScanType, ScanResultBundle scanResultBundle, Bundle bundle) {
        Intrinsics.checkNotNullParameter(scanType, "scanType");
        Intrinsics.checkNotNullParameter(internalScanType, "internalScanType");
        final ScanCallback scanCallback = this.$callback;
        ScanCache scanCache = ScanCache.instance;
        // Copy the cached scan data into the shared queues, then clear the cache
        ScanQueues.fileSizes.putAll(ScanCache.fileSizes);
        ScanQueues.fileDates.putAll(ScanCache.fileDates);
        ScanQueues.fileTypes.putAll(ScanCache.fileTypes);
        ScanQueues.fileNames.putAll(ScanCache.fileNames);
        ScanQueues.folderPaths.putAll(ScanCache.folderPaths);
        ScanQueues.folderNames.putAll(ScanCache.folderNames);
        ScanQueues.skippedFiles.addAll(ScanCache.skippedFiles);
        ScanQueues.errorFiles.addAll(ScanCache.errorFiles);
        ScanQueues.pendingFolders.addAll(ScanCache.pendingFolders);
        ScanQueues.foundFolders.addAll(ScanCache.foundFolders);
        ScanQueues.scannedFolders.addAll(ScanCache.scannedFolders);
        ScanQueues.skippedFolders.addAll(ScanCache.skippedFolders);
        ScanQueues.errorFolders.addAll(ScanCache.errorFolders);
        ScanQueues.hiddenFiles.addAll(ScanCache.hiddenFiles);
        ScanQueues.hiddenFolders.addAll(ScanCache.hiddenFolders);
        ScanQueues.pendingFiles.addAll(ScanCache.pendingFiles);
        ScanQueues.mediaFiles.addAll(ScanCache.mediaFiles);
        ScanQueues.mediaFolders.addAll(ScanCache.mediaFolders);
        ScanQueues.emptyFolders.addAll(ScanCache.emptyFolders);
        ScanQueues.otherFiles.addAll(ScanCache.otherFiles);
        ScanQueues.largeFiles.addAll(ScanCache.largeFiles);
        ScanQueues.recentFiles.addAll(ScanCache.recentFiles);
        // Each child list is copied so that clearing the cache does not empty the lists held by
        // the queues.
        for (Map.Entry entry : ScanCache.folderChildren.entrySet()) {
            ((Map) ScanQueues.folderChildren).put(entry.getKey(), new ArrayList<>((Collection) entry.getValue()));
        }
        scanCache.clear();
        // The result bundle is always passed to the caller as null. Results reach the caller only
        // through the shared queues and the earlier reportResult calls.
        scanCallback.onScanComplete(scanType, internalScanType, null, bundle);
    }

    @Override
    public void onScanProgress(ScanType scanType, InternalScanType internalScanType, int i, String scanPath, long j, Bundle bundle) {
        Intrinsics.checkNotNullParameter(scanType, "scanType");
        Intrinsics.checkNotNullParameter(internalScanType, "internalScanType");
        Intrinsics.checkNotNullParameter(scanPath, "scanPath");
        // Progress is forwarded unchanged, with no caching.
        this.$callback.onScanProgress(scanType, internalScanType, i, scanPath, j, bundle);
    }
}
