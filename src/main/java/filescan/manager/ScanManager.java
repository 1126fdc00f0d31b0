/*
 * Runs a full file scan for a given scan type on background threads and passes the results to a
 * caller's callback. startScan finds or creates a per-type ScanState, asks any running file
 * analysis to stop, and starts a folder-scan thread. That thread starts a second thread for file
 * indexing, then walks the configured root folders with a pool of walker and callback tasks that
 * analyse each directory. Both threads report results through a wrapping callback. Once the folder
 * pass ends and indexing finishes, or 10 seconds pass, the wrapper moves everything gathered in
 * the shared ScanCache into ScanQueues, clears the cache and signals completion.
 */
package filescan.manager;

import android.content.Context;
import android.os.Bundle;
import android.os.SystemClock;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;

import app.core.scan.ScanType;
import common.core.AppEnvironment;
import filescan.analysis.FileAnalyzer;
import filescan.callback.InternalScanType;
import filescan.callback.ScanCallback;
import filescan.walker.FolderCallbackTask;
import filescan.walker.FolderScanTask;
import filescan.walker.ScanDirInfo;
import filescan.walker.ScanState;
import kotlin.Unit;
import kotlin.concurrent.ThreadsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Ref;
import qualerex.iiiruebha.AnalyseTask;
import qualerex.iiiruebha.ScanCache;
import scanner.engine.ScanController;
import scanner.model.AnalyseResult;
import scanner.model.MediaSettings;
import scanner.model.ScanQueues;
import scanner.model.ScanResultBundle;

/**
 * The single shared instance; all scan states and the analyzer are held in static fields, so every
 * caller sees the same ones.
 */
public final class ScanManager implements ScanController {
    public static final ScanManager instance = new ScanManager();

    /**
     * Holds one ScanState per scan type, created on the first startScan and reused afterwards. Its
     * state field reads 1 while a folder pass runs and 2 after it ends, and its active and queued
     * flags decide whether a new pass may start.
     */
    public static final ConcurrentHashMap<ScanType, ScanState> scanStates = new ConcurrentHashMap<>();
    /**
     * One analyzer is shared by every file-index thread; startScan sets its stopRequested flag
     * when an earlier analysis is still running.
     */
    public static final FileAnalyzer fileAnalyzer = new FileAnalyzer();

    @Override
    public void startScan(final ScanType scanType, final ScanCallback callback) {
        Intrinsics.checkNotNullParameter(scanType, "scanType");
        Intrinsics.checkNotNullParameter(callback, "callback");

        Context context = AppEnvironment.INSTANCE.getContext();
        // Without an application context no thread starts, and the callback is never called.
        if (context == null) {
            return;
        }

        // Wrapping the caller's callback makes completion flush ScanCache into ScanQueues before
        // the caller is told.
        CacheFlushCallback internalCallback = new CacheFlushCallback(callback);
        // The holder carries the state into the worker thread; by the time the thread starts, its
        // element holds the found or newly created state.
        Ref.ObjectRef<ScanState> stateRef = new Ref.ObjectRef<>();
        ScanState scanState = stateRef.element = scanStates.get(scanType);
        if (scanState == null) {
            scanState = new ScanState();
            scanStates.put(scanType, scanState);
        }
        stateRef.element = scanState;
        // State 1 means a folder pass is marked as running. Clearing both flags lets the new
        // thread's checks treat the state as idle, so it empties ScanCache and starts a fresh pass
        // instead of skipping the walk.
        if (scanState.state == 1) {
            scanState.active = false;
            scanState.queued = false;
        }

        // This is only a request: the running analysis is asked to stop, and startScan does not
        // wait for it before starting the new scan.
        if (fileAnalyzer.running) {
            fileAnalyzer.stopRequested = true;
        }

        SystemClock.elapsedRealtime();

        // The arguments mean start now, non-daemon, default class loader, thread name, and -1 to
        // keep the default priority; startScan returns without waiting for the scan.
        ThreadsKt.thread(true, false, null, "scan-sdcard", -1,
                new FolderScanRun(context, scanType, stateRef, internalCallback));
    }

