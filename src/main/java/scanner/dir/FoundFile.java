package scanner.dir;

import android.net.Uri;

/** A file met by a scan: its path, or its content address when it was found through one. */
public final class FoundFile {
    public final Uri fileUri;
    public final String path;

    /**
     * The arguments come path first, then uri, which is the reverse of the field order.
     */
    public FoundFile(String path, Uri fileUri) {
        this.path = path;
        this.fileUri = fileUri;
    }
}
