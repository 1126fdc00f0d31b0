package com.lorvono.app.feature.clean;

/** The cleaner of the image and audio cleans. */
public final class MediaCleaner extends BaseCleaner {

    /**
     * Only the clean type differs from BaseCleaner; deleting is inherited.
     */
    @Override
    public scanner.model.clean.CleanType getCleanType() {
        return scanner.model.clean.CleanType.IMAGE;
    }
}
