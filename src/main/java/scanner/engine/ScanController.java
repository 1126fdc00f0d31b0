package scanner.engine;

import app.core.scan.ScanType;
import filescan.callback.ScanCallback;

/**
 * Starts and stops one kind of scan. The folder scan names the pair startScan/resetScanState, the
 * chat-app engines execScan/stopScan: each implementation writes one of each pair and the other
 * name leads to it.
 */
public interface ScanController {
    /**
     * Each implementation must override at least one name of each pair. The defaults call each
     * other, so a call with neither overridden recurses without end.
     */
    default void startScan(ScanType scanType, ScanCallback callback) {
        execScan(scanType, callback);
    }

    default void execScan(ScanType scanType, ScanCallback callback) {
        startScan(scanType, callback);
    }

    default void resetScanState(ScanType scanType) {
        stopScan(scanType);
    }

    default void stopScan(ScanType scanType) {
        resetScanState(scanType);
    }
}
