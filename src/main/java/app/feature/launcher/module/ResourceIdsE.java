/*
 * Seven distinct int compile-time constants, from 2131624055 (resIdE5) to 2131624071 (resIdE1),
 * inlined into code that reads them.
 */
package app.feature.launcher.module;

public final class ResourceIdsE {

    public static final int resIdE1 = 2131624071;

    public static final int resIdE2 = 2131624058;

    public static final int resIdE3 = 2131624067;

    public static final int resIdE4 = 2131624061;

    public static final int resIdE5 = 2131624055;

    public static final int resIdE6 = 2131624062;

    public static final int resIdE7 = 2131624056;
}
