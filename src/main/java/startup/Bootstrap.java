package startup;

import android.app.Application;
import android.content.Context;

import platform.app.context.AppContextHolder;

/**
 * Boots the app's core once the user has agreed to the privacy policy: it hands the application
 * to the code that reads it without a context of its own (the scan engine among it).
 */
public final class Bootstrap {
    public static final Companion COMPANION = new Companion();

    private Bootstrap() {
    }

    public static void install(Application application) {
        // This must run before any code reads AppContextHolder.
        AppContextHolder.set(application);
    }

    public static final class Companion {
        private Companion() {
        }

        /** start(context, options = default) */
        public static void start(Companion companion, Context context, Object options, int mask, Object marker) {
            // Only context matters here, and any of the app's contexts works, because its
            // application context is what gets installed.
            install((Application) context.getApplicationContext());
        }
    }
}
