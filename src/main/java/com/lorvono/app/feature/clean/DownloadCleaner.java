/*
 * Cleaner bound to the DOWNLOAD clean type; everything else comes from BaseCleaner.
 */
package com.lorvono.app.feature.clean;

public final class DownloadCleaner extends BaseCleaner {

    @Override
    public scanner.model.clean.CleanType getCleanType() {
        return scanner.model.clean.CleanType.DOWNLOAD;
    }
}
