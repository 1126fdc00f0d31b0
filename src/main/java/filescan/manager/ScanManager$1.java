package filescan.manager;

import android.content.Context;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;

import common.core.AppEnvironment;
import app.core.scan.ScanType;
import qualerex.iiiruebha.AnalyseTask;
import qualerex.iiiruebha.ScanCache;
import filescan.callback.InternalScanType;
import filescan.callback.ScanCallback;
import scanner.model.AnalyseResult;
import scanner.model.MediaSettings;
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

public final class ScanManager$1 extends Lambda implements Function0 {
    public final Context $context;
    public final ScanManager$2 $internalCallback;
    public final Ref.ObjectRef<ScanState> $stateRef;
    public final ScanType $scanType;

    public ScanManager$1(Context context, ScanType scanType, Ref.ObjectRef<ScanState> stateRef,
            ScanManager$2 internalCallback) {
        super(0);
        this.$context = context;
        this.$scanType = scanType;
        this.$stateRef = stateRef;
        this.$internalCallback = internalCallback;
    }

    public static final void onScanDir(AnalyseTask analyseFileTask, ScanManager$2 internalCallback,
            ScanType scanType, ScanDirInfo scanDirInfo) {
        Intrinsics.checkNotNullParameter(analyseFileTask, "$analyseFileTask");
        Intrinsics.checkNotNullParameter(internalCallback, "$internalCallback");
        Intrinsics.checkNotNullParameter(scanType, "$scanType");
        Intrinsics.checkNotNullParameter(scanDirInfo, "scanDirInfo");
        // This runs on callback worker threads, so analyse may be called concurrently for
        // different directories. A null result is skipped silently.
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
        Iterable scanFolderPaths = MediaSettings.instance.scanFolderPaths(this.$context);
        // FAST_SCAN uses the fast depth setting and every other type uses the normal depth
        // setting.
        int scanDepth = this.$scanType == ScanType.FAST_SCAN
                ? AppEnvironment.INSTANCE.getConfig().fastScanDepth()
                : AppEnvironment.INSTANCE.getConfig().normalScanDepth();
        // The shared cache is emptied before either worker thread starts, so results from an
        // earlier scan are not merged into this one; a pass still running on this state keeps
        // what it has found.
        if (!this.$stateRef.element.queued && !this.$stateRef.element.active) {
            ScanCache.instance.clear();
        }

        final AnalyseTask analyseFileTask = new AnalyseTask();
        // This stays 1 if the executor wait is interrupted.
        int unfinished = 1;
        final CountDownLatch countDownLatch = new CountDownLatch(1);

        // File indexing runs on its own thread while the folders are walked here
        ThreadsKt.thread(true, false, null, "scan-file-index", -1,
                new ScanManager$1$1(this.$context, countDownLatch, this.$internalCallback, this.$scanType));

        ScanState scanState = this.$stateRef.element;
        Context context = this.$context;
        ScanState.DirCallback dirCallback =
                scanDirInfo -> onScanDir(analyseFileTask, this.$internalCallback, this.$scanType, scanDirInfo);
        if (scanState == null) {
            // The state is always set by startScan before this thread starts, so this throw is
            // never expected to run.
            throw null;
        }
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(scanFolderPaths, "scanFolderAbsPaths");
        Intrinsics.checkNotNullParameter(dirCallback, "callback");

        // A new pass starts only when no other pass is running on this state
        if (!scanState.queued && !scanState.active) {
            scanState.state = 1;
            scanState.active = true;
            scanState.queued = true;
            scanState.pendingDirs.clear();
            // Any directories left over from an earlier pass are dropped, so this pass starts only
            // from the configured scan folders at depth 0.
            scanState.processedDirs.clear();
            // The pool has threadCount * 2 threads, but threadCount walkers plus threadCount * 2
            // callback tasks are submitted. The last threadCount tasks wait in the queue until a
            // thread frees up.
            scanState.executor = Executors.newFixedThreadPool(scanState.threadCount * 2);
            for (String path : (Iterable<String>) scanFolderPaths) {
                ScanDirInfo dirInfo = new ScanDirInfo();
                dirInfo.depth = 0;
                dirInfo.path = path;
                scanState.pendingDirs.add(dirInfo);
            }
            int walkerCount = scanState.threadCount;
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
            try {
                ExecutorService executor = scanState.executor;
                if (executor != null) {
                    executor.shutdown();
                }
                long timeoutMillis = AppEnvironment.INSTANCE.getConfig().scanTimeoutMillis();
                ExecutorService awaited = scanState.executor;
                // A null executor, or one still running when the configured timeout ends, is
                // force-stopped. Running tasks are interrupted and queued ones are dropped.
                if (awaited == null || !awaited.awaitTermination(timeoutMillis, TimeUnit.MILLISECONDS)) {
                    ExecutorService remaining = scanState.executor;
                    if (remaining != null) {
                        remaining.shutdownNow();
                    }
                }
                // This is reached even after a timeout, so 0 only means the wait was not
                // interrupted. It does not mean every directory was scanned.
                unfinished = 0;
            } catch (InterruptedException e) {
                ExecutorService executor = scanState.executor;
                if (executor != null) {
                    executor.shutdownNow();
                }
            }
            if (unfinished == 0 && !scanState.active) {
                boolean queued = scanState.queued;
            }
            // These flags are cleared on every exit path, including an interrupt, so a later
            // startScan on the same state can begin a new pass.
            scanState.active = false;
            scanState.queued = false;
            scanState.state = 2;
        }

        try {
            // The wait for the indexing thread is capped at 10 seconds. Completion is reported
            // even if indexing has not counted down yet, or if the wait was interrupted.
            countDownLatch.await(10L, TimeUnit.SECONDS);
        } catch (InterruptedException e) {
        }

        this.$internalCallback.onScanComplete(this.$scanType, InternalScanType.FULL_SCAN, null, null);
    }
}
