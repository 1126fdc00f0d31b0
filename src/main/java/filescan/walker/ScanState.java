package filescan.walker;

import java.util.ArrayDeque;
import java.util.concurrent.ExecutorService;

/**
 * One folder scan's shared state: folders waiting to be walked (pendingDirs), walked folders
 * waiting for their callback (processedDirs), and the pool running both. The queues are guarded
 * by this object, which is also what the walkers and callbacks wait on.
 */
public final class ScanState {
    /** 1 while a pass runs, 2 when it has ended. */
    public int state;
    public volatile boolean active;
    public volatile boolean queued;
    public final ArrayDeque<ScanDirInfo> pendingDirs = new ArrayDeque<>();
    public final ArrayDeque<ScanDirInfo> processedDirs = new ArrayDeque<>();
    public volatile ExecutorService executor;
    public int threadCount = 2;
    /** Folders a walker has taken and not yet finished. */
    int walking;

    /** Whether every folder has been walked: nothing pending and no walker busy. */
    boolean walked() {
        // Call only while holding this object's lock. processedDirs may still hold folders when
        // this returns true.
        return walking == 0 && pendingDirs.isEmpty();
    }

    public interface DirCallback {
        void onDir(ScanDirInfo scanDirInfo);
    }
}
