package app.feature.launcher.module;

/**
 * Debug flags.
 */
public final class DebugFlags {

    public static final DebugFlags INSTANCE = new DebugFlags();

    public static final boolean DEBUG = false;

    /**
     * Returns whether debug logging should be enabled or not.
     */
    public boolean isDebugEnabled() {
        return DEBUG;
    }
}
