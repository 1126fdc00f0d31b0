/*
 * Shared singleton clean task for the DOWNLOAD type; only the type is overridden, and the rest is
 * inherited from CleanTask.
 */
package com.lorvono.app.feature.clean;

public final class DownloadTask extends CleanTask {

    public static final DownloadTask INSTANCE = new DownloadTask();

    public DownloadTask() {
        super(null);
    }

    @Override
    public scanner.model.clean.CleanType getType() {
        return scanner.model.clean.CleanType.DOWNLOAD;
    }
}
