package app.storage;

import java.io.File;

/** The names in a folder (null when it cannot be listed). */
public final class FileLister {
    public static final FileLister INSTANCE = new FileLister();

    private FileLister() {
    }

    public final String[] list(File folder) {
        // File.list gives null, not an empty array, when the folder is missing or cannot be read.
        return folder.list();
    }
}
