package com.lorvono.app.feature.clean;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.io.File;
import java.util.ArrayList;

import common.data.file.FileItem;

/**
 * Deletes what the user selected from a scan's result; each clean type has its own subclass.
 */
public abstract class BaseCleaner {

    public abstract scanner.model.clean.CleanType getCleanType();

    /**
     * Deletes the items' files (a directory with everything in it; a node without a path through
     * its children) on a worker thread, then hands the bytes freed to the callback on the main thread.
     */
    public void deleteFiles(Context context, long totalSize, ArrayList<FileItem> items, DeleteListener callback) {
        // The list is copied so that later changes the caller makes to items do not reach the
        // deleting thread.
        final ArrayList<FileItem> selected = new ArrayList<>(items);
        new Thread(() -> {
            long freed = 0L;
            for (FileItem item : selected) {
                freed += delete(item);
            }
            final long deleted = freed;
            // The callback always runs on the main thread. The count covers only files that were
            // actually removed, and is 0 when none were.
            new Handler(Looper.getMainLooper()).post(() -> callback.onDeleted(deleted));
        }).start();
    }

    private static long delete(FileItem item) {
        if (item.path != null) {
            // A path wins over children: the item's children are never visited once it has a path.
            return delete(new File(item.path));
        }
        long freed = 0L;
        if (item.children != null) {
            for (FileItem child : item.children) {
                freed += delete(child);
            }
        }
        return freed;
    }

    // Bytes of the files actually removed; a directory is removed after its contents.
    private static long delete(File file) {
        long freed = 0L;
        if (file.isDirectory()) {
            // listFiles gives null when the folder cannot be read; then only removing the folder
            // itself is tried.
            File[] files = file.listFiles();
            if (files != null) {
                for (File child : files) {
                    freed += delete(child);
                }
            }
            // A folder adds no bytes of its own. If it cannot be removed (something in it stayed),
            // that is not reported.
            file.delete();
            return freed;
        }
        // The length is read before the delete, because a removed file reports 0.
        long length = file.length();
        return file.delete() ? length : 0L;
    }
}
