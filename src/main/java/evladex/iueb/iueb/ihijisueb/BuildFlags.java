/*
 * Holds the compile-time debug flag, fixed at false, that gates lifecycle logging.
 */
package evladex.iueb.iueb.ihijisueb;

public final class BuildFlags {
    public static final boolean DEBUG = false;
    public static final BuildFlags INSTANCE = new BuildFlags();

    public final boolean isDebug() {
        return DEBUG;
    }
}
