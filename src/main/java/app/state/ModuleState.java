/*
 * Mutable holder that pairs a scanned ContentItem with a FileItem and a selected flag. Its public
 * fields start as null and false until the setters assign them.
 */
package app.state;

import cleaner.scan.model.ContentItem;
import common.data.file.FileItem;

public final class ModuleState {
    public FileItem file;
    public boolean selected;
    public ContentItem item;

    public final boolean isSelected() { return selected; }
    public final void setItem(final ContentItem item) { this.item = item; }
    public final void setFile(final FileItem file) { this.file = file; }

    public final FileItem getFile() { return file; }
    public final void setSelected(final boolean selected) { this.selected = selected; }
    public final ContentItem getItem() { return item; }
}
