package app.core.core.common;

import java.util.Locale;

/** A length of time in milliseconds as minutes and seconds, with hours in front when there are any. */
public final class TimeFormat {
    private TimeFormat() {
    }

    public static String format(long millis) {
        // Negative input counts as 0, and fractions of a second are dropped. For example,
        // 3,725,000 ms is 3725 s, shown as 1:02:05.
        long seconds = Math.max(millis, 0L) / 1000L;
        long hours = seconds / 3600L;
        if (hours > 0) {
            return String.format(Locale.US, "%d:%02d:%02d", hours, seconds / 60L % 60L, seconds % 60L);
        }
        // Under an hour, minutes are padded to two digits: 65,000 ms shows as 01:05.
        return String.format(Locale.US, "%02d:%02d", seconds / 60L, seconds % 60L);
    }
}
