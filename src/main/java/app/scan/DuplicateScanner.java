/*
 * Walks each storage volume's folder tree and records folders and media-like files as rows in the
 * dup_indexer content provider, tagged with one scan time and a per-volume root id. scanAll runs a
 * single rescan under a lock and reports the result through a callback. rescanVolumes clears the
 * table, inserts a root row per volume to get its id, runs scanVolume for each volume, and asks
 * the provider to merge only if no volume scan threw. scanVolume does an iterative depth-first
 * walk over a stack of ScanEntry copies and buffers rows through addValues in batches of 250. It
 * lists folders with java.io.File, or through document access for the Android/data subtree on
 * Android 11 and later. setEnabled and the shared ScanGate pause the walk between children, and a
 * pause that outlasts twenty minutes aborts the scan with an exception.
 */
package app.scan;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.net.Uri;
import android.os.Build;
import android.os.SystemClock;
import android.text.TextUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Stack;

import app.provider.ProviderUris;
import scanner.model.MediaSettings;
import app.settings.ScanLocks;
import app.settings.VolumeInfo;
import scanner.resolver.AlbumNameResolver;
import scanner.resolver.UriPathResolver;
import app.storage.FileLister;
import app.util.ScanResultCallback;
import app.util.DocumentAccess;
import app.util.FileTypes;
import app.util.StorageUris;
import common.saf.SafAccess;
import core.preferences.ScanPreferences;

/**
 * All state is static, so every caller in the process shares one enabled flag, one pair of scan
 * flags and one gate.
 */
public class DuplicateScanner {
    /**
     * Cleared by setEnabled(false); while it stays false after a gate wait, the walk throws at the
     * next child.
     */
    public static boolean enabled = true;
    /**
     * Set for the duration of rescanVolumes inside scanAll, and reset afterwards even when the
     * scan throws.
     */
    public static boolean scanning;
    /**
     * When true, scanAll returns at once without calling its callback.
     */
    public static boolean scanFinished;

    /**
     * Mutable record used both as a stack item for a folder still to list and as a scratch holder
     * for one row; volume, underDir and isRoot only steer the walk and are not written by
     * toValues.
     */
    public static class ScanEntry {
        public VolumeInfo volume;
        public String path;
        public String contentUri;
        /**
         * 104 stays on folders and on files whose suffix matches none of the lists; scanVolume
         * sets 101 video, 102 image, 103 audio, 105 empty folder and 106 suffixless file above the
         * size limit.
         */
        public int type = 104;
        public boolean isFile = false;
        public long time = -1;
        /**
         * Depth below the volume root: the root entry is 0 and each child is its parent's level
         * plus one.
         */
        public int level = 0;
        /**
         * Id of the provider row created for the volume in rescanVolumes.
         */
        public long rootId = -1;
        /**
         * True for paths inside Android/data, which get three extra levels of depth and, from
         * Android 11 on, are listed as documents.
         */
        public boolean underDir = false;
        /**
         * True only for the Android/data folder itself, which on Android 11 and later is listed
         * from DocumentAccess's URI instead of contentUri.
         */
        public boolean isRoot = false;

        /**
         * Restores every default so the reused scratch entry carries nothing over from the
         * previous child.
         */
        public void reset() {
            volume = null;
            path = null;
            contentUri = null;
            type = 104;
            isFile = false;
            time = -1;
            level = 0;
            rootId = -1;
            underDir = false;
            isRoot = false;
        }

        /**
         * Builds a fresh row on each call, so the scratch entry can change afterwards without
         * touching buffered rows; the scan time goes into both ct and st, and ut is always -1.
         */
        public ContentValues toValues() {
            ContentValues res = new ContentValues();
            res.put("is_file", isFile ? 1 : 0);
            res.put("ct", time);
            res.put("path", path);
            res.put("rd", rootId);
            res.put("type", type);
            res.put("st", time);
            res.put("level", level);
            res.put("ut", -1);
            res.put("uri_path", contentUri);
            return res;
        }

        /**
         * Needed before pushing onto the stack, because scanVolume keeps resetting and overwriting
         * its single scratch entry.
         */
        public ScanEntry copy() {
            ScanEntry res = new ScanEntry();
            res.volume = volume;
            res.path = path;
            res.contentUri = contentUri;
            res.type = type;
            res.isFile = isFile;
            res.time = time;
            res.level = level;
            res.rootId = rootId;
            res.underDir = underDir;
            res.isRoot = isRoot;
            return res;
        }
    }