    /**
     * Only clears the two flags so the next run starts a new pass; it does not change state or
     * stop an executor that is already running.
     */
    @Override
    public void resetScanState(ScanType scanType) {
        Intrinsics.checkNotNullParameter(scanType, "scanType");

        ScanState scanState = scanStates.get(scanType);
        if (scanState != null) {
            scanState.active = false;
            scanState.queued = false;
        }
    }

    /**
     * Body of the scan-sdcard thread. Its fields are captured when startScan runs, and stateRef is
     * read only once the thread runs.
     */
    public static final class FolderScanRun extends Lambda implements Function0 {
        public final Context context;
        public final CacheFlushCallback internalCallback;
        public final Ref.ObjectRef<ScanState> stateRef;
        public final ScanType scanType;

        public FolderScanRun(Context context, ScanType scanType, Ref.ObjectRef<ScanState> stateRef,
                CacheFlushCallback internalCallback) {
            super(0);
            this.context = context;
            this.scanType = scanType;
            this.stateRef = stateRef;
            this.internalCallback = internalCallback;
        }

        /**
         * Called for each directory the pool hands over: it analyses the directory with the run's
         * AnalyseTask and reports a non-null result as a FULL_SCAN, and drops a null result. The
         * mask 32 sets bit 5, so the sixth argument, passed as null, takes its declared default.
         */
        public static final void onScanDir(AnalyseTask analyseFileTask, CacheFlushCallback internalCallback,
                ScanType scanType, ScanDirInfo scanDirInfo) {
            Intrinsics.checkNotNullParameter(analyseFileTask, "$analyseFileTask");
            Intrinsics.checkNotNullParameter(internalCallback, "$internalCallback");
            Intrinsics.checkNotNullParameter(scanType, "$scanType");
            Intrinsics.checkNotNullParameter(scanDirInfo, "scanDirInfo");
            AnalyseResult result = analyseFileTask.analyse(scanDirInfo);
            if (result != null) {
                ScanCallback.reportResult$default(internalCallback, scanType, InternalScanType.FULL_SCAN,
                        result.files, result.folders, result.stats, null, 32, null);
            }
        }

        @Override
        public Object invoke() {
            doInvoke();
            return Unit.INSTANCE;
        }

