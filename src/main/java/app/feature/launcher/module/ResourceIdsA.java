/*
 * Eight int compile-time constants; Java copies such values into each class that reads them, so
 * changing one needs those readers recompiled.
 */
package app.feature.launcher.module;

public final class ResourceIdsA {

    public static final int resIdA1 = 2131427399;

    public static final int resIdA2 = 2131427395;

    public static final int resIdA3 = 2131427398;

    public static final int resIdA4 = 2131427396;

    public static final int resIdA5 = 2131427393;

    public static final int resIdA6 = 2131427397;

    public static final int resIdA7 = 2131427400;

    public static final int resIdA8 = 2131427394;
}
