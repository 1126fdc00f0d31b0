package app.feature.launcher.api;

import android.content.Context;

/** Opens the launcher module's screen. */
public interface ActivityLauncher {
    void launch(Context context);
}
