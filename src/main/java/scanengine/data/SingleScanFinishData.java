package scanengine.data;

import android.os.Bundle;

import scanner.model.ScanResultBundle;

/** One finished scan item on its way to the dispatcher's worker thread. */
public final class SingleScanFinishData {
    public final ScanResultBundle resultBundle;
    public final Bundle extras;

    /**
     * Both references are kept as passed, so later changes to the bundle show through.
     */
    public SingleScanFinishData(ScanResultBundle resultBundle, Bundle extras) {
        this.resultBundle = resultBundle;
        this.extras = extras;
    }
}
