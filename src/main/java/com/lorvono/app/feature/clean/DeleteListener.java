package com.lorvono.app.feature.clean;

/** Told how many bytes a delete freed. */
public interface DeleteListener {

    /**
     * Called on the main thread. Counts only bytes of files that were removed, so it can be less
     * than the selection.
     */
    void onDeleted(long bytes);

}
