package app.tools.main.features;

import android.content.Context;

/** The tools tab's way to the screen of the music. */
public interface MusicLauncher {
    ServiceLocator<MusicLauncher> INSTANCE = new ServiceLocator<>(MusicLauncher.class);

    /**
     * ToolsModule registers AudioCleanActivity.open; get() is null until it does.
     */
    void open(Context context);
}
