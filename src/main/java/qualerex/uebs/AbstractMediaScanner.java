/*
 * Turns either a found file or a cursor row into an AnalyseResult, then post-processes it for
 * per-category media scanners. Both scan and scanCursor drop directories and files that fail the
 * size gate, let the subclass build the item (buildItem or createItem), and stamp it with the
 * storage root. They then resolve the item's album name and queue copies into the recent and
 * large-file queues. The InternalScanType picks the queues: MEDIA, FULL_SCAN and every other type
 * each map to their own static set. The item's scanSource value decides which of these steps run
 * and which album-name branch applies.
 */
package qualerex.uebs;

import android.content.Context;
import android.database.Cursor;

import java.io.File;
import java.util.Locale;
import java.util.Objects;
import java.util.concurrent.ConcurrentLinkedQueue;

import kotlin.text.StringsKt;

import common.core.AppEnvironment;
import common.core.type.FileCategory;

import scanner.api.MediaScanner;
import scanner.dir.FoundFile;
import qualerex.iiiruebha.ScanCache;
import scanner.media.PrimaryScanQueues;
import scanner.model.AnalyseResult;
import scanner.model.MediaSettings;
import scanner.model.ScanQueues;
import scanner.model.StorageRoot;
import scanner.resolver.AlbumNameResolver;
import scanner.resolver.FileNameResolver;
import scanner.resolver.UriPathResolver;
import filescan.callback.InternalScanType;

public abstract class AbstractMediaScanner implements MediaScanner {
    /**
     * Size and modification time of the cursor row last read by scanCursor, with the time in
     * milliseconds after scaling; they are instance fields, so they keep their values between
     * calls.
     */
    public long lastSize;
    public long lastDateModified;

    public AbstractMediaScanner() {
    }

    /**
     * Queues a copy of a result whose size meets the configured large-file threshold, at most once
     * per file.
     */
    public final void queueLargeFiles(Context context, AnalyseResult analysed, InternalScanType internalScanType) {
        // A null item, meaning the subclass built nothing, is ignored, so callers can pass a
        // builder's result straight through.
        if (analysed == null) {
            return;
        }
        // size is in bytes, the threshold in megabytes
        if (analysed.size / 1048576 >= AppEnvironment.INSTANCE.getConfig().getLargeFileThresholdMb()) {
            // The copy is queued, not the original; it is marked as copied, unchecked and
            // unselected, and takes this scanner's kind as its category.
            AnalyseResult copy = new AnalyseResult();
            copy.checked = false;
            copy.selected = false;
            copy.bucketName = analysed.bucketName;
            copy.fileName = analysed.fileName;
            copy.displayName = analysed.displayName;
            copy.mimeType = analysed.mimeType;
            copy.mediaId = analysed.mediaId;
            copy.parentPath = analysed.parentPath;
            copy.extension = analysed.extension;
            copy.packageName = analysed.packageName;
            copy.appName = analysed.appName;
            copy.iconPath = analysed.iconPath;
            copy.width = analysed.width;
            copy.height = analysed.height;
            copy.duration = analysed.duration;
            copy.thumbnail = analysed.thumbnail;
            copy.copied = true;
            copy.size = analysed.size;
            copy.createTime = analysed.createTime;
            copy.modifyTime = analysed.modifyTime;
            // scanSource 13 makes resolveAlbumName skip its category test and go straight to the
            // DCIM/Pictures folder rules, whatever the category.
            copy.scanSource = 13;
            copy.category = getMediaKind();
            copy.rootPath = analysed.rootPath;
            copy.storageId = analysed.storageId;
            resolveAlbumName(context, copy);
            // queuedLargePaths is keyed by the file's path, so a file is queued once, whatever the
            // scan type.
            if (!ScanQueues.queuedLargePaths.containsKey(copy.fileName)) {
                ConcurrentLinkedQueue<AnalyseResult> queue;
                // The queue set follows the scan type, so results from different scan types stay
                // apart.
                switch (internalScanType) {
                    case MEDIA:
                        queue = PrimaryScanQueues.largeFiles;
                        break;
                    case FULL_SCAN:
                        queue = ScanCache.largeFiles;
                        break;
                    default:
                        queue = ScanQueues.largeFiles;
                        break;
                }
                queue.add(copy);
                ScanQueues.queuedLargePaths.put(copy.fileName, 1);
            }
        }
    }