    /**
     * Pause gate shared by scanVolume and setEnabled; both touch its flags only while holding its
     * monitor.
     */
    public static ScanGate lock = new ScanGate();

    /**
     * Inserts one volume's rows, tagged with time and rootId. volume.path must end with a
     * separator, since the prefixes below are appended to it and stored paths are cut at its
     * length. Exceptions from listing, the pause timeout or the final flush propagate to the
     * caller.
     */
    public static void scanVolume(final Context context, final VolumeInfo volume,
                                  final long time, long rootId) {
        // A missing volume path inserts nothing and returns normally, which rescanVolumes counts
        // as success.
        File volPathFile = new File(volume.path);
        if (!volPathFile.exists()) {
            return;
        }
        final long startTime = SystemClock.elapsedRealtime();
        final ArrayList<String> videoExtList =
                FileTypes.videoExtensions;
        final ArrayList<String> audioExtList =
                FileTypes.audioExtensions;
        final ArrayList<String> picExtList =
                FileTypes.imageExtensions;

        // Work list of folders still to list, seeded with the volume root at level 0; being LIFO,
        // the subfolder pushed last is listed first.
        Stack<ScanEntry> scanEntries = new Stack<>();
        ScanEntry entry = new ScanEntry();
        entry.volume = volume;
        entry.path = volume.path;
        scanEntries.push(entry);

        // With a volume path of /sdcard/ this prefix is /sdcard/Android/data/.
        final String androidDataPath = volume.path + "Android/data/";
        final String dcimPath = volume.path + "DCIM/";
        final String screenshotsPath = volume.path + "Pictures/Screenshots/";
        // No trailing slash, so any path starting with .thumbnails at the volume root matches.
        final String thumbPath = volume.path + ".thumbnails";

        List<ContentValues> bulkValues = new ArrayList<>();
        // One scratch entry reused for every row instead of allocating one per child.
        ScanEntry resEntry = new ScanEntry();

        ContentResolver resolver = context.getContentResolver();
        Uri uri = ProviderUris.INSTANCE.get("dup_indexer");

        // Depth up to which folders and unclassified files are stored; Android/data gets three
        // more. With a max depth of 5, a plain folder at level 6 is still listed but not stored,
        // while an image at level 9 is stored.
        final int maxLevel = ScanPreferences.INSTANCE.getMaxDepth();
        final int maxLevelAndroid11 = maxLevel + 3;
        // Turns absolute paths into volume-relative ones: with /sdcard/ (length 8),
        // /sdcard/Music/a.mp3 becomes Music/a.mp3.
        final int volumeBasePathLen = volume.path.length();

        do {
            entry = scanEntries.pop();
            // Hard cap independent of the preference: folders at level 12 or deeper are never
            // listed, so no stored row is deeper than 12.
            if (entry.level >= 12) {
                continue;
            }
            // From Android 11 on, Android/data can only be listed through its document tree.
            boolean scanDir = Build.VERSION.SDK_INT < Build.VERSION_CODES.R
                    || (!(entry.isRoot || entry.underDir));
            String[] folderFiles = null;
            if (scanDir) {
                File rootFolder = new File(entry.path);
                folderFiles = FileLister.INSTANCE.list(rootFolder);
            } else {
                // Document listing needs a URI; an entry without one is dropped together with its
                // subtree.
                if (TextUtils.isEmpty(entry.contentUri)) {
                    continue;
                }
                Uri folderUri = entry.isRoot ? DocumentAccess.forContext(context).getAndroidDataUri()
                        : Uri.parse(entry.contentUri);
                List<DocumentEntry> files = DocumentAccess.INSTANCE.listFiles(context, folderUri);

                SafAccess.INSTANCE.check(context, Uri.parse(entry.contentUri));
                // An empty document folder is stored as a type 105 row at its own level; the
                // Android/data root is never stored this way.
                if (files.isEmpty()) {
                    if (!entry.isRoot) {
                        resEntry.reset();
                        resEntry.isFile = false;
                        resEntry.path = AlbumNameResolver.INSTANCE
                                .folderPath(entry.path);
                        resEntry.type = 105;
                        resEntry.volume = volume;
                        resEntry.time = time;
                        resEntry.level = entry.level;
                        resEntry.rootId = rootId;
                        resEntry.contentUri = entry.contentUri;
                        // Only paths longer than the volume base can be made relative, so the
                        // volume root itself is never stored.
                        if (entry.path.length() > volumeBasePathLen) {
                            resEntry.path = entry.path.substring(volumeBasePathLen);
                            addValues(resolver, uri, bulkValues, resEntry.toValues());
                        }
                    }
                    continue;
                }
                for (DocumentEntry f : files) {
                    // Blocks while scanning is paused; fails if still paused after the timeout.
                    synchronized(lock) {
                        // waitFor returns at once unless a pause is pending; the monitor must be
                        // held for its wait call. 1000 * 60 * 20 is 1,200,000 ms, twenty minutes.
                        lock.waitFor(1000 * 60 * 20);
                    }
                    // waiting is set only inside a wait, so this trips only after a wait ended
                    // while enabled is still false; a resume sets enabled first, so a woken walk
                    // carries on.
                    if (!enabled && lock.waiting) {
                        throw new RuntimeException(
                                "Background scan failed due to timeout");
                    }
                    // Converts the document URI to a file path so the same prefix, relative-path
                    // and depth rules apply as in the File branch.
                    String childPath = UriPathResolver.Companion
                            .toFilePath(context, f.uri.toString());
                    resEntry.reset();
                    resEntry.volume = volume;
                    resEntry.time = time;
                    if (childPath.length() <= volumeBasePathLen) {
                        continue;
                    }
                    resEntry.path = childPath.substring(volumeBasePathLen);
                    resEntry.rootId = rootId;
                    resEntry.contentUri = f.uri.toString();
                    // Children listed here carry underDir but never isRoot, so the whole subtree
                    // keeps being listed as documents.
                    boolean underDir = childPath.startsWith(androidDataPath);
                    int currentMaxLevel = underDir ? maxLevelAndroid11 : maxLevel;
                    resEntry.underDir = underDir;
                    if (f.isDirectory()) {
                        resEntry.isFile = false;
                        resEntry.path = AlbumNameResolver.INSTANCE
                                .folderPath(childPath);
                        resEntry.level = entry.level + 1;
                        resEntry.rootId = rootId;
                        // The copy is pushed while the path is still absolute, because the later
                        // listing needs it; only afterwards is the path cut to volume-relative for
                        // the row.
                        scanEntries.push(resEntry.copy());

                        // Folders beyond the depth limit are still walked, just not stored.
                        if (resEntry.level <= currentMaxLevel) {
                            resEntry.path = resEntry.path.substring(volumeBasePathLen);
                            addValues(resolver, uri, bulkValues, resEntry.toValues());
                        }
                        continue;
                    }

                    // .jpg files, matched case-insensitively, under DCIM, Pictures/Screenshots or
                    // .thumbnails are skipped at any depth.
                    if (childPath.toLowerCase(Locale.US).endsWith(".jpg")) {
                        if (childPath.startsWith(dcimPath)
                                || childPath.startsWith(screenshotsPath)
                                || childPath.startsWith(thumbPath)) {
                            continue;
                        }
                    }

                    String name = f.uri.toString();
                    name = UriPathResolver.Companion.getFileName(name).toLowerCase(Locale.US);
                    // The suffix keeps its dot and is lowercased, so clip.MP4 gives .mp4; a dot at
                    // index 0, as in .nomedia, counts as no suffix.
                    int pos = name.lastIndexOf(".");
                    String suffix = pos > 0 ? name.substring(pos) : null;
                    resEntry.isFile = true;
                    if (!TextUtils.isEmpty(suffix)) {
                        if (picExtList.contains(suffix)) {
                            resEntry.type = 102;
                        } else if (audioExtList.contains(suffix)) {
                            resEntry.type = 103;
                        } else if (videoExtList.contains(suffix)) {
                            resEntry.type = 101;
                        }
                    } else if (f.size
                            > ScanPreferences.INSTANCE.getMinUnknownFileSize()) {
                        resEntry.type = 106;
                    }
                    resEntry.level = entry.level + 1;
                    // Classified files are stored at any listed depth, type 104 files only within
                    // the depth limit.
                    if (resEntry.type != 104) {
                        addValues(resolver, uri, bulkValues, resEntry.toValues());
                    } else if (resEntry.level <= currentMaxLevel) {
                        addValues(resolver, uri, bulkValues, resEntry.toValues());
                    }
                }
                // Skips the File-listing code below, which handles only entries with scanDir set.
                continue;
            }

            // A null or empty listing is stored as a type 105 folder row at the folder's own
            // level.
            if (folderFiles == null || folderFiles.length <= 0) {
                resEntry.reset();
                resEntry.isFile = false;
                resEntry.path = AlbumNameResolver.INSTANCE
                        .folderPath(entry.path);
                resEntry.type = 105;
                resEntry.volume = volume;
                resEntry.time = time;
                resEntry.level = entry.level;
                resEntry.rootId = rootId;
                if (entry.path.length() > volumeBasePathLen) {
                    resEntry.path = entry.path.substring(volumeBasePathLen);
                    addValues(resolver, uri, bulkValues, resEntry.toValues());
                }
                continue;
            }
            File child;
            for (int i = 0; i < folderFiles.length; i++) {
                synchronized(lock) {
                    lock.waitFor(1000 * 60 * 20);
                }
                if (!enabled && lock.waiting) {
                    throw new RuntimeException(
                            "Background scan failed due to timeout");
                }
                child = new File(new File(entry.path), folderFiles[i]);
                String childPath = child.getAbsolutePath();
                resEntry.reset();
                resEntry.volume = volume;
                resEntry.time = time;
                if (childPath.length() <= volumeBasePathLen) {
                    continue;
                }
                resEntry.path = childPath.substring(volumeBasePathLen);
                resEntry.rootId = rootId;
                // Compared after folderPath, so it matches only the Android/data folder; on
                // Android 11 and later that folder is then listed in the document branch.
                boolean isRoot = androidDataPath.equals(AlbumNameResolver.INSTANCE
                        .folderPath(childPath));
                boolean underDir = childPath.startsWith(androidDataPath);
                int currentMaxLevel = underDir ? maxLevelAndroid11 : maxLevel;
                if (child.isFile()) {
                    if (childPath.toLowerCase(Locale.US).endsWith(".jpg")) {
                        if (childPath.startsWith(dcimPath)
                                || childPath.startsWith(screenshotsPath)
                                || childPath.startsWith(thumbPath)) {
                            continue;
                        }
                    }
                    // The suffix is taken from the listed name by the same rule as in the document
                    // branch.
                    String name = folderFiles[i].toLowerCase(Locale.US);
                    int pos = name.lastIndexOf(".");
                    String suffix = pos > 0 ? name.substring(pos) : null;
                    resEntry.isFile = true;
                    if (!TextUtils.isEmpty(suffix)) {
                        if (picExtList.contains(suffix)) {
                            resEntry.type = 102;
                        } else if (audioExtList.contains(suffix)) {
                            resEntry.type = 103;
                        } else if (videoExtList.contains(suffix)) {
                            resEntry.type = 101;
                        }
                    } else if (child.length()
                            > ScanPreferences.INSTANCE.getMinUnknownFileSize()) {
                        resEntry.type = 106;
                    }
                    resEntry.level = entry.level + 1;
                    if (resEntry.type != 104) {
                        addValues(resolver, uri, bulkValues, resEntry.toValues());
                    } else if (resEntry.level <= currentMaxLevel) {
                        addValues(resolver, uri, bulkValues, resEntry.toValues());
                    }
                } else {
                    resEntry.isFile = false;
                    resEntry.path = AlbumNameResolver.INSTANCE
                            .folderPath(childPath);
                    resEntry.level = entry.level + 1;
                    resEntry.rootId = rootId;
                    resEntry.underDir = underDir;
                    resEntry.isRoot = isRoot;
                    // Only the Android/data folder gets a content URI here; deeper folders get
                    // theirs from document listings.
                    if (isRoot) {
                        resEntry.contentUri =
                                StorageUris.androidDataUri.toString();
                    }
                    scanEntries.push(resEntry.copy());

                    if (resEntry.level <= currentMaxLevel) {
                        resEntry.path = resEntry.path.substring(volumeBasePathLen);
                        addValues(resolver, uri, bulkValues, resEntry.toValues());
                    }
                }
            }
        } while (!scanEntries.isEmpty());
        // Flushes the fewer than 250 rows left after the walk; unlike in addValues, a failing
        // insert here propagates.
        if (!bulkValues.isEmpty()) {
            resolver.bulkInsert(uri, bulkValues.toArray(
                    new ContentValues[bulkValues.size()]));
            bulkValues.clear();
        }
        final long endTime = SystemClock.elapsedRealtime();
    }

