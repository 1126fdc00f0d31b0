package qualerex.iiiruebha;

import java.io.File;
import java.util.ArrayList;

import app.util.FileTypes;
import common.core.type.FileCategory;
import filescan.callback.InternalScanType;
import filescan.walker.ScanDirInfo;
import qualerex.uebs.MediaFileScanner;
import scanner.dir.FoundFile;
import scanner.model.AnalyseResult;
import scanner.model.ScanAccumulator;

/**
 * Analyses one walked folder: each file goes through the scanner of its kind (an empty folder
 * through the empty-file scanner), and the batch holds the files kept, the subfolders and the
 * folder's path and bytes. Safe to call from several threads.
 */
public final class AnalyseTask {

    /** null when the folder cannot be listed. */
    public final AnalyseResult analyse(ScanDirInfo scanDirInfo) {
        File folder = new File(scanDirInfo.path);
        // Null for a folder that cannot be read or is no longer a directory; analyse then returns
        // null and records nothing.
        File[] entries = folder.listFiles();
        if (entries == null) {
            return null;
        }
        AnalyseResult result = new AnalyseResult();
        result.files = new ArrayList<>();
        result.folders = new ArrayList<>();
        result.stats = new ScanAccumulator();
        // The only entry in paths. ScanCache.add keys folderSizes and folderChildren by it, and
        // reportResult reports it as the scan path.
        result.stats.addPath(folder.getPath());
        if (entries.length == 0) {
            // An empty folder becomes an EMPTY_FILE item with the folder's own path and size 0.
            // ScanCache.add then finds that path is a directory and puts it in emptyFolders.
            add(result, folder, 0L, FileCategory.EMPTY_FILE);
        }
        for (File entry : entries) {
            if (entry.isDirectory()) {
                // Subfolders are only listed here; they are analysed when the walk hands them over
                // as folders of their own.
                result.folders.add(entry.getPath());
            } else {
                long size = entry.length();
                add(result, entry, size, FileTypes.categoryOf(entry.getName(), size));
            }
        }
        return result;
    }

    private static void add(AnalyseResult result, File file, long size, FileCategory kind) {
        AnalyseResult item = MediaFileScanner.forKind(kind)
                .scan(new FoundFile(file.getPath(), null), size, file.lastModified(), InternalScanType.FULL_SCAN);
        // A null from the scanner drops the file, so the folder's bytes count only the files kept.
        if (item != null) {
            result.files.add(item);
            result.stats.addBytes(item.size);
        }
    }
}
