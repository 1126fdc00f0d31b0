package filescan.walker;

/** A folder to scan, depth levels below its storage root. */
public final class ScanDirInfo {
    /**
     * 0 for a storage root; each subfolder gets its parent's depth plus one.
     */
    public int depth;
    public String path;
}
