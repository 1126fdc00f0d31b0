package sjirsrsuebM.uebM;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import com.lorvono.app.feature.clean.AudioCleaner;

import common.data.file.FileItem;
import platform.app.context.AppContextHolder;

/** The audio clean's cleaner: deletes through AudioCleaner and reports on the main thread. */
public final class itptiir_2 {
    public static final itptiir_2 ië = new itptiir_2();

    public final void tjt(List<FileItem> items, sjirsrsuebM.uebM.rspii.itptiir_2 listener) {
        final ArrayList<FileItem> selected = new ArrayList<>(items);
        new AudioCleaner().deleteFiles(AppContextHolder.getContext(), 0L, selected, size -> {
            ArrayList<String> paths = new ArrayList<>();
            for (FileItem item : selected) {
                if (item.path != null && !new File(item.path).exists()) {
                    paths.add(item.path);
                }
            }
            listener.ii(paths, size);
            listener.ës(size, paths.size() == selected.size());
        });
    }
}
