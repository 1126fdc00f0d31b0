package scanner.model;

import java.util.ArrayList;

import common.data.file.FileItem;

/**
 * One scan item's result: the files found for itemId, and, when the scan built them itself, the
 * type nodes that group them (detail).
 */
public final class ScanResultBundle {
    public final int itemId;
    /**
     * detail stays null unless the scan built the type nodes itself, while items is never null.
     */
    public ArrayList<FileItem> detail;
    public final ArrayList<FileItem> items = new ArrayList<>();

    public ScanResultBundle(int itemId) {
        this.itemId = itemId;
    }
}
