package app.tools.main.features;

import android.content.Context;

/** The tools tab's way to the cache clean. */
public interface CacheManager {
    /**
     * ToolsModule registers CacheListActivity.open; get() is null until it does.
     */
    ServiceLocator<CacheManager> INSTANCE = new ServiceLocator<>(CacheManager.class);

    void clear(Context context);
}
