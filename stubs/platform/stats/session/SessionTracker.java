package platform.stats.session;

/**
 * Stand-in for the analytics SDK's session tracker, which is not served here: the base activity
 * marks the session's start and visibility; nothing is reported anywhere.
 */
public final class SessionTracker {
    private SessionTracker() {
    }

    public static void markStart() {
    }

    public static void markVisible() {
    }
}
