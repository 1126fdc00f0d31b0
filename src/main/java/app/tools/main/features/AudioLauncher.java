package app.tools.main.features;

import android.content.Context;

/** The tools tab's way to the screen of the audio files. */
public interface AudioLauncher {
    /**
     * ToolsModule registers SelectionActivity.open with 2; get() is null before that.
     */
    ServiceLocator<AudioLauncher> INSTANCE = new ServiceLocator<>(AudioLauncher.class);

    void open(Context context);
}
