package filescan.walker;

/** Hands each walked folder (processedDirs) to the callback; ends when all are handed over. */
public final class FolderCallbackTask implements Runnable {
    private final ScanState state;
    private final ScanState.DirCallback callback;

    public FolderCallbackTask(ScanState state, ScanState.DirCallback callback) {
        this.state = state;
        this.callback = callback;
    }

    @Override
    public void run() {
        try {
            while (true) {
                ScanDirInfo dir;
                synchronized (state) {
                    // The loop ends only when this queue is empty and the walk is over, so every
                    // walked folder is handed over before the task returns.
                    while ((dir = state.processedDirs.poll()) == null) {
                        if (state.walked()) {
                            return;
                        }
                        // Woken by a walker's notifyAll, either after it queues a folder or when
                        // the walk ends.
                        state.wait();
                    }
                }
                // Called outside the lock, so walkers can keep queuing while the callback works.
                callback.onDir(dir);
            }
        } catch (InterruptedException e) {
            // the scan was stopped (its pool shut down now)
        }
    }
}
