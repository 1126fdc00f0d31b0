/*
 * scan(task) is the single entry point. It fails the task at once when there is no context or the
 * type is UNKNOW, starts WECHAT and QQ on their chat-app engines, and queues every other type on
 * one worker thread. A folder scan holds that thread until the engine reports completion or a
 * timeout passes, then reads the engine's findings from ScanQueues' static tables rather than from
 * the callback's bundle. Both paths build ContentItem groups and pass them to report, which ends
 * the task through CleanTask.finish; every failure ends it through CleanTask.fail.
 */
package com.lorvono.app.feature.clean;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import java.io.File;
import java.util.ArrayList;
import java.util.EnumMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

import app.core.scan.ScanType;
import app.util.FileTypes;
import cleaner.scan.display.DisplayTypeNames;
import cleaner.scan.model.ContentItem;
import cleaner.scan.model.SelectionState;
import cleaner.scan.model.source.ScannedGroups;
import common.core.AppEnvironment;
import common.core.type.FileCategory;
import common.data.file.FileItem;
import filescan.callback.InternalScanType;
import filescan.callback.ScanCallback;
import filescan.manager.ScanManager;
import kotlin.Unit;
import lib.scanner.api.ScanListener;
import scanengine.dispatch.ScanDispatcher;
import scanner.engine.WechatScanEngine;
import scanner.model.AnalyseResult;
import scanner.model.MediaSettings;
import scanner.model.ScanQueues;
import scanner.model.ScanResultBundle;
import scanner.model.clean.CleanError;
import scanner.model.clean.CleanType;
import scanner.model.result.source.ScanResult;
import scanner.worker.ScanWorker;

/**
 * The scan behind each clean task. WECHAT and QQ scan the app's folders (WechatScanEngine, a
 * ScanWorker) and go through a ScanDispatcher, which caches the result and groups the files by
 * type code: one group per code (typeCode), WeChat's with its talker. The other types run the
 * folder scan (ScanManager, one at a time) and group what it found (ScanQueues): images and audio
 * by album, documents by suffix, APKs in one group (1036) of two nodes, installed (10031) or not
 * (10032), large files, the Download folder and the deep clean's logs, temporary and empty files
 * by kind. Each group is reported as found, then the result ends the task.
 */
final class CleanScanner {
    /**
     * Shared by every CleanTask, because start() calls INSTANCE.scan; the executor, the QQ worker
     * and the cached dispatchers below are therefore shared as well.
     */
    static final CleanScanner INSTANCE = new CleanScanner();

    static final int WECHAT_ITEM = 120;
    static final int QQ_ITEM = 121;
    /**
     * APK_INSTALLED and APK_NOT_INSTALLED are the msgType of the two nodes inside the single
     * APK_GROUP group.
     */
    static final int APK_GROUP = 1036;
    static final int APK_INSTALLED = 10031;
    static final int APK_NOT_INSTALLED = 10032;
    /**
     * Bases of folder group codes. byName adds the group's position, so IMAGE's second album gets
     * 1101. byKind adds the FileCategory ordinal, so a deep clean's TEMP files get 1600 + 7 =
     * 1607.
     */
    private static final int IMAGE_GROUPS = 1100;
    private static final int AUDIO_GROUPS = 1200;
    private static final int DOCUMENT_GROUPS = 1300;
    private static final int DOWNLOAD_GROUPS = 1400;
    private static final int BIG_FILE_GROUPS = 1500;
    private static final int DEEP_CLEAN_GROUPS = 1600;

    /**
     * One thread, so folder scans run one after another. Each scan holds the thread while it waits
     * for its engine, so a queued scan starts only when the one before it has ended or timed out.
     */
    private final ExecutorService folderScans = Executors.newSingleThreadExecutor();
    private final ScanWorker qqWorker = new ScanWorker(false);
    /**
     * One dispatcher per chat clean type, made on first use and guarded by the synchronized
     * dispatcher(task).
     */
    private final EnumMap<CleanType, ScanDispatcher> dispatchers = new EnumMap<>(CleanType.class);

    private CleanScanner() {
    }

