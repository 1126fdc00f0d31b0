package storage.cache.callback;

import java.util.List;

/** Told how a delete of cache files went. */
public interface DeleteListener {
    /** The paths that could not be deleted, and the bytes freed. */
    void onError(List<String> errors, long code);

    /** The bytes freed, and whether every file went. */
    void onComplete(long code, boolean ignore);
}
