package scanner.resolver;

import java.io.File;
import java.util.Locale;

/** Album names and keys from folder paths (app.storage.AlbumNameResolver's callers point here too). */
public final class AlbumNameResolver {
    public static final AlbumNameResolver INSTANCE = new AlbumNameResolver();

    private AlbumNameResolver() {
    }

    /** The folder's path below the storage root (root ends with the separator); null when it is not below it. */
    public final String findAlbumKey(String rootPath, String bucket) {
        // The prefix test ignores case, and Locale.US keeps the lowercasing stable across device
        // locales. With root /storage/emulated/0/, bucket /storage/emulated/0/DCIM/Camera gives
        // DCIM/Camera, and the root itself gives null.
        String root = rootPath.toLowerCase(Locale.US);
        if (bucket == null || !bucket.toLowerCase(Locale.US).startsWith(root) || bucket.length() <= root.length()) {
            return null;
        }
        return bucket.substring(root.length());
    }

    /** The name of a folder that is not below the root: its own name, or "" for the root itself. */
    public final String fallbackAlbumName(String rootPath, String bucket) {
        // A separator is appended before comparing, so a bucket without a trailing separator still
        // matches the root.
        if (bucket == null || (bucket + File.separator).equalsIgnoreCase(rootPath)) {
            return "";
        }
        return folderAlbumName(bucket);
    }

    /** The folder's own name (its last path segment). */
    public final String folderAlbumName(String bucket) {
        return bucket == null ? null : new File(bucket).getName();
    }

    /** A folder path as the index keeps it: ending with the separator. */
    public final String folderPath(String path) {
        return path.endsWith(File.separator) ? path : path + File.separator;
    }
}
