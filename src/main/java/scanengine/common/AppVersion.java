package scanengine.common;

import android.content.Context;
import android.content.pm.PackageManager;

/** The app's version code, loaded from its package once asked for. */
public final class AppVersion {
    /**
     * 0 until load runs, and also after a load that cannot find the package.
     */
    public static int versionCode;

    private AppVersion() {
    }

    /**
     * The second argument is not read.
     */
    public static void load(Context context, Object unused) {
        try {
            versionCode = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            versionCode = 0;
        }
    }
}
