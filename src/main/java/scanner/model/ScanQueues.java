/*
 * Static collections shared by every scan thread in the process. Each map and set is backed by
 * ConcurrentHashMap and each queue is a ConcurrentLinkedQueue, so threads can write at the same
 * time without an outside lock. Because the fields are static finals, their contents last across
 * scans until some code removes them.
 */
package scanner.model;

import java.util.Collection;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ConcurrentLinkedQueue;

import common.core.type.FileCategory;

/**
 * What the folder scans have found (the fields of ScanCache, which hands each finished scan over
 * to here), and the paths already queued as large files.
 */
public final class ScanQueues {
    /**
     * Keyed by path. ConcurrentHashMap rejects a null key or value with NullPointerException
     * instead of storing it.
     */
    public static final ConcurrentHashMap<String, Long> fileSizes = new ConcurrentHashMap<>();
    public static final ConcurrentHashMap<String, Long> fileDates = new ConcurrentHashMap<>();
    public static final ConcurrentHashMap<String, FileCategory> fileTypes = new ConcurrentHashMap<>();
    public static final ConcurrentHashMap<String, String> fileNames = new ConcurrentHashMap<>();
    public static final ConcurrentHashMap<String, Long> folderSizes = new ConcurrentHashMap<>();
    public static final ConcurrentHashMap<String, String> folderNames = new ConcurrentHashMap<>();
    public static final ConcurrentHashMap<String, Collection<String>> folderChildren = new ConcurrentHashMap<>();
    /**
     * Sets from newKeySet are views of a ConcurrentHashMap. add returns false for a path already
     * present, and a null element throws.
     */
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
    /**
     * These queues are unbounded and never block. poll returns null when a queue is empty, and
     * size walks the whole queue.
     */
    public static final ConcurrentLinkedQueue<AnalyseResult> largeFiles = new ConcurrentLinkedQueue<>();
    public static final ConcurrentLinkedQueue<AnalyseResult> recentFiles = new ConcurrentLinkedQueue<>();
    /**
     * A containsKey check followed by put is not atomic across threads; putIfAbsent is.
     */
    public static final ConcurrentHashMap<String, Integer> queuedLargePaths = new ConcurrentHashMap<>();

    private ScanQueues() {
    }
}
