/*
 * Six fixed int constants. Being compile-time constants, they are copied into any class that reads
 * them when it is built.
 */
package evladex.iueb.iueb.ihijisueb;

public final class ResIdsA {
        public static final int resId1 = 2131427454;
        public static final int resId2 = 2131427458;
        public static final int resId3 = 2131427455;
        public static final int resId4 = 2131427450;
        public static final int resId5 = 2131427456;
        public static final int resId6 = 2131427451;
}
