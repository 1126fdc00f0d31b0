package app.settings;

/** The lock that lets one duplicate index scan run at a time. */
public final class ScanLocks {
    /**
     * Static and final, so every scan in the process synchronizes on this same monitor.
     */
    public static final Object LOCK = new Object();

    private ScanLocks() {
    }
}
