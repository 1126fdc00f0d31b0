/*
 * Deletes a copy of the given audio items through AudioCleaner, then checks the disk to find which
 * files are gone.
 */
package cleaner.app.module.audio.util;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import com.lorvono.app.feature.clean.AudioCleaner;

import common.data.file.FileItem;
import platform.app.context.AppContextHolder;

/** The audio clean's cleaner: deletes through AudioCleaner and reports on the main thread. */
public final class AudioDeleter {
    public static final AudioDeleter INSTANCE = new AudioDeleter();

    public final void delete(List<FileItem> items, AudioDeleteListener listener) {
        // The list is copied so that the items checked after deletion are the ones handed in, even
        // if the caller's list changes.
        final ArrayList<FileItem> selected = new ArrayList<>(items);
        new AudioCleaner().deleteFiles(AppContextHolder.getContext(), 0L, selected, size -> {
            ArrayList<String> paths = new ArrayList<>();
            for (FileItem item : selected) {
                // An item counts as deleted only when its file no longer exists; an item with no
                // path never counts, so it makes ok false.
                if (item.path != null && !new File(item.path).exists()) {
                    paths.add(item.path);
                }
            }
            listener.onDeleted(paths, size);
            listener.onFinished(size, paths.size() == selected.size());
        });
    }
}