    void scan(CleanTask task) {
        Context context = AppEnvironment.INSTANCE.getContext();
        CleanType type = task.getType();
        // Fails with code 1000 without starting any engine; fail still delivers the error on the
        // main thread.
        if (context == null || type == CleanType.UNKNOW) {
            task.fail(new CleanError(1000, "nothing to scan"));
        } else if (type == CleanType.WECHAT || type == CleanType.QQ) {
            // Chat scans start from the calling thread and skip folderScans, so they never wait
            // behind a folder scan.
            scanChatApp(context, task);
        } else {
            // context is read on the caller's thread and captured, so the worker uses that same
            // context.
            folderScans.execute(() -> scanFolders(context, task));
        }
    }

    private void scanChatApp(Context context, CleanTask task) {
        ScanDispatcher dispatcher = dispatcher(task);
        // The dispatcher outlives a single scan, so it is reset before each new scan starts.
        dispatcher.reset();
        ScanCallback callback = new ScanCallback() {
            @Override
            public void onScanResult(ScanType scanType, InternalScanType internalScanType, ScanResultBundle bundle, Bundle extra) {
                // Every partial result goes to the dispatcher; groups are reported only when it
                // calls the end listener built in dispatcher(task).
                dispatcher.postResult(scanType, internalScanType, bundle, null, false, extra);
            }

            @Override
            public void onScanProgress(ScanType scanType, InternalScanType internalScanType, int index, String scanPath, long count, Bundle params) {
                // Progress here is the engine's own index, whereas folder scans count their
                // callbacks.
                progress(task, index);
            }
        };
        if (task.getType() == CleanType.WECHAT) {
            WechatScanEngine.INSTANCE.execScan(ScanType.WECHAT, callback);
        } else {
            qqWorker.execScan(context, "com.tencent.mobileqq", ScanType.QQ, callback, QQ_ITEM);
        }
    }

    /** One dispatcher per chat task: it hands over the state of the task's item, then ends the task with it. */
    private synchronized ScanDispatcher dispatcher(CleanTask task) {
        // Made once per type: the lambdas capture the task and the holder from this first call,
        // and later calls for the same type get this same dispatcher back.
        ScanDispatcher dispatcher = dispatchers.get(task.getType());
        if (dispatcher == null) {
            // A one-element array lets the lambda store a state; the end callback reads whichever
            // state was stored last.
            SelectionState[] found = new SelectionState[1];
            dispatcher = new ScanDispatcher((scanTypeId, state) -> {
                found[0] = state;
                return Unit.INSTANCE;
            }, scanType -> {
                // Builds the groups from the stored state, so a state must have been handed over
                // before the end callback runs.
                report(task, chatGroups(task.getType(), found[0]));
                return Unit.INSTANCE;
            });
            dispatchers.put(task.getType(), dispatcher);
        }
        return dispatcher;
    }

    /**
     * Each top-level node of the state becomes one group coded with the node's msgType; a node
     * with no child still on disk gives no group.
     */
    private static ArrayList<ContentItem> chatGroups(CleanType type, SelectionState state) {
        ArrayList<ContentItem> groups = new ArrayList<>();
        for (FileItem node : state.getItems()) {
            ArrayList<FileItem> files = existing(node.getChildren());
            if (!files.isEmpty()) {
                ContentItem group = group(node.msgType, node.displayType, node.getName(), files);
                if (type == CleanType.WECHAT) {
                    // For WeChat, the talker is the node's name; QQ groups leave talker unset.
                    group.talker = group.title;
                }
                groups.add(group);
            }
        }
        return groups;
    }