    /**
     * Pausing sets pending so the next waitFor blocks, and clears waiting so the timeout check
     * trips only after a new wait. Resuming sets enabled before waking one waiting thread and
     * clearing pending, so the woken walk passes its check.
     */
    public static void setEnabled(boolean enabled) {
        DuplicateScanner.enabled = enabled;
        synchronized(lock) {
            if (enabled) {
                lock.release();
            } else {
                lock.pending = true;
                lock.waiting = false;
            }
        }
    }

    /**
     * Buffers one row and sends each full batch of 250 to the provider; the buffer is cleared even
     * when bulkInsert throws, so that batch is not resent.
     */
    public static void addValues(final ContentResolver resolver,
                                 final Uri uri,
                                 final List<ContentValues> bulkValues,
                                 final ContentValues values) {
        bulkValues.add(values);
        if (bulkValues.size() >= 250) {
            ContentValues[] batch = bulkValues.toArray(
                    new ContentValues[bulkValues.size()]);
            try {
                resolver.bulkInsert(uri, batch);
            } catch (Exception e) { }
            bulkValues.clear();
        }
    }

    /**
     * Replaces all dup_indexer rows with a fresh scan and returns false only if a volume scan
     * threw. One scanTime is shared by every volume and passed to the merge call; with no volumes
     * it returns true without deleting anything.
     */
    public static boolean rescanVolumes(Context context) {
        boolean success = true;
        List<VolumeInfo> volList =
                MediaSettings.INSTANCE.getVolumes(context);
        if (volList.isEmpty()) {
            return true;
        }
        Uri dupUri = ProviderUris.INSTANCE.get("dup_indexer");
        Uri rootUri = ProviderUris.INSTANCE.get("root_indexer");
        // Rows are deleted before any volume is scanned, so a failed run leaves the table partly
        // filled and unmerged.
        context.getContentResolver().delete(dupUri, null, null);
        long scanTime = System.currentTimeMillis();
        for (VolumeInfo volume : volList) {
            ContentValues values = new ContentValues();
            values.put("rd", volume.path);
            long rootId = -1;
            Uri result = context.getContentResolver()
                    .insert(rootUri, values);
            if (result != null) {
                // The root row's id is the second path segment of the returned URI: a path of
                // roots/7 gives segments roots and 7, so rootId is 7.
                List<String> segList = result.getPathSegments();
                if (segList.size() >= 2) {
                    try {
                        rootId = Integer.parseInt(segList.get(1));
                    } catch (Exception e) { }
                }
            }
            // No URI, too few segments, a non-numeric id or an id of zero or less skips the volume
            // without marking failure.
            if (rootId <= 0) {
                continue;
            }
            try {
                scanVolume(context, volume, scanTime, rootId);
            } catch (Exception e) {
                success = false;
                break;
            }
        }
        if (success) {
            context.getContentResolver().call(
                    dupUri, "merge", String.valueOf(scanTime), null);
        }
        return success;
    }

