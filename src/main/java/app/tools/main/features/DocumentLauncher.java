package app.tools.main.features;

import android.content.Context;

/** The tools tab's way to the screen of the documents. */
public interface DocumentLauncher {
    /**
     * ToolsModule registers SelectionActivity.open with 3; get() is null before that.
     */
    ServiceLocator<DocumentLauncher> INSTANCE = new ServiceLocator<>(DocumentLauncher.class);

    void open(Context context);
}
