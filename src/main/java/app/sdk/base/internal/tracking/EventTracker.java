package app.sdk.base.internal.tracking;

import android.content.Context;
import android.util.Log;

/** The SDK's events. The app has no analytics backend, so they go to the log. */
public final class EventTracker {
    private EventTracker() {
    }

    /**
     * context is unused; each event is one info line under the tag EventTracker.
     */
    public static void track(Context context, String event) {
        Log.i("EventTracker", event);
    }
}
