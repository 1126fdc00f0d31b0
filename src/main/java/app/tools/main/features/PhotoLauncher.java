package app.tools.main.features;

import android.content.Context;

/** The tools tab's way to the screen of the photos. */
public interface PhotoLauncher {
    ServiceLocator<PhotoLauncher> INSTANCE = new ServiceLocator<>(PhotoLauncher.class);

    /**
     * ToolsModule registers SelectionActivity.open with 0; get() is null before that.
     */
    void open(Context context);
}
