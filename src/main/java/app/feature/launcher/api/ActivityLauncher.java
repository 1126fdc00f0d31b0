package app.feature.launcher.api;

import android.content.Context;

/** Opens the launcher module's screen. */
public interface ActivityLauncher {
    /**
     * Takes a Context, not an Activity, so the caller need not be a screen.
     */
    void launch(Context context);

    // the tools tab's "apps" tile finds the registered launcher here
    app.tools.main.features.ServiceLocator<ActivityLauncher> INSTANCE = new app.tools.main.features.ServiceLocator<>(ActivityLauncher.class);
}
