package app.manager.main.apps.pkg;

import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

/** Looks up an installed package. */
public final class PackageUtils {
    private PackageUtils() {
    }

    /** The package's info, or null when no such package is installed. */
    public static PackageInfo getPackageInfo(PackageManager pm, String packageName) {
        // A null name returns null before reaching the PackageManager.
        if (packageName == null) {
            return null;
        }
        try {
            // Flags 0: basic info only.
            return pm.getPackageInfo(packageName, 0);
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
    }
}
