/*
 * Thirteen distinct int compile-time constants, ranging from 2131165390 (resIdD05) to 2131165410
 * (resIdD06); callers inline them at compile time.
 */
package app.feature.launcher.module;

public final class ResourceIdsD {

    /**
     * Suffix and value order differ: resIdD00 is 2131165403 but resIdD01 is 2131165402.
     */
    public static final int resIdD00 = 2131165403;

    public static final int resIdD02 = 2131165399;

    public static final int resIdD01 = 2131165402;

    public static final int resIdD03 = 2131165400;

    public static final int resIdD05 = 2131165390;

    public static final int resIdD06 = 2131165410;

    public static final int resIdD04 = 2131165405;

    public static final int resIdD08 = 2131165408;

    public static final int resIdD09 = 2131165401;

    public static final int resIdD10 = 2131165409;

    public static final int resIdD11 = 2131165407;

    public static final int resIdD12 = 2131165404;

    public static final int resIdD13 = 2131165391;
}
