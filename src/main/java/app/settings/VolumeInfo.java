package app.settings;

/** A mounted storage volume; path is its root and ends with the separator. */
public final class VolumeInfo {
    /**
     * Code that joins a name onto path must not add a second separator.
     */
    public final String path;

    public VolumeInfo(String path) {
        this.path = path;
    }
}
