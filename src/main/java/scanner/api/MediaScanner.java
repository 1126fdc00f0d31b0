package scanner.api;

import android.database.Cursor;

import filescan.callback.InternalScanType;
import scanner.dir.FoundFile;
import scanner.model.AnalyseResult;

/** Turns a file met by the folder walk, or a media index row, into an AnalyseResult (null: left out). */
public interface MediaScanner {
    /**
     * Size and dateModified come from the caller rather than being read here; a null return leaves
     * the file out.
     */
    AnalyseResult scan(FoundFile foundFile, long size, long dateModified, InternalScanType internalScanType);

    AnalyseResult scanCursor(Cursor cursor, String filePath, InternalScanType internalScanType);
}
