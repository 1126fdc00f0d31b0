/*
 * Holds 51 int compile-time constants whose values run from 2131230808 (resIdC20) to 2131231564
 * (resIdC01). Readers get a copy of each value at compile time, so editing a value here has no
 * effect on already compiled callers until they are rebuilt. Every value is distinct.
 */
package app.feature.launcher.module;

public final class ResourceIdsC {

    /**
     * Suffixes do not follow value order: resIdC00 is 2131231446 while resIdC01 is 2131231564 and
     * resIdC02 is 2131231441, so no value can be worked out from its suffix.
     */
    public static final int resIdC00 = 2131231446;

    public static final int resIdC02 = 2131231441;

    public static final int resIdC01 = 2131231564;

    public static final int resIdC03 = 2131231443;

    public static final int resIdC05 = 2131231358;

    public static final int resIdC04 = 2131231069;

    public static final int resIdC06 = 2131230835;

    public static final int resIdC08 = 2131231058;

    public static final int resIdC09 = 2131231236;

    public static final int resIdC07 = 2131231137;

    public static final int resIdC11 = 2131231041;

    public static final int resIdC12 = 2131230810;

    public static final int resIdC13 = 2131231066;

    public static final int resIdC14 = 2131231447;

    /**
     * Declaration order does not follow the suffixes either; resIdC10 comes after resIdC14, so
     * look fields up by name, not by position.
     */
    public static final int resIdC10 = 2131230813;

    public static final int resIdC16 = 2131231152;

    public static final int resIdC15 = 2131231455;

    public static final int resIdC18 = 2131231318;

    public static final int resIdC17 = 2131230811;

    public static final int resIdC20 = 2131230808;

    public static final int resIdC21 = 2131231080;

    public static final int resIdC22 = 2131231057;

    public static final int resIdC19 = 2131231171;

    public static final int resIdC24 = 2131231033;

    public static final int resIdC25 = 2131231364;

    public static final int resIdC26 = 2131231091;

    public static final int resIdC23 = 2131230896;

    public static final int resIdC27 = 2131231456;

    public static final int resIdC29 = 2131230925;

    public static final int resIdC28 = 2131231246;

    public static final int resIdC31 = 2131230812;

    public static final int resIdC32 = 2131231075;

    public static final int resIdC33 = 2131231249;

    public static final int resIdC34 = 2131231002;

    public static final int resIdC30 = 2131231070;

    public static final int resIdC36 = 2131231065;

    public static final int resIdC37 = 2131231238;

    public static final int resIdC38 = 2131231444;

    public static final int resIdC35 = 2131231375;

    public static final int resIdC40 = 2131231442;

    public static final int resIdC39 = 2131231106;

    public static final int resIdC42 = 2131231056;

    public static final int resIdC41 = 2131231248;

    public static final int resIdC44 = 2131231062;

    public static final int resIdC43 = 2131231247;

    public static final int resIdC45 = 2131231353;

    public static final int resIdC47 = 2131231222;

    public static final int resIdC48 = 2131230915;

    public static final int resIdC49 = 2131230868;

    public static final int resIdC50 = 2131231061;

    /**
     * Because no two values here are equal, all of them can appear as case labels in one switch; a
     * duplicate would fail to compile there.
     */
    public static final int resIdC51 = 2131230809;
}
