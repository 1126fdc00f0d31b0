package common.group;

import java.util.ArrayList;

import cleaner.scan.model.ContentItem;

public final class GroupUtils {
    public static final Companion Companion = new Companion();

    private GroupUtils() {
    }

    public static final class Companion {
        private Companion() {
        }

        /** Gives every group a children list, so that groups without files are kept as empty ones. */
        public final void prepareGroups(ArrayList<ContentItem> groups) {
            // A null list is left alone.
            if (groups == null) {
                return;
            }
            for (ContentItem group : groups) {
                // Groups that already have children keep them, so calling this twice changes
                // nothing.
                if (group.getChildren() == null) {
                    group.setChildren(new ArrayList<>());
                }
            }
        }
    }
}