    /**
     * The default cursor builder yields null, which makes scanCursor return null without resolving
     * or queueing anything.
     */
    public AnalyseResult createItem(Context context, Cursor cursor, String filePath) {
        return null;
    }

    /**
     * Sets albumName, and sometimes albumKey, from where bucketName sits below rootPath. Both must
     * be non-null, since toLowerCase and length are called on them. The results are either
     * resource keys such as str_res_alis_camera_image or names from the resolvers, with a null
     * resolver result stored as an empty string.
     */
    public final void resolveAlbumName(Context context, AnalyseResult analysed) {
        if (analysed == null) {
            return;
        }
        String bucket = analysed.bucketName;
        Locale locale = Locale.US;
        String lowerBucket = bucket.toLowerCase(locale);
        String rootPath = analysed.rootPath;
        // The DCIM test starts at offset rootPath.length(), which is the first folder below the
        // storage root, and it ignores case.
        boolean startsWithDcim = StringsKt.startsWith(lowerBucket, "dcim", rootPath.length(), true);
        int rootLength = rootPath.length();
        // The shared key at the end is set only when that folder is DCIM and scanSource is 30, the
        // value queueRecent gives its copies; every other path returns before reaching it.
        if (!startsWithDcim || analysed.scanSource != 30) {
            if (analysed.scanSource != 13) {
                // Items that are neither image nor video, from sources other than 13, get their
                // album from the resolver: a found album key is resolved to a display name and
                // stored as albumKey; otherwise a fallback name is used.
                if (!(analysed.category == FileCategory.VIDEO || analysed.category == FileCategory.IMAGE)) {
                    String albumPath = AlbumNameResolver.INSTANCE.findAlbumKey(analysed.rootPath, lowerBucket);
                    if (albumPath != null && albumPath.length() != 0) {
                        String resolved = FileNameResolver.INSTANCE.resolve(context, albumPath);
                        if (resolved == null) {
                            resolved = "";
                        }
                        analysed.albumName = resolved;
                        analysed.albumKey = albumPath;
                        // An audio album whose resolved name is qqmusic is swapped for a resource
                        // key.
                        if (analysed.category == FileCategory.AUDIO && Objects.equals("qqmusic", analysed.albumName)) {
                            analysed.albumName = "str_res_alis_qq_music";
                            return;
                        }
                        return;
                    }
                    String friendly = AlbumNameResolver.INSTANCE.fallbackAlbumName(analysed.rootPath, lowerBucket);
                    analysed.albumName = friendly == null ? "" : friendly;
                    if (analysed.category == FileCategory.AUDIO && Objects.equals("qqmusic", analysed.albumName)) {
                        analysed.albumName = "str_res_alis_qq_music";
                        return;
                    }
                    return;
                }
                // skip the media folder and its trailing separator
                if (startsWithDcim) {
                    // With rootPath /storage/emulated/0/ (20 characters) and bucket
                    // /storage/emulated/0/dcim/camera, rootLength becomes 25, the index where
                    // camera begins.
                    rootLength = "dcim/".length() + rootLength;
                } else {
                    boolean startsWithPictures = StringsKt.startsWith(lowerBucket, "pictures", rootLength, true);
                    if (startsWithPictures) {
                        rootLength = "pictures/".length() + rootLength;
                    } else {
                        rootLength = 0;
                    }
                }
                // Images and videos outside DCIM and Pictures go through the same resolver lookup
                // and qqmusic swap as the other categories.
                if (rootLength <= 0) {
                    String albumPath2 = AlbumNameResolver.INSTANCE.findAlbumKey(analysed.rootPath, lowerBucket);
                    if (albumPath2 != null && albumPath2.length() != 0) {
                        String resolved2 = FileNameResolver.INSTANCE.resolve(context, albumPath2);
                        if (resolved2 == null) {
                            resolved2 = "";
                        }
                        analysed.albumName = resolved2;
                        analysed.albumKey = albumPath2;
                    } else {
                        String friendly2 = AlbumNameResolver.INSTANCE.fallbackAlbumName(analysed.rootPath, lowerBucket);
                        analysed.albumName = friendly2 == null ? "" : friendly2;
                    }
                    if (analysed.category == FileCategory.AUDIO && Objects.equals("qqmusic", analysed.albumName)) {
                        analysed.albumName = "str_res_alis_qq_music";
                        return;
                    }
                    return;
                }
                int startIndex = rootLength;
                // A case-sensitive match works because lowerBucket is already lower-cased; being a
                // prefix test, it also matches folders such as camera2.
                boolean camera = StringsKt.startsWith(lowerBucket, "camera", startIndex, false);
                if (camera) {
                    // The key follows this scanner's kind, not the item's category: every kind
                    // other than IMAGE gets the video key.
                    String albumRes = getMediaKind() == FileCategory.IMAGE ? "str_res_alis_camera_image" : "str_res_alis_camera_video";
                    analysed.albumName = albumRes;
                    return;
                }
                boolean screenshot = StringsKt.startsWith(lowerBucket, "screenshots", startIndex, false);
                if (screenshot) {
                    analysed.albumName = "str_res_alis_screenshots";
                    return;
                }
                // Any other subfolder below DCIM or Pictures is named by folderAlbumName from the
                // whole lower-cased bucket.
                String displayName = AlbumNameResolver.INSTANCE.folderAlbumName(lowerBucket);
                analysed.albumName = displayName == null ? "" : displayName;
                return;
            }
        }
        analysed.albumName = "str_res_alis_album";
    }