        public final void doInvoke() {
            Iterable scanFolderPaths = MediaSettings.instance.scanFolderPaths(this.context);
            // FAST_SCAN uses its own depth limit from config; every other scan type uses the
            // normal depth.
            int scanDepth = this.scanType == ScanType.FAST_SCAN
                    ? AppEnvironment.INSTANCE.getConfig().fastScanDepth()
                    : AppEnvironment.INSTANCE.getConfig().normalScanDepth();
            // The shared cache is emptied before either worker thread starts, so results from an
            // earlier scan are not merged into this one; a pass still running on this state keeps
            // what it has found.
            if (!this.stateRef.element.queued && !this.stateRef.element.active) {
                ScanCache.instance.clear();
            }

            // A single AnalyseTask is shared by all callback tasks of this run.
            final AnalyseTask analyseFileTask = new AnalyseTask();
            // Stays 1 unless the executor wait below returns or times out without being
            // interrupted.
            int unfinished = 1;
            // The file-index thread counts this down once, so the completion report can wait for
            // indexing.
            final CountDownLatch countDownLatch = new CountDownLatch(1);

            // File indexing runs on its own thread while the folders are walked here
            ThreadsKt.thread(true, false, null, "scan-file-index", -1,
                    new FileIndexRun(this.context, countDownLatch, this.internalCallback, this.scanType));

            ScanState scanState = this.stateRef.element;
            Context context = this.context;
            ScanState.DirCallback dirCallback =
                    scanDirInfo -> onScanDir(analyseFileTask, this.internalCallback, this.scanType, scanDirInfo);
            if (scanState == null) {
                throw null;
            }
            Intrinsics.checkNotNullParameter(context, "context");
            Intrinsics.checkNotNullParameter(scanFolderPaths, "scanFolderAbsPaths");
            Intrinsics.checkNotNullParameter(dirCallback, "callback");

            // A new pass starts only when no other pass is running on this state
            if (!scanState.queued && !scanState.active) {
                // The flags are set before any task is submitted, so a later run's check sees this
                // pass as busy. The queues are cleared so directories from an earlier pass are not
                // walked again.
                scanState.state = 1;
                scanState.active = true;
                scanState.queued = true;
                scanState.pendingDirs.clear();
                scanState.processedDirs.clear();
                // The pool has twice threadCount threads, but it receives threadCount walkers plus
                // twice threadCount callback tasks. With threadCount 2 the pool has 4 threads and
                // gets 6 tasks, so 2 wait in the executor's queue until a thread is free.
                // newFixedThreadPool rejects a count of zero or less, so threadCount must be
                // positive.
                scanState.executor = Executors.newFixedThreadPool(scanState.threadCount * 2);
                // Each configured root is seeded at depth 0, and scanDepth is handed to every
                // walker.
                for (String path : (Iterable<String>) scanFolderPaths) {
                    ScanDirInfo dirInfo = new ScanDirInfo();
                    dirInfo.depth = 0;
                    dirInfo.path = path;
                    scanState.pendingDirs.add(dirInfo);
                }
                int walkerCount = scanState.threadCount;
                // The do-while runs exactly walkerCount times; the shutdown check skips submitting
                // once the executor has been shut down.
                if (walkerCount > 0) {
                    int started = 0;
                    do {
                        started++;
                        ExecutorService executor = scanState.executor;
                        if (executor != null) {
                            Intrinsics.checkNotNull(executor);
                            if (!executor.isShutdown()) {
                                ExecutorService current = scanState.executor;
                                Intrinsics.checkNotNull(current);
                                current.execute(new FolderScanTask(context, scanDepth, scanState));
                            }
                        }
                    } while (started < walkerCount);
                }
                int callbackCount = scanState.threadCount * 2;
                if (callbackCount > 0) {
                    int started = 0;
                    do {
                        started++;
                        ExecutorService executor = scanState.executor;
                        if (executor != null) {
                            Intrinsics.checkNotNull(executor);
                            if (!executor.isShutdown()) {
                                ExecutorService current = scanState.executor;
                                Intrinsics.checkNotNull(current);
                                current.execute(new FolderCallbackTask(scanState, dirCallback));
                            }
                        }
                    } while (started < callbackCount);
                }
                // shutdown lets the submitted tasks finish but accepts no new ones.
                // awaitTermination then waits up to the configured timeout, and on timeout
                // shutdownNow interrupts the tasks still running.
                try {
                    ExecutorService executor = scanState.executor;
                    if (executor != null) {
                        executor.shutdown();
                    }
                    long timeoutMillis = AppEnvironment.INSTANCE.getConfig().scanTimeoutMillis();
                    ExecutorService awaited = scanState.executor;
                    if (awaited == null || !awaited.awaitTermination(timeoutMillis, TimeUnit.MILLISECONDS)) {
                        ExecutorService remaining = scanState.executor;
                        if (remaining != null) {
                            remaining.shutdownNow();
                        }
                    }
                    unfinished = 0;
                } catch (InterruptedException e) {
                    // If this thread is interrupted while waiting, the pool is stopped at once and
                    // unfinished stays 1.
                    ExecutorService executor = scanState.executor;
                    if (executor != null) {
                        executor.shutdownNow();
                    }
                }
                if (unfinished == 0 && !scanState.active) {
                    boolean queued = scanState.queued;
                }
                // The pass is marked ended in every case, whether it finished, timed out or was
                // interrupted, so the next run can start a new one.
                scanState.active = false;
                scanState.queued = false;
                scanState.state = 2;
            }

            // Indexing gets at most 10 more seconds; if it has not counted down by then, or the
            // wait is interrupted, completion is reported anyway. A run that skipped the walk
            // because a pass was busy also reaches this point.
            try {
                countDownLatch.await(10L, TimeUnit.SECONDS);
            } catch (InterruptedException e) {
            }

            // The call goes through CacheFlushCallback, which flushes ScanCache into ScanQueues
            // before telling the caller.
            this.internalCallback.onScanComplete(this.scanType, InternalScanType.FULL_SCAN, null, null);
        }
    }

    /**
     * Body of the scan-file-index thread, which runs the shared FileAnalyzer alongside the folder
     * walk.
     */
    public static final class FileIndexRun extends Lambda implements Function0 {
        public final Context context;
        public final CountDownLatch latch;
        public final CacheFlushCallback internalCallback;
        public final ScanType scanType;

