package scanner.resolver;

import android.content.Context;

import java.io.File;

/** The name shown for an album key (a folder path below the storage root): the folder's name. */
public final class FileNameResolver {
    public static final FileNameResolver INSTANCE = new FileNameResolver();

    private FileNameResolver() {
    }

    public final String resolve(Context context, String albumKey) {
        // This is the key's last segment: DCIM/Camera gives Camera, and null stays null.
        return albumKey == null ? null : new File(albumKey).getName();
    }
}
