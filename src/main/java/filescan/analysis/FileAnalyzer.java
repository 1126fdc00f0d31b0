package filescan.analysis;

import android.content.Context;
import android.database.Cursor;
import android.provider.MediaStore;

import java.io.File;
import java.util.ArrayList;

import app.util.FileTypes;
import filescan.callback.InternalScanType;
import qualerex.uebs.MediaFileScanner;
import scanner.model.AnalyseResult;
import scanner.model.ScanAccumulator;

/**
 * The media index side of a folder scan: every file the system's media index knows goes through
 * the scanner of its kind; the files kept are handed over in batches.
 */
public final class FileAnalyzer {
    /**
     * Column order is relied on: scanFiles reads index 1 as the path and index 2 as the size, so
     * reordering these breaks both reads.
     */
    private static final String[] COLUMNS = {"_id", "_data", "_size", "mime_type", "date_modified"};
    /**
     * Number of kept files per callback. Only kept files count, so more rows than this may be read
     * before a batch is handed over.
     */
    private static final int BATCH = 200;

    /** Whether an index read is running. */
    public volatile boolean running;
    /** Set to stop the running index read (a new scan starts over). */
    public volatile boolean stopRequested;

    public interface ResultCallback {
        void onResult(AnalyseResult analyseResult);
    }

    /**
     * Runs on the caller's thread and calls the callback there. If the index cannot be queried,
     * the callback is never called.
     */
    public final void scanFiles(Context context, ResultCallback callback) {
        running = true;
        stopRequested = false;
        try (Cursor cursor = context.getContentResolver().query(MediaStore.Files.getContentUri("external"),
                COLUMNS, null, null, null)) {
            if (cursor == null) {
                return;
            }
            AnalyseResult batch = batch();
            // The stop flag is checked before each row. A stop still hands over the files kept so
            // far, through the call after the loop.
            while (!stopRequested && cursor.moveToNext()) {
                String path = cursor.getString(1);
                if (path == null) {
                    continue;
                }
                AnalyseResult item = MediaFileScanner.forKind(FileTypes.categoryOf(new File(path).getName(), cursor.getLong(2)))
                        .scanCursor(cursor, path, InternalScanType.FULL_SCAN);
                if (item != null) {
                    batch.files.add(item);
                    batch.stats.addBytes(item.size);
                }
                // Files are added one at a time, so the size reaches exactly BATCH. For example,
                // 400 kept files give two full batches and then an empty one.
                if (batch.files.size() == BATCH) {
                    callback.onResult(batch);
                    batch = batch();
                }
            }
            // The last batch is always handed over, even when it is empty or the read was stopped.
            callback.onResult(batch);
        } catch (SecurityException noPermission) {
            // without storage permission the index is not readable; the folder walk still runs
        } finally {
            // Cleared on every exit, including a null cursor and a missing permission.
            running = false;
        }
    }

    private static AnalyseResult batch() {
        AnalyseResult batch = new AnalyseResult();
        batch.files = new ArrayList<>();
        batch.folders = new ArrayList<>();
        batch.stats = new ScanAccumulator();
        return batch;
    }
}
