/*
 * Holds one child found while listing a document tree folder: its document address, the size the
 * provider reported, and whether the child is a folder.
 */
package app.scan;

import android.net.Uri;

/** One child of a document tree folder. */
public final class DocumentEntry {
    public final Uri uri;
    public final long size;
    private final boolean directory;

    public DocumentEntry(Uri uri, long size, boolean directory) {
        this.uri = uri;
        this.size = size;
        this.directory = directory;
    }

    public boolean isDirectory() {
        return directory;
    }
}
