package scanner.model;

import android.util.SparseArray;

import common.core.AppEnvironment;

/**
 * Process-wide cache of scan bundles keyed by an int hash, with a write time per key so entries
 * can expire.
 */
public final class ScanResultCache {

    public static final ScanResultCache instance = new ScanResultCache();
    public static final SparseArray<ScanResultBundle> typedResults = new SparseArray<>();
    public static final SparseArray<Long> timestamps = new SparseArray<>();

    public final void put(int hash, ScanResultBundle typedScanResult) {
        // Both maps change under one lock on typedResults so a key never has a timestamp without a
        // bundle or the other way round.
        synchronized(typedResults) {
            timestamps.put(hash, System.currentTimeMillis());
            typedResults.put(hash, typedScanResult);
        }
    }

    public final void remove(int hash) {
        synchronized(typedResults) {
            timestamps.remove(hash);
            typedResults.remove(hash);
        }
    }

    // Entries older than the configured timeout are dropped on read.
    public final ScanResultBundle get(int hash) {
        long maxAge = AppEnvironment.INSTANCE.getConfig().getResultCacheTimeout();
        synchronized(typedResults) {
            Long timestamp = timestamps.get(hash);
            // A missing timestamp counts as written at 0, so an unknown key has a huge age, takes
            // the removal path and returns null.
            long age = System.currentTimeMillis() - (timestamp == null ? 0L : timestamp);
            if (age > maxAge) {
                remove(hash);
                return null;
            }
            return typedResults.get(hash);
        }
    }

    public final void clear() {
        synchronized(typedResults) {
            timestamps.clear();
            typedResults.clear();
        }
    }
}
