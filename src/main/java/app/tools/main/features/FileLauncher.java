package app.tools.main.features;

import android.content.Context;

/** The tools tab's way to the screen of the files. */
public interface FileLauncher {
    ServiceLocator<FileLauncher> INSTANCE = new ServiceLocator<>(FileLauncher.class);

    /**
     * The registered one adds FLAG_ACTIVITY_NEW_TASK for any context that is not an Activity.
     */
    void open(Context context);
}
