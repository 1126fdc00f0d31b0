package cleaner.scan.model.source;

import java.util.ArrayList;

import cleaner.scan.model.ContentItem;

/** The groups a clean scan found; their total is the sum of the groups' sizes. */
public final class ScannedGroups implements ContentSource {
    private final ArrayList<ContentItem> groups;

    public ScannedGroups(ArrayList<ContentItem> groups) {
        // Held, not copied, so later changes to the caller's list show in getData and
        // getTotalSize.
        this.groups = groups;
    }

    @Override
    public long getTotalSize() {
        // Summed on each call as a long; an empty list gives 0.
        long total = 0L;
        for (ContentItem group : groups) {
            total += group.getTotalSize();
        }
        return total;
    }

    @Override
    public ArrayList<ContentItem> getData() {
        return groups;
    }
}
