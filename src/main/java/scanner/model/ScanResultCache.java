package scanner.model;

import android.util.SparseArray;

import common.core.AppEnvironment;

/**
 * Process-wide cache of scan bundles keyed by scan item id, with a write time per key so entries
 * can expire.
 */
public final class ScanResultCache {

    public static final ScanResultCache instance = new ScanResultCache();
    public static final SparseArray<ScanResultBundle> typedResults = new SparseArray<>();
    public static final SparseArray<Long> timestamps = new SparseArray<>();

    public final void put(int itemId, ScanResultBundle bundle) {
        // Both maps change under one lock on typedResults so a key never has a timestamp without a
        // bundle or the other way round.
        synchronized(typedResults) {
            timestamps.put(itemId, System.currentTimeMillis());
            typedResults.put(itemId, bundle);
        }
    }

    public final void remove(int itemId) {
        synchronized(typedResults) {
            timestamps.remove(itemId);
            typedResults.remove(itemId);
        }
    }

    // Entries older than the configured timeout are dropped on read.
    public final ScanResultBundle get(int itemId) {
        long maxAge = AppEnvironment.INSTANCE.getConfig().getResultCacheTimeout();
        synchronized(typedResults) {
            Long timestamp = timestamps.get(itemId);
            // A missing timestamp counts as written at 0, so an unknown key has a huge age, takes
            // the removal path and returns null.
            long age = System.currentTimeMillis() - (timestamp == null ? 0L : timestamp);
            if (age > maxAge) {
                remove(itemId);
                return null;
            }
            return typedResults.get(itemId);
        }
    }

    public final void clear() {
        synchronized(typedResults) {
            timestamps.clear();
            typedResults.clear();
        }
    }
}