    /**
     * Builds the item for scan. A null return skips the file, and the later steps then do nothing.
     */
    public abstract AnalyseResult buildItem(Context context, FoundFile foundFile, long size, long dateModified);

    @Override
    public AnalyseResult scan(FoundFile foundFile, long size, long dateModified, InternalScanType internalScanType) {
        Context context = AppEnvironment.INSTANCE.getContext();
        // A content URI is mapped to a file path first, so that the directory test below sees a
        // filesystem path.
        String filePath = foundFile.fileUri != null ? UriPathResolver.Companion.toFilePath(context, foundFile.fileUri.toString()) : foundFile.path;
        // Directories are rejected unless this scanner's kind is EMPTY_FILE.
        if (getMediaKind() != FileCategory.EMPTY_FILE && isExistingDirectory(filePath)) {
            return null;
        }
        if (!shouldScan(size, internalScanType)) {
            return null;
        }
        AnalyseResult item = buildItem(context, foundFile, size, dateModified);
        if (item != null) {
            // rootPath has to be set before resolveAlbumName, which reads its length; a missing
            // root stores an empty string rather than null.
            StorageRoot root = MediaSettings.INSTANCE.getStorageRoot(context);
            item.rootPath = root == null || root.path == null ? "" : root.path;
        }
        // scanSource 20 skips album resolution and the recent queue but still reaches the
        // large-file check, while 47 skips all three.
        boolean skipsAlbumAndRecent = item != null && item.scanSource == 20;
        if (!skipsAlbumAndRecent) {
            boolean skipsQueues = item != null && item.scanSource == 47;
            if (!skipsQueues) {
                resolveAlbumName(context, item);
                queueRecent(context, item, internalScanType);
            }
        }
        boolean skipsQueues = item != null && item.scanSource == 47;
        if (!skipsQueues) {
            queueLargeFiles(context, item, internalScanType);
        }
        return item;
    }

    public final boolean isExistingDirectory(String path) {
        // new File(null) throws NullPointerException, which is caught here, so a null path counts
        // as not a directory.
        try {
            File file = new File(path);
            if (file.exists() && file.isDirectory()) {
                return true;
            }
            return false;
        } catch (Exception exception) {
            return false;
        }
    }

    public abstract FileCategory getMediaKind();

