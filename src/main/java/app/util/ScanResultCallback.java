package app.util;

/** Told whether a duplicate index scan succeeded. */
public interface ScanResultCallback {
    /**
     * success is false when the scan did not complete.
     */
    void onResult(boolean success);
}
