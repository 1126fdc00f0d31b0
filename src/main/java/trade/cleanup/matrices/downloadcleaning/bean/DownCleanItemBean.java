package trade.cleanup.matrices.downloadcleaning.bean;

import common.data.file.FileItem;

/** What the preview page hands back to the list it was opened from: the file, and type 0 when it is to be deleted. */
public final class DownCleanItemBean {
    public final FileItem item;
    public final int type;

    /**
     * Neither argument is checked: a null item or any type value is stored as given.
     */
    public DownCleanItemBean(FileItem item, int type) {
        this.item = item;
        this.type = type;
    }

    public FileItem getItem() {
        return item;
    }

    public int getType() {
        return type;
    }
}
