package lib.scanner.api;

import android.os.Bundle;

import cleaner.scan.model.ContentItem;
import scanner.model.clean.CleanError;
import scanner.model.clean.CleanType;
import scanner.model.result.source.ScanResult;

/**
 * Receives what a CleanTask reports while it scans; CleanTask calls onSuccess and onError on the
 * main thread.
 */
public interface ScanListener {
    void onError(CleanError error);

    void onSuccess(CleanType type, ScanResult result, boolean emptySuccess);

    void onFailure(CleanType type, String error, long size, Bundle source);

    /**
     * This interface gives no meaning to code; it is passed as the caller sets it.
     */
    void onItemFound(CleanType type, int code, ContentItem item);

    /**
     * The range of progress is set by the caller; this interface fixes none.
     */
    void onProgress(CleanType type, int progress);
}
