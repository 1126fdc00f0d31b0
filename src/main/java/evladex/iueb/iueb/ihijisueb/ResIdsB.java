/*
 * Twenty-eight fixed int constants named by position only. As static final primitives with literal
 * values they are compile-time constants, so code that reads them gets the number inlined when it
 * is compiled. Changing a value here does not reach already compiled readers until they are
 * rebuilt.
 */
package evladex.iueb.iueb.ihijisueb;

public final class ResIdsB {
        /**
         * The values are not in ascending order by name, so the numeric suffix says nothing about
         * the numbers; look a constant up by its name, not by its position.
         */
        public static final int resId1 = 2131231501;
        public static final int resId2 = 2131231064;
        public static final int resId3 = 2131231314;
        public static final int resId4 = 2131231564;
        public static final int resId5 = 2131231306;
        public static final int resId6 = 2131230871;
        public static final int resId7 = 2131231452;
        public static final int resId8 = 2131231063;
        public static final int resId9 = 2131231001;
        public static final int resId10 = 2131230851;
        public static final int resId11 = 2131231542;
        public static final int resId12 = 2131231309;
        public static final int resId13 = 2131231156;
        public static final int resId14 = 2131231543;
        public static final int resId15 = 2131231083;
        public static final int resId16 = 2131231103;
        public static final int resId17 = 2131231060;
        public static final int resId18 = 2131231529;
        public static final int resId19 = 2131231136;
        public static final int resId20 = 2131231522;
        public static final int resId21 = 2131231446;
        public static final int resId22 = 2131231559;
        public static final int resId23 = 2131231307;
        public static final int resId24 = 2131231318;
        public static final int resId25 = 2131231096;
        public static final int resId26 = 2131231075;
        public static final int resId27 = 2131231315;
        public static final int resId28 = 2131230854;
}
