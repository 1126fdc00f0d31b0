package core.preferences;

/** The scans' settings: how deep they walk, how long they may take and what counts as large or recent. */
public final class ScanPreferences {
    public static final ScanPreferences INSTANCE = new ScanPreferences();

    private ScanPreferences() {
    }

    /** Folder levels below a volume root that the duplicate index records (Android/data gets 3 more). */
    public final int getMaxDepth() {
        return 5;
    }

    /** Files without a suffix are indexed as unknown only above this size. */
    public final long getMinUnknownFileSize() {
        // 1024 × 1024 = 1,048,576 bytes.
        return 1024L * 1024L;
    }

    /** Folder levels below a root that a fast scan walks. */
    public final int fastScanDepth() {
        return 3;
    }

    /** Folder levels below a root that any other scan walks. */
    public final int normalScanDepth() {
        return 10;
    }

    /**
     * A scan may run at most 120 seconds.
     */
    public final long scanTimeoutMillis() {
        return 120_000L;
    }

    /** Files of at least this many megabytes are large files. */
    public final long getLargeFileThresholdMb() {
        // In megabytes, so a byte length must be scaled before comparing with it.
        return 50L;
    }

    /** Files modified within this many milliseconds are recent (7 days). */
    public final long getRecentPeriod() {
        // 7 × 24 × 60 × 60 × 1000 = 604,800,000 ms; the leading 7L keeps the product in long.
        return 7L * 24 * 60 * 60 * 1000;
    }

    /** Media and documents of at most this many bytes are left out of a scan of all files. */
    public final long getMinFileSize() {
        return 1024L;
    }

    /** How long a scan's cached result stays fresh, in milliseconds (5 minutes). */
    public final long getResultCacheTimeout() {
        // 5 × 60 × 1000 = 300,000 ms.
        return 5L * 60 * 1000;
    }
}
