package app.tools.main.features;

import android.content.Context;

/** The tools tab's way to share a text with another app. */
public interface ShareLauncher {
    ServiceLocator<ShareLauncher> INSTANCE = new ServiceLocator<>(ShareLauncher.class);

    /**
     * The registered sharer adds no new-task flag, unlike FileLauncher's, so call it with an
     * Activity context.
     */
    void share(Context context, String text);
}
