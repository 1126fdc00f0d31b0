/*
 * Cleaner bound to the DEEP_CLEAN clean type; everything else comes from BaseCleaner.
 */
package com.lorvono.app.feature.clean;

public final class DeepCleaner extends BaseCleaner {

    @Override
    public scanner.model.clean.CleanType getCleanType() {
        return scanner.model.clean.CleanType.DEEP_CLEAN;
    }
}
