/*
 * Cleaner bound to the APK clean type; everything else comes from BaseCleaner.
 */
package com.lorvono.app.feature.clean;

public final class ApkCleaner extends BaseCleaner {

    @Override
    public scanner.model.clean.CleanType getCleanType() {
        return scanner.model.clean.CleanType.APK;
    }
}
