/*
 * Deletes files on a new thread per call, then posts the bytes freed and the paths that failed to
 * the listener on the main thread.
 */
package storage.cache;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import android.os.Handler;
import android.os.Looper;

import com.data.model.AppItem;

import storage.cache.callback.DeleteListener;

/** Deletes cache files off the main thread and reports back on it. */
public final class CacheRepository {
    public static final CacheRepository instance = new CacheRepository();

    public final void delete(ArrayList<AppItem> entries, DeleteListener listener) {
        // The list is copied so that later changes to the caller's list do not reach the worker
        // thread.
        final ArrayList<AppItem> selected = new ArrayList<>(entries);
        new Thread(() -> {
            long freed = 0L;
            List<String> failed = new ArrayList<>();
            for (AppItem entry : selected) {
                File file = new File(entry.path);
                // The length is read before deleting, because a deleted file reads as 0. A missing
                // file gives 0 and also fails to delete, so its path goes into failed.
                long length = file.length();
                if (file.delete()) {
                    freed += length;
                } else {
                    failed.add(entry.path);
                }
            }
            final long bytes = freed;
            new Handler(Looper.getMainLooper()).post(() -> {
                // When any file fails, onError comes before onComplete(bytes, false).
                if (!failed.isEmpty()) {
                    listener.onError(failed, bytes);
                }
                listener.onComplete(bytes, failed.isEmpty());
            });
        }).start();
    }
}
