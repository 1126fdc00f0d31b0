package scanner.model;

import android.content.Context;
import android.os.Environment;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import app.settings.VolumeInfo;

/** The storage the scans read: the primary external storage and any other mounted volume. */
public final class MediaSettings {
    public static final MediaSettings INSTANCE = new MediaSettings();
    /**
     * This is a second name for the same singleton, so both fields hold one object.
     */
    public static final MediaSettings instance = INSTANCE;

    private MediaSettings() {
    }

    /** The volumes' root folders, the primary one first. */
    public final List<String> scanFolderPaths(Context context) {
        ArrayList<String> roots = new ArrayList<>();
        File primary = Environment.getExternalStorageDirectory();
        // A primary storage that is missing or is not a directory is skipped, so the list can be
        // empty.
        if (primary != null && primary.isDirectory()) {
            roots.add(primary.getAbsolutePath());
        }
        // the app's folder on each other volume is <root>/Android/data/<package>/files (the first
        // one is on the primary volume)
        File[] appFolders = context.getExternalFilesDirs(null);
        // Index 0 is the primary volume's app folder, which is already covered above, so the loop
        // starts at 1. Entries are null for volumes that are not available.
        for (int i = 1; i < appFolders.length; i++) {
            if (appFolders[i] == null) {
                continue;
            }
            String path = appFolders[i].getAbsolutePath();
            int cut = path.indexOf("/Android/data/");
            // cut > 0 keeps a path that starts with the marker from giving an empty root, and
            // contains drops repeats. For example, /storage/XXXX-XXXX/Android/data/pkg/files gives
            // /storage/XXXX-XXXX.
            if (cut > 0 && !roots.contains(path.substring(0, cut))) {
                roots.add(path.substring(0, cut));
            }
        }
        return roots;
    }

    public final StorageRoot getStorageRoot(Context context) {
        File primary = Environment.getExternalStorageDirectory();
        // This is null when there is no external storage directory. The trailing separator keeps
        // StorageRoot's rule.
        return primary == null ? null : new StorageRoot(primary.getAbsolutePath() + File.separator);
    }

    public final List<VolumeInfo> getVolumes(Context context) {
        ArrayList<VolumeInfo> volumes = new ArrayList<>();
        for (String root : scanFolderPaths(context)) {
            volumes.add(new VolumeInfo(root + File.separator));
        }
        return volumes;
    }
}