    /**
     * Queues a copy of an item modified within the recent period. modifyTime is compared in
     * milliseconds against the clock, so a period of 86,400,000 admits files changed in the last
     * day.
     */
    public final void queueRecent(Context context, AnalyseResult analysed, InternalScanType internalScanType) {
        if (analysed == null) {
            return;
        }
        long modifyTime = analysed.modifyTime;
        if (modifyTime >= System.currentTimeMillis() - AppEnvironment.INSTANCE.getConfig().getRecentPeriod()) {
            AnalyseResult copy = new AnalyseResult();
            copy.checked = false;
            copy.selected = false;
            copy.bucketName = analysed.bucketName;
            copy.fileName = analysed.fileName;
            copy.displayName = analysed.displayName;
            copy.mimeType = analysed.mimeType;
            copy.mediaId = analysed.mediaId;
            copy.parentPath = analysed.parentPath;
            copy.extension = analysed.extension;
            copy.packageName = analysed.packageName;
            copy.appName = analysed.appName;
            copy.iconPath = analysed.iconPath;
            copy.width = analysed.width;
            copy.height = analysed.height;
            copy.duration = analysed.duration;
            copy.thumbnail = analysed.thumbnail;
            copy.copied = true;
            copy.size = analysed.size;
            copy.createTime = analysed.createTime;
            copy.modifyTime = modifyTime;
            // scanSource 30 with an UN_KNOW category sends the copy down resolveAlbumName's
            // resolver branch, or to the shared album key when its folder is DCIM.
            copy.scanSource = 30;
            copy.category = FileCategory.UN_KNOW;
            copy.rootPath = analysed.rootPath;
            copy.storageId = analysed.storageId;
            resolveAlbumName(context, copy);
            ConcurrentLinkedQueue<AnalyseResult> queue;
            // No path map is checked here, unlike in queueLargeFiles, so every qualifying call
            // adds a copy.
            switch (internalScanType) {
                case MEDIA:
                    queue = PrimaryScanQueues.recentFiles;
                    break;
                case FULL_SCAN:
                    queue = ScanCache.recentFiles;
                    break;
                default:
                    queue = ScanQueues.recentFiles;
                    break;
            }
            queue.add(copy);
        }
    }

    /**
     * The per-type scans AUDIO, IMAGE and VIDEO accept any size. Other scans accept anything when
     * the kind is not image, video, audio or document; for those four kinds the size must be
     * strictly above the configured minimum, so with a minimum of 0 a zero-byte file is rejected.
     */
    public final boolean shouldScan(long size, InternalScanType internalScanType) {
        boolean accepted = true;
        if (internalScanType != InternalScanType.AUDIO && internalScanType != InternalScanType.IMAGE && internalScanType != InternalScanType.VIDEO) {
            FileCategory kind = getMediaKind();
            if (kind != FileCategory.IMAGE && kind != FileCategory.VIDEO && kind != FileCategory.AUDIO && kind != FileCategory.DOCUMENT) {
                return true;
            }
            if (size <= AppEnvironment.INSTANCE.getConfig().getMinFileSize()) {
                accepted = false;
            }
        }
        return accepted;
    }

    @Override
    public AnalyseResult scanCursor(Cursor cursor, String filePath, InternalScanType internalScanType) {
        Context context = AppEnvironment.INSTANCE.getContext();
        // Same directory gate as in scan, but filePath is used as given, with no URI mapping.
        if (getMediaKind() != FileCategory.EMPTY_FILE && isExistingDirectory(filePath)) {
            return null;
        }
        // getColumnIndex returns -1 for a missing column, so each read is guarded.
        int sizeIndex = cursor.getColumnIndex("_size");
        if (sizeIndex >= 0) {
            lastSize = cursor.getLong(sizeIndex);
        }
        if (!shouldScan(lastSize, internalScanType)) {
            return null;
        }
        int mimeIndex = cursor.getColumnIndex("mime_type");
        if (mimeIndex >= 0) {
            cursor.getString(mimeIndex);
        }
        int dateModifiedIndex = cursor.getColumnIndex("date_modified");
        if (dateModifiedIndex >= 0) {
            lastDateModified = cursor.getLong(dateModifiedIndex);
        }
        // date_modified is in seconds unless scaling it would land in the future
        if (lastDateModified * 1000 <= System.currentTimeMillis()) {
            // 1,700,000,000 seconds becomes 1,700,000,000,000 ms. A value already in milliseconds
            // would pass the clock once multiplied, so it stays unchanged.
            lastDateModified *= 1000;
        }
        AnalyseResult item = createItem(context, cursor, filePath);
        if (item != null) {
            StorageRoot root = MediaSettings.INSTANCE.getStorageRoot(context);
            item.rootPath = root == null || root.path == null ? "" : root.path;
        }
        // scanSource 20 gets no special case here; only 47 skips album resolution and both queues.
        boolean skipsQueues = item != null && item.scanSource == 47;
        if (!skipsQueues) {
            resolveAlbumName(context, item);
            queueRecent(context, item, internalScanType);
            queueLargeFiles(context, item, internalScanType);
        }
        return item;
    }
}
