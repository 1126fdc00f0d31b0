package platform.app.context;

import android.app.Application;
import android.content.Context;

/** The application, for code that has no context of its own; set when the app is created. */
public final class AppContextHolder {
    /**
     * Null until set is called; getApplication and getContext hand back this same object.
     */
    private static Application application;

    private AppContextHolder() {
    }

    /**
     * A later call replaces the earlier application.
     */
    public static void set(Application app) {
        application = app;
    }

    public static Application getApplication() {
        return application;
    }

    public static Context getContext() {
        return application;
    }
}
