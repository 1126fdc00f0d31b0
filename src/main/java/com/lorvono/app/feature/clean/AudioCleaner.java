/*
 * Cleaner bound to the AUDIO clean type; everything else comes from BaseCleaner.
 */
package com.lorvono.app.feature.clean;

public final class AudioCleaner extends BaseCleaner {

    @Override
    public scanner.model.clean.CleanType getCleanType() {
        return scanner.model.clean.CleanType.AUDIO;
    }
}