    /**
     * Another thread calling meanwhile blocks on ScanLocks.LOCK and then runs its own full scan;
     * the else branch reports false only when scanning is already set on entry, such as on a
     * nested call from the same thread.
     */
    public static void scanAll(Context context, ScanResultCallback callback) {
        boolean res = true;
        synchronized (ScanLocks.LOCK) {
            if (scanFinished) {
                return;
            }
            if (!scanning) {
                scanning = true;
                try {
                    res = rescanVolumes(context);
                } catch (Throwable t) {
                    res = false;
                }
                scanning = false;
                // The callback runs while ScanLocks.LOCK is still held.
                if (callback != null) {
                    callback.onResult(res);
                }
            } else if (callback != null) {
                callback.onResult(false);
            }
        }
    }

    /**
     * Monitor whose pending flag turns waitFor into a blocking wait; callers must hold its monitor
     * for both waitFor and release, as wait and notify require.
     */
    public static class ScanGate {

        public boolean pending = false;
        public boolean waiting = false;

        /**
         * Wakes at most one waiting thread and clears pending so later waitFor calls return at
         * once; waiting is left set.
         */
        public void release() {
            super.notify();
            this.pending = false;
        }

        /**
         * Waits only while pending is set (scanning paused through setEnabled(false)), until
         * release() or the timeout. Interruption ends the wait early and is ignored.
         */
        public void waitFor(long ms) {
            if (this.pending) {
                try {
                    // Set before waiting and never cleared here, so the caller can tell that a
                    // wait took place.
                    this.waiting = true;
                    if (ms == 0) {
                        super.wait();
                    } else {
                        super.wait(ms);
                    }
                } catch (InterruptedException e) { }
            }
        }
    }
}
