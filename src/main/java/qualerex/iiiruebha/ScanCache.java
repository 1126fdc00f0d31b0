/*
 * Collects what the folder scan has found in static concurrent maps and sets, shared through the
 * single instance. It keeps each file's size, date, kind and name keyed by path, each folder's
 * bytes, album name and children, and sets sorting paths into hidden, media, other and empty. add
 * folds in one analysed folder's batch and may run from several threads at once; clear empties
 * every collection.
 */
package qualerex.iiiruebha;

import java.io.File;
import java.util.Collection;
import java.util.List;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ConcurrentLinkedQueue;

import common.core.type.FileCategory;
import scanner.model.AnalyseResult;
import scanner.model.ScanAccumulator;

/**
 * What the running folder scan has found so far (files by path, folders, large and recent files);
 * emptied when a folder scan starts and handed over to ScanQueues when it ends.
 */
public final class ScanCache {
    public static final ScanCache instance = new ScanCache();

    /**
     * Keyed by full file path; a path added again overwrites its earlier values.
     */
    public static final ConcurrentHashMap<String, Long> fileSizes = new ConcurrentHashMap<>();
    public static final ConcurrentHashMap<String, Long> fileDates = new ConcurrentHashMap<>();
    public static final ConcurrentHashMap<String, FileCategory> fileTypes = new ConcurrentHashMap<>();
    public static final ConcurrentHashMap<String, String> fileNames = new ConcurrentHashMap<>();
    /** Folder path to the bytes of the files directly in it. */
    public static final ConcurrentHashMap<String, Long> folderSizes = new ConcurrentHashMap<>();
    /** Folder path to the album name of its media. */
    public static final ConcurrentHashMap<String, String> folderNames = new ConcurrentHashMap<>();
    /**
     * Maps a folder path to its subfolders and file paths; the values are queues, so adding a path
     * twice keeps both copies.
     */
    public static final ConcurrentHashMap<String, Collection<String>> folderChildren = new ConcurrentHashMap<>();
    public static final Set<String> skippedFiles = ConcurrentHashMap.newKeySet();
    public static final Set<String> errorFiles = ConcurrentHashMap.newKeySet();
    public static final Set<String> pendingFolders = ConcurrentHashMap.newKeySet();
    public static final Set<String> foundFolders = ConcurrentHashMap.newKeySet();
    public static final Set<String> scannedFolders = ConcurrentHashMap.newKeySet();
    public static final Set<String> skippedFolders = ConcurrentHashMap.newKeySet();
    public static final Set<String> errorFolders = ConcurrentHashMap.newKeySet();
    public static final Set<String> hiddenFiles = ConcurrentHashMap.newKeySet();
    public static final Set<String> hiddenFolders = ConcurrentHashMap.newKeySet();
    public static final Set<String> pendingFiles = ConcurrentHashMap.newKeySet();
    public static final Set<String> mediaFiles = ConcurrentHashMap.newKeySet();
    public static final Set<String> mediaFolders = ConcurrentHashMap.newKeySet();
    public static final Set<String> emptyFolders = ConcurrentHashMap.newKeySet();
    public static final Set<String> otherFiles = ConcurrentHashMap.newKeySet();
    public static final ConcurrentLinkedQueue<AnalyseResult> largeFiles = new ConcurrentLinkedQueue<>();
    public static final ConcurrentLinkedQueue<AnalyseResult> recentFiles = new ConcurrentLinkedQueue<>();

    private ScanCache() {
    }

    /** Records one analysed folder: its files (each a path in fileName) and its subfolders. */
    public final void add(List<AnalyseResult> files, List<String> folders, ScanAccumulator stats) {
        // Each path in stats.paths gets the batch's totalBytes as its size and the batch's
        // subfolders as its children.
        for (String folder : stats.paths) {
            scannedFolders.add(folder);
            folderSizes.put(folder, stats.totalBytes);
            // Only the folder's own name is checked, so /sdcard/.cache is hidden but
            // /sdcard/.cache/a is not.
            if (new File(folder).getName().startsWith(".")) {
                hiddenFolders.add(folder);
            }
            children(folder).addAll(folders);
        }
        foundFolders.addAll(folders);
        for (AnalyseResult file : files) {
            String path = file.fileName;
            // An empty folder arrives as an EMPTY_FILE item whose path is the folder itself; an
            // empty regular file fails isDirectory and stays out of emptyFolders.
            if (file.category == FileCategory.EMPTY_FILE && new File(path).isDirectory()) {
                emptyFolders.add(path);
            }
            fileSizes.put(path, file.size);
            fileDates.put(path, file.modifyTime);
            fileTypes.put(path, file.category);
            fileNames.put(path, file.displayName);
            // displayName is the file's own name, so a leading dot marks the file hidden, as for
            // folders.
            if (file.displayName.startsWith(".")) {
                hiddenFiles.add(path);
            }
            // Images, videos and audio count as media and mark their parent as a media folder;
            // every other kind, empty files included, goes to otherFiles.
            if (file.category == FileCategory.IMAGE || file.category == FileCategory.VIDEO
                    || file.category == FileCategory.AUDIO) {
                mediaFiles.add(path);
                mediaFolders.add(file.parentPath);
            } else {
                otherFiles.add(path);
            }
            // When several files in one folder carry album names, the last one added wins.
            if (file.albumName != null && !file.albumName.isEmpty()) {
                folderNames.put(file.parentPath, file.albumName);
            }
            // Files are also listed as children of their parent, next to the subfolders recorded
            // above.
            children(file.parentPath).add(path);
        }
    }

    private static Collection<String> children(String folder) {
        // computeIfAbsent creates the queue atomically, so two threads adding to the same new
        // folder share one queue.
        return folderChildren.computeIfAbsent(folder, key -> new ConcurrentLinkedQueue<>());
    }

    /**
     * Empties each collection in place; the maps and sets stay the same objects, so references
     * held elsewhere see the empty state.
     */
    public final void clear() {
        fileSizes.clear();
        fileDates.clear();
        fileTypes.clear();
        fileNames.clear();
        folderSizes.clear();
        folderNames.clear();
        folderChildren.clear();
        skippedFiles.clear();
        errorFiles.clear();
        pendingFolders.clear();
        foundFolders.clear();
        scannedFolders.clear();
        skippedFolders.clear();
        errorFolders.clear();
        hiddenFiles.clear();
        hiddenFolders.clear();
        pendingFiles.clear();
        mediaFiles.clear();
        mediaFolders.clear();
        emptyFolders.clear();
        otherFiles.clear();
        largeFiles.clear();
        recentFiles.clear();
    }
}
