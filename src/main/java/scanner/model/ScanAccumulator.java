/*
 * Gathers scanned paths and a running byte total. Both adders lock on the paths list, so
 * concurrent calls do not lose updates.
 */
package scanner.model;

import java.util.ArrayList;

public final class ScanAccumulator {

    public final ArrayList<String> paths = new ArrayList<>();
    public long totalBytes = 0L;
    public boolean active = false;

    public final void addPath(String path) {
        synchronized(paths) {
            paths.add(path);
        }
    }

    public final void addBytes(long bytes) {
        synchronized(paths) {
            totalBytes += bytes;
        }
    }
}
