package app.tools.main.features;

import android.content.Context;

/** The tools tab's way to the screen of the downloads. */
public interface DownloadLauncher {
    /**
     * ToolsModule registers SelectionActivity.open with 1; get() is null before that.
     */
    ServiceLocator<DownloadLauncher> INSTANCE = new ServiceLocator<>(DownloadLauncher.class);

    void open(Context context);
}
