package scanner.worker;

import android.content.Context;

import java.io.File;
import java.util.ArrayDeque;
import java.util.HashMap;
import java.util.List;

import app.core.scan.ScanType;
import app.util.FileTypes;
import common.core.type.FileCategory;
import common.data.file.FileItem;
import filescan.callback.InternalScanType;
import filescan.callback.ScanCallback;
import scanner.model.MediaSettings;
import scanner.model.ScanResultBundle;

/**
 * Scans a chat app's folders on every volume (Android/data/<package>, Android/media/<package> and
 * the app's own folders at the volume root) on a thread of its own: each file found is reported
 * as progress, and all of them, typed by kind (msgType, displayType), as the result. A stop
 * request ends the walk; what was found until then is the result.
 */
public final class ScanWorker {
    /** Folders (below a volume root) that chat apps keep their files in besides Android/data and Android/media. */
    private static final HashMap<String, String[]> APP_FOLDERS = new HashMap<>();

    static {
        APP_FOLDERS.put("com.tencent.mm", new String[]{"tencent/MicroMsg"});
        APP_FOLDERS.put("com.tencent.mobileqq", new String[]{"tencent/MobileQQ", "Tencent/QQfile_recv"});
        APP_FOLDERS.put("org.telegram.messenger", new String[]{"Telegram"});
    }

    /**
     * The flag is volatile so that a stop from another thread is seen by the scan thread at its
     * next check.
     */
    private volatile boolean interrupted;

    public ScanWorker(boolean interrupted) {
        this.interrupted = interrupted;
    }

    /** Stops the running scan. */
    public final void interrupt() {
        interrupted = true;
    }

    public final void execScan(Context context, String packageName, ScanType scanType, ScanCallback callback, int itemId) {
        // A stop left over from an earlier run is cleared here. The volume list is read on the
        // caller's thread.
        interrupted = false;
        List<String> roots = MediaSettings.INSTANCE.scanFolderPaths(context);
        // Each call starts a new thread. Runs going at once share the interrupted flag, so
        // interrupt stops them all.
        new Thread(() -> scan(roots, packageName, scanType, callback, itemId), "scan-" + packageName).start();
    }

    private void scan(List<String> roots, String packageName, ScanType scanType, ScanCallback callback, int itemId) {
        // This is a breadth-first walk: subfolders queue up behind the starting folders instead of
        // being entered at once.
        ArrayDeque<File> folders = new ArrayDeque<>();
        for (String root : roots) {
            folders.add(new File(root, "Android/data/" + packageName));
            folders.add(new File(root, "Android/media/" + packageName));
            String[] own = APP_FOLDERS.get(packageName);
            // own is null for packages without extra folders, and the loop condition guards
            // against that.
            for (int i = 0; own != null && i < own.length; i++) {
                folders.add(new File(root, own[i]));
            }
        }
        ScanResultBundle bundle = new ScanResultBundle(itemId);
        while (!folders.isEmpty() && !interrupted) {
            // listFiles gives null for a missing or unreadable folder, which simply ends that
            // folder.
            File[] entries = folders.poll().listFiles();
            for (int i = 0; entries != null && i < entries.length && !interrupted; i++) {
                File entry = entries[i];
                if (entry.isDirectory()) {
                    folders.add(entry);
                    continue;
                }
                FileItem item = new FileItem();
                item.name = entry.getName();
                item.path = entry.getPath();
                item.size = entry.length();
                item.date = entry.lastModified();
                item.category = FileTypes.categoryOf(item.name, item.size);
                int[] codes = FileItem.Companion.typesFor(item.category.ordinal());
                // A category with no type codes is reported as UN_KNOW.
                if (codes == null) {
                    item.category = FileCategory.UN_KNOW;
                    codes = FileItem.Companion.typesFor(FileCategory.UN_KNOW.ordinal());
                }
                item.msgType = codes[0];
                item.displayType = item.category.ordinal();
                bundle.items.add(item);
                // The count is the number of files found so far.
                callback.onScanProgress(scanType, InternalScanType.FULL_SCAN, bundle.items.size(), item.path, item.size, null);
            }
        }
        // The result is sent even after a stop, holding whatever had been found by then.
        callback.onScanResult(scanType, InternalScanType.FULL_SCAN, bundle, null);
    }
}
