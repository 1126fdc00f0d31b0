package filescan.manager;

import android.content.Context;
import android.os.SystemClock;

import java.util.concurrent.ConcurrentHashMap;

import common.core.AppEnvironment;
import app.core.scan.ScanType;
import filescan.analysis.FileAnalyzer;
import scanner.engine.ScanController;
import filescan.callback.ScanCallback;
import filescan.walker.ScanState;
import kotlin.concurrent.ThreadsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;

public final class ScanManager implements ScanController {
    public static final ScanManager instance = new ScanManager();

    /**
     * There is one ScanState per scan type, and it is shared across calls.
     */
    public static final ConcurrentHashMap<ScanType, ScanState> scanStates = new ConcurrentHashMap<>();
    public static final FileAnalyzer fileAnalyzer = new FileAnalyzer();

    @Override
    public void startScan(final ScanType scanType, final ScanCallback callback) {
        Intrinsics.checkNotNullParameter(scanType, "scanType");
        Intrinsics.checkNotNullParameter(callback, "callback");

        // Without an application context no scan runs and the callback is never invoked.
        Context context = AppEnvironment.INSTANCE.getContext();
        if (context == null) {
            return;
        }

        ScanManager$2 internalCallback = new ScanManager$2(callback);
        Ref.ObjectRef<ScanState> stateRef = new Ref.ObjectRef<>();
        ScanState scanState = stateRef.element = scanStates.get(scanType);
        if (scanState == null) {
            scanState = new ScanState();
            scanStates.put(scanType, scanState);
        }
        stateRef.element = scanState;
        // If a previous pass on this state has begun (state 1), its flags are cleared so the
        // walker thread will start a fresh pass instead of skipping.
        if (scanState.state == 1) {
            ScanState scanState2 = stateRef.element;
            scanState2.active = false;
            scanState2.queued = false;
        }

        if (fileAnalyzer.enabled) {
            // Any in-progress file analysis is flagged so it resets before the new scan's
            // indexing.
            fileAnalyzer.pendingReset = true;
        }

        SystemClock.elapsedRealtime();

        ThreadsKt.thread(true, false, null, "scan-sdcard", -1,
                new ScanManager$1(context, scanType, stateRef, internalCallback));
    }

    @Override
    public void resetScanState(ScanType scanType) {
        Intrinsics.checkNotNullParameter(scanType, "scanType");

        ScanState scanState = scanStates.get(scanType);
        if (scanState != null) {
            // Only the flags are cleared. A running executor is not stopped here.
            scanState.active = false;
            scanState.queued = false;
        }
    }
}