        public FileIndexRun(Context context, CountDownLatch latch, CacheFlushCallback internalCallback, ScanType scanType) {
            super(0);
            this.context = context;
            this.latch = latch;
            this.internalCallback = internalCallback;
            this.scanType = scanType;
        }

        /**
         * Reports each non-null analysis result as a FULL_SCAN for the same scan type; null
         * results are ignored.
         */
        public static final void onAnalyseResult(CacheFlushCallback internalCallback, ScanType scanType,
                AnalyseResult analyseResult) {
            Intrinsics.checkNotNullParameter(internalCallback, "$internalCallback");
            Intrinsics.checkNotNullParameter(scanType, "$scanType");
            if (analyseResult != null) {
                ScanCallback.reportResult$default(internalCallback, scanType, InternalScanType.FULL_SCAN,
                        analyseResult.files, analyseResult.folders, analyseResult.stats, null, 32, null);
            }
        }

        @Override
        public Object invoke() {
            doInvoke();
            return Unit.INSTANCE;
        }

        public final void doInvoke() {
            ScanManager.fileAnalyzer.scanFiles(this.context,
                    analyseResult -> onAnalyseResult(this.internalCallback, this.scanType, analyseResult));
            // The latch is released only after scanFiles returns. If scanFiles throws, the latch
            // is never counted down and the folder thread waits the full 10 seconds.
            this.latch.countDown();
        }
    }

    /**
     * Wraps the caller's callback: progress passes straight through, while completion first moves
     * the scan data from ScanCache into ScanQueues.
     */
    public static final class CacheFlushCallback extends ScanCallback {
        public final ScanCallback callback;

        public CacheFlushCallback(ScanCallback scanCallback) {
            this.callback = scanCallback;
        }

        @Override
        public void onScanComplete(ScanType scanType, InternalScanType internalScanType, ScanResultBundle scanResultBundle, Bundle bundle) {
            Intrinsics.checkNotNullParameter(scanType, "scanType");
            Intrinsics.checkNotNullParameter(internalScanType, "internalScanType");
            final ScanCallback scanCallback = this.callback;
            ScanCache scanCache = ScanCache.instance;
            // Copy the cached scan data into the shared queues, then clear the cache
            ScanQueues.fileSizes.putAll(ScanCache.fileSizes);
            ScanQueues.fileDates.putAll(ScanCache.fileDates);
            ScanQueues.fileTypes.putAll(ScanCache.fileTypes);
            ScanQueues.fileNames.putAll(ScanCache.fileNames);
            ScanQueues.folderSizes.putAll(ScanCache.folderSizes);
            ScanQueues.folderNames.putAll(ScanCache.folderNames);
            // From here on, entries are appended with addAll, so whether repeats build up depends
            // on each queue's collection type; the maps above instead overwrite values for keys
            // already present.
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
            // Each child list is copied into a new ArrayList, so the queued lists are separate
            // objects from the cache lists cleared just after. put replaces any existing entry for
            // the same folder key rather than merging with it.
            for (Map.Entry entry : ScanCache.folderChildren.entrySet()) {
                ((Map) ScanQueues.folderChildren).put(entry.getKey(), new ArrayList<>((Collection) entry.getValue()));
            }
            // Clearing after the copy stops the next completion from adding the same entries
            // again.
            scanCache.clear();
            // The caller always receives a null result bundle, whatever was passed in; the data is
            // in ScanQueues instead.
            scanCallback.onScanComplete(scanType, internalScanType, null, bundle);
        }

        /**
         * Forwards progress unchanged; nothing is cached on this path.
         */
        @Override
        public void onScanProgress(ScanType scanType, InternalScanType internalScanType, int i, String scanPath, long j, Bundle bundle) {
            Intrinsics.checkNotNullParameter(scanType, "scanType");
            Intrinsics.checkNotNullParameter(internalScanType, "internalScanType");
            Intrinsics.checkNotNullParameter(scanPath, "scanPath");
            this.callback.onScanProgress(scanType, internalScanType, i, scanPath, j, bundle);
        }
    }
}
