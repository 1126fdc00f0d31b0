package scanner.model;

/** A storage volume's root; path ends with the separator. */
public final class StorageRoot {
    public final String path;

    /**
     * Nothing here checks the trailing-separator rule; callers must add the separator.
     */
    public StorageRoot(String path) {
        this.path = path;
    }
}
