package scanner.media;

import java.util.concurrent.ConcurrentLinkedQueue;

import scanner.model.AnalyseResult;

/** Large and recent files found by the media index scan (InternalScanType.MEDIA). */
public final class PrimaryScanQueues {
    /**
     * Concurrent queues let several scan threads add without locking, and they live as long as the
     * process does.
     */
    public static final ConcurrentLinkedQueue<AnalyseResult> largeFiles = new ConcurrentLinkedQueue<>();
    public static final ConcurrentLinkedQueue<AnalyseResult> recentFiles = new ConcurrentLinkedQueue<>();

    private PrimaryScanQueues() {
    }
}