    private void scanFolders(Context context, CleanTask task) {
        CleanType type = task.getType();
        // BIG_FILE and APK run their own engine scan. IMAGE, AUDIO, DOCUMENT, DOWNLOAD and the
        // deep clean all run DEEP_CLEAN and differ only in how folderGroups filters ScanQueues
        // afterwards.
        ScanType scanType = type == CleanType.BIG_FILE ? ScanType.BIG_FILE
                : type == CleanType.APK ? ScanType.APK : ScanType.DEEP_CLEAN;
        // Counted down once, on completion; the bundle is ignored because the files are read from
        // ScanQueues after the wait.
        CountDownLatch done = new CountDownLatch(1);
        // A folder scan's progress is the number of progress callbacks so far (1, 2, 3, ...), not
        // the engine's index.
        AtomicInteger folders = new AtomicInteger();
        ScanManager.instance.startScan(scanType, new ScanCallback() {
            @Override
            public void onScanComplete(ScanType scanType, InternalScanType internalScanType, ScanResultBundle bundle, Bundle extra) {
                done.countDown();
            }

            @Override
            public void onScanProgress(ScanType scanType, InternalScanType internalScanType, int index, String scanPath, long count, Bundle params) {
                progress(task, folders.incrementAndGet());
            }
        });
        try {
            // Waits for the configured scan timeout plus 15 s, so 60000 ms becomes 75000 ms. A
            // scan that has not completed by then fails the task with code 1001 and reports no
            // groups.
            if (!done.await(AppEnvironment.INSTANCE.getConfig().scanTimeoutMillis() + 15_000L, TimeUnit.MILLISECONDS)) {
                task.fail(new CleanError(1001, "the folder scan did not end"));
                return;
            }
        } catch (InterruptedException e) {
            // An interrupted wait ends the task the same way, with code 1001.
            task.fail(new CleanError(1001, "the folder scan was stopped"));
            return;
        }
        report(task, folderGroups(context, type));
    }

    private static ArrayList<ContentItem> folderGroups(Context context, CleanType type) {
        // Whatever the type, only files under one of these storage roots are kept.
        List<String> roots = MediaSettings.INSTANCE.scanFolderPaths(context);
        ArrayList<ContentItem> groups = new ArrayList<>();
        if (type == CleanType.BIG_FILE) {
            ArrayList<FileItem> large = new ArrayList<>();
            // Big files come from ScanQueues.largeFiles, of any category, and are then split by
            // category like the download and deep clean files.
            for (AnalyseResult file : ScanQueues.largeFiles) {
                if (under(roots, file.fileName, "")) {
                    large.add(item(file.fileName));
                }
            }
            return byKind(BIG_FILE_GROUPS, existing(large));
        }
        ArrayList<FileItem> files = new ArrayList<>();
        // Every path the scan gave a category is a candidate; the switch decides whether this
        // clean type wants it.
        for (Map.Entry<String, FileCategory> entry : ScanQueues.fileTypes.entrySet()) {
            FileCategory kind = entry.getValue();
            String path = entry.getKey();
            boolean wanted;
            switch (type) {
                case IMAGE:
                    wanted = kind == FileCategory.IMAGE;
                    break;
                case AUDIO:
                    wanted = kind == FileCategory.AUDIO;
                    break;
                case DOCUMENT:
                    wanted = kind == FileCategory.DOCUMENT;
                    break;
                case APK:
                    wanted = kind == FileCategory.APK;
                    break;
                case DOWNLOAD:
                    // Download picks files by place, not by kind: any file under a root's Download
                    // folder, such as <root>/Download/a.pdf.
                    wanted = under(roots, path, "Download" + File.separator);
                    break;
                default:
                    // Every remaining type, the deep clean among them, takes logs, temporary files
                    // and empty files.
                    wanted = kind == FileCategory.LOG || kind == FileCategory.TEMP || kind == FileCategory.EMPTY_FILE;
                    break;
            }
            // The root check runs for every type; for DOWNLOAD the match above already implies it.
            if (wanted && under(roots, path, "")) {
                files.add(item(path));
            }
        }
        // Drops files that no longer exist before any grouping or size is worked out.
        files = existing(files);
        switch (type) {
            case IMAGE:
                return byName(IMAGE_GROUPS, FileCategory.IMAGE, albums(context, files), groups);
            case AUDIO:
                return byName(AUDIO_GROUPS, FileCategory.AUDIO, albums(context, files), groups);
            case DOCUMENT:
                TreeMap<String, ArrayList<FileItem>> suffixes = new TreeMap<>();
                for (FileItem file : files) {
                    // The key is the suffix without its first character, upper-cased, so suffixes
                    // that differ only in case share one group; the TreeMap orders the groups by
                    // that key.
                    add(suffixes, FileTypes.suffixOf(file.name).substring(1).toUpperCase(), file);
                }
                return byName(DOCUMENT_GROUPS, FileCategory.DOCUMENT, suffixes, groups);
            case APK:
                return apkGroups(context, files, groups);
            case DOWNLOAD:
                return byKind(DOWNLOAD_GROUPS, files);
            default:
                return byKind(DEEP_CLEAN_GROUPS, files);
        }
    }

