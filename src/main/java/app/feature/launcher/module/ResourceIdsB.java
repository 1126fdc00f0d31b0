/*
 * Two int compile-time constants, inlined into any code reading them.
 */
package app.feature.launcher.module;

public final class ResourceIdsB {

    public static final int resIdB1 = 2131099735;

    public static final int resIdB2 = 2131099736;
}
