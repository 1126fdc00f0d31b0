package filescan.manager;

import android.content.Context;

import java.util.concurrent.CountDownLatch;

import app.core.scan.ScanType;
import filescan.callback.InternalScanType;
import filescan.callback.ScanCallback;
import scanner.model.AnalyseResult;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ScanManager$1$1 extends Lambda implements Function0 {
    public final Context $context;
    public final CountDownLatch $latch;
    public final ScanManager$2 $internalCallback;
    public final ScanType $scanType;

    public ScanManager$1$1(Context context, CountDownLatch latch, ScanManager$2 internalCallback, ScanType scanType) {
        super(0);
        this.$context = context;
        this.$latch = latch;
        this.$internalCallback = internalCallback;
        this.$scanType = scanType;
    }

    public static final void onAnalyseResult(ScanManager$2 internalCallback, ScanType scanType,
            AnalyseResult analyseResult) {
        Intrinsics.checkNotNullParameter(internalCallback, "$internalCallback");
        Intrinsics.checkNotNullParameter(scanType, "$scanType");
        // A null result produces no report. The argument 32 is the default mask passed to
        // reportResult$default.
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
        // This runs on the scan-file-index thread, alongside the folder walk. Each result is
        // forwarded through the same wrapped callback as the folder results.
        ScanManager.fileAnalyzer.scanFiles(this.$context,
                analyseResult -> onAnalyseResult(this.$internalCallback, this.$scanType, analyseResult));
        // The latch is counted down only after scanFiles returns. If scanFiles throws, the walker
        // thread falls back on its 10-second timeout.
        this.$latch.countDown();
    }
}