    private static ArrayList<ContentItem> apkGroups(Context context, ArrayList<FileItem> files, ArrayList<ContentItem> groups) {
        // No APK file means no APK group at all, and so an empty result.
        if (files.isEmpty()) {
            return groups;
        }
        // Neither node has a path, so BaseCleaner deletes them through their children.
        FileItem installed = node(APK_INSTALLED);
        FileItem notInstalled = node(APK_NOT_INSTALLED);
        PackageManager packages = context.getPackageManager();
        for (FileItem file : files) {
            boolean isInstalled = false;
            try {
                PackageInfo archive = packages.getPackageArchiveInfo(file.path, 0);
                // An archive that cannot be parsed gives null. getPackageInfo throws
                // NameNotFoundException when the package is not installed; the catch then leaves
                // the file counted as not installed.
                isInstalled = archive != null && packages.getPackageInfo(archive.packageName, 0) != null;
            } catch (Exception notInstalledOrUnreadable) {
                // an APK that cannot be read or whose app is not installed
            }
            FileItem node = isInstalled ? installed : notInstalled;
            node.getChildren().add(file);
            // Each node's size is the sum of its children's sizes; group(...) then adds the node
            // sizes into the group's total.
            node.setSize(node.getSize() + file.size);
        }
        ArrayList<FileItem> nodes = new ArrayList<>();
        // The installed node comes first. A node without files is left out, so the group holds one
        // or two nodes.
        for (FileItem node : new FileItem[]{installed, notInstalled}) {
            if (!node.getChildren().isEmpty()) {
                nodes.add(node);
            }
        }
        // The group's code is 1036 whatever the nodes hold, and its title is the display name of
        // the APK category.
        ContentItem group = group(APK_GROUP, FileCategory.APK.ordinal(),
                DisplayTypeNames.Companion.nameOf(FileCategory.APK.ordinal()), nodes);
        groups.add(group);
        return groups;
    }

    private static FileItem node(int code) {
        FileItem node = new FileItem();
        node.setMsgType(code);
        node.setDisplayType(FileCategory.APK.ordinal());
        node.setChildren(new ArrayList<>());
        return node;
    }

    /** Files by album: the album name the media scanner gave their folder (a key names a string), else the folder's name. */
    private static TreeMap<String, ArrayList<FileItem>> albums(Context context, ArrayList<FileItem> files) {
        TreeMap<String, ArrayList<FileItem>> albums = new TreeMap<>();
        for (FileItem file : files) {
            String folder = new File(file.path).getParent();
            String album = ScanQueues.folderNames.get(folder);
            // Only a name with that prefix is looked up as a string resource. getIdentifier gives
            // 0 when no such resource exists, and the raw name is then used as it stands.
            int named = album == null || !album.startsWith("str_res_alis_") ? 0
                    : context.getResources().getIdentifier(album, "string", context.getPackageName());
            // Falls back to the folder's own name when the media scanner gave no name or an empty
            // one; a file in .../DCIM/Camera lands in the group Camera.
            add(albums, named != 0 ? context.getString(named)
                    : album == null || album.isEmpty() ? new File(folder).getName() : album, file);
        }
        return albums;
    }

    private static ArrayList<ContentItem> byName(int firstCode, FileCategory kind,
            TreeMap<String, ArrayList<FileItem>> named, ArrayList<ContentItem> groups) {
        for (Map.Entry<String, ArrayList<FileItem>> entry : named.entrySet()) {
            // groups arrives empty from folderGroups, so codes count up from firstCode in the
            // TreeMap's key order: albums Camera and Screenshots get 1100 and 1101.
            groups.add(group(firstCode + groups.size(), kind.ordinal(), entry.getKey(), entry.getValue()));
        }
        return groups;
    }

