package scanner.engine.model;

/** One file the fast scan found. */
public final class ScanResult {
    public final String path;
    public final long size;

    /**
     * Both fields are final; a file that changes needs a new result.
     */
    public ScanResult(String path, long size) {
        this.path = path;
        this.size = size;
    }
}
