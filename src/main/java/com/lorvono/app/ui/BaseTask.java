package com.lorvono.app.ui;

import java.util.ArrayList;

import com.lorvono.app.feature.clean.DownloadCleaner;

import common.data.file.FileItem;
import platform.app.context.AppContextHolder;

/**
 * Deletes the given items' files through the download cleaner as soon as it is made, then runs
 * execute() on the main thread, where the screen that made it drops the items from its list.
 */
public abstract class BaseTask {

    public BaseTask(ArrayList<FileItem> items) {
        long size = 0L;
        for (FileItem item : items) {
            size += item.getSize();
        }
        // The freed count is ignored, so execute() runs on the main thread whether or not any file
        // was removed.
        new DownloadCleaner().deleteFiles(AppContextHolder.getContext(), size, items, freed -> execute());
    }

    public abstract void execute();
}
