package sdk.core.net.hooks;

import android.content.Context;
import android.os.Bundle;

/**
 * Where the http client reports each request's outcome and hands on the server's error codes.
 * The app installs neither (it has no analytics and no sign-out on error), so both stay null.
 */
public final class NetHooks {
    /**
     * These are plain static fields, neither volatile nor guarded, so read them through the
     * getters and null-check the result.
     */
    public static EventReporter eventReporter;
    public static ErrorHandler errorHandler;

    private NetHooks() {
    }

    public static EventReporter getEventReporter() {
        return eventReporter;
    }

    public static ErrorHandler getErrorHandler() {
        return errorHandler;
    }

    public interface EventReporter {
        void report(int event, Bundle bundle);
    }

    public interface ErrorHandler {
        void handleError(Context context, int code, String message);
    }
}
