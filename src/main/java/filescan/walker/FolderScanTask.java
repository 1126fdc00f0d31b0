/*
 * Several walker threads share one ScanState: each takes a folder from pendingDirs and lists its
 * subfolders if it is shallower than maxDepth. Then, under the state's lock, it queues those
 * subfolders, moves the folder to processedDirs and wakes all waiters. A walker exits once
 * walked() holds or when it is interrupted.
 */
package filescan.walker;

import android.content.Context;

import java.io.File;
import java.util.ArrayList;

/**
 * Walks folders from the state's pendingDirs: each folder goes on to processedDirs, and its
 * subfolders to pendingDirs while they are within maxDepth. Ends when every folder is walked.
 */
public final class FolderScanTask implements Runnable {
    private final int maxDepth;
    private final ScanState state;

    public FolderScanTask(Context context, int maxDepth, ScanState state) {
        this.maxDepth = maxDepth;
        this.state = state;
    }

    @Override
    public void run() {
        try {
            while (true) {
                ScanDirInfo dir;
                synchronized (state) {
                    while ((dir = state.pendingDirs.poll()) == null) {
                        if (state.walked()) {
                            // Wakes the other walkers and the callback task so they also see that
                            // the walk has ended.
                            state.notifyAll();
                            return;
                        }
                        state.wait();
                    }
                    // Counted before the lock is released, so walked() stays false while this
                    // folder's subfolders are still unknown.
                    state.walking++;
                }
                ArrayList<ScanDirInfo> subfolders = new ArrayList<>();
                try {
                    // Example with maxDepth 2: folders at depth 0 and 1 are listed, while those at
                    // depth 2 are only passed on.
                    File[] folders = dir.depth < maxDepth ? new File(dir.path).listFiles(File::isDirectory) : null;
                    if (folders != null) {
                        for (File folder : folders) {
                            ScanDirInfo sub = new ScanDirInfo();
                            sub.depth = dir.depth + 1;
                            sub.path = folder.getPath();
                            subfolders.add(sub);
                        }
                    }
                } finally {
                    // In finally so that a listing that throws still moves the folder on and
                    // lowers walking; otherwise waiters would never see walked() become true.
                    synchronized (state) {
                        state.pendingDirs.addAll(subfolders);
                        state.processedDirs.add(dir);
                        state.walking--;
                        state.notifyAll();
                    }
                }
            }
        } catch (InterruptedException e) {
            // the scan was stopped (its pool shut down now)
        }
    }
}
