package media.stats.report.core;

/**
 * Stand-in for the analytics SDK's event reporter, which is not served here: the selection
 * screens report a preview being opened; nothing is reported anywhere.
 */
public final class EventReporter {
    private static final EventReporter INSTANCE = new EventReporter();

    private EventReporter() {
    }

    public static EventReporter getInstance() {
        return INSTANCE;
    }

    public void report(String event, String value) {
    }
}
