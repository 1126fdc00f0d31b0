/*
 * Holds one compile-time debug switch, set to false, that gates this module's logging.
 */
package app.core.base.module;

public final class DebugConfig {
    public static final boolean debug = false;

    public static final DebugConfig INSTANCE = new DebugConfig();

    public final boolean isDebug() { return debug; }
}
