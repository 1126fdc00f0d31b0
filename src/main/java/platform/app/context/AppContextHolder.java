package platform.app.context;

import android.app.Application;
import android.content.Context;

/** The app's Application, set when it is created. */
public final class AppContextHolder {
    private static Application application;

    private AppContextHolder() {
    }

    public static void set(Application app) {
        application = app;
    }

    public static Context getContext() {
        return application;
    }

    public static Application getApplication() {
        return application;
    }
}