    private static ArrayList<ContentItem> byKind(int firstCode, ArrayList<FileItem> files) {
        ArrayList<ContentItem> groups = new ArrayList<>();
        // Walks FileCategory in declaration order, so groups come out in that order; a file whose
        // category is null matches no kind and is left out.
        for (FileCategory kind : FileCategory.values()) {
            ArrayList<FileItem> ofKind = new ArrayList<>();
            for (FileItem file : files) {
                if (file.category == kind) {
                    ofKind.add(file);
                }
            }
            if (!ofKind.isEmpty()) {
                // The code is firstCode plus the ordinal, so Download's images get 1400 + 1 =
                // 1401.
                groups.add(group(firstCode + kind.ordinal(), kind.ordinal(),
                        DisplayTypeNames.Companion.nameOf(kind.ordinal()), ofKind));
            }
        }
        return groups;
    }

    private static void add(TreeMap<String, ArrayList<FileItem>> groups, String name, FileItem file) {
        ArrayList<FileItem> files = groups.get(name);
        if (files == null) {
            files = new ArrayList<>();
            groups.put(name, files);
        }
        files.add(file);
    }

    private static ContentItem group(int code, int displayType, String title, ArrayList<FileItem> files) {
        ContentItem group = new ContentItem();
        group.typeCode = code;
        group.displayType = displayType;
        group.title = title;
        group.subtitle = title; // the name that the result rows show
        group.children = files;
        for (FileItem file : files) {
            // The group's total is the sum of its children's sizes; for the APK nodes, each child
            // size is already the sum of that node's files.
            group.totalSize += file.size;
        }
        return group;
    }

    /** A file the folder scan found, as ScanQueues describes it. */
    private static FileItem item(String path) {
        FileItem item = new FileItem();
        item.path = path;
        // Each field prefers what the scan recorded for the path and falls back to the file on
        // disk. The category falls back to a guess from name and size.
        item.name = ScanQueues.fileNames.containsKey(path) ? ScanQueues.fileNames.get(path) : new File(path).getName();
        item.size = ScanQueues.fileSizes.containsKey(path) ? ScanQueues.fileSizes.get(path) : new File(path).length();
        item.date = ScanQueues.fileDates.containsKey(path) ? ScanQueues.fileDates.get(path) : new File(path).lastModified();
        item.category = ScanQueues.fileTypes.containsKey(path) ? ScanQueues.fileTypes.get(path)
                : FileTypes.categoryOf(item.name, item.size);
        return item;
    }

    /** Whether path lies in folder (a path below a storage root, "" for the root itself) of one of the roots. */
    private static boolean under(List<String> roots, String path, String folder) {
        for (String root : roots) {
            // A plain, case-sensitive string prefix test. With root /storage/emulated/0 and folder
            // "Download/", the path must start with /storage/emulated/0/Download/; with "", it
            // must start with the root followed by a separator.
            if (path.startsWith(root + File.separator + folder)) {
                return true;
            }
        }
        return false;
    }

    /** The files that are still there (results kept from an earlier scan may name deleted ones). */
    private static ArrayList<FileItem> existing(ArrayList<FileItem> files) {
        ArrayList<FileItem> kept = new ArrayList<>();
        // A null list gives an empty one, so callers never get null back.
        if (files != null) {
            for (FileItem file : files) {
                if (new File(file.path).exists()) {
                    kept.add(file);
                }
            }
        }
        return kept;
    }

    private static void progress(CleanTask task, int progress) {
        ScanListener listener = task.listener;
        // No listener means progress is dropped; posting keeps every listener call on the main
        // thread.
        if (listener != null) {
            new Handler(Looper.getMainLooper()).post(() -> listener.onProgress(task.getType(), progress));
        }
    }

    /** Reports each group as found, then ends the task with all of them. */
    private static void report(CleanTask task, ArrayList<ContentItem> groups) {
        ScanListener listener = task.listener;
        if (listener != null) {
            // This post reaches the main looper before finish posts onSuccess, so every
            // onItemFound runs before the listener hears that the task ended.
            new Handler(Looper.getMainLooper()).post(() -> {
                for (ContentItem group : groups) {
                    listener.onItemFound(task.getType(), group.typeCode, group);
                }
            });
        }
        // empty tells the listener that no group was found, and finish works out the cleanable
        // size it passes to observers.
        task.finish(new ScanResult(new ScannedGroups(groups)), groups.isEmpty());
    }
}
