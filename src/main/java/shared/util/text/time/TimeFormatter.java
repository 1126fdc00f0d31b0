package shared.util.text.time;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/** A point in time (milliseconds) as local date and time. */
public final class TimeFormatter {
    private TimeFormatter() {
    }

    public static String format(long millis) {
        // A new formatter is made per call because SimpleDateFormat is not thread-safe.
        return new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.getDefault()).format(new Date(millis));
    }
}
