/*
 * Eight fixed int constants. As compile-time constants their values are inlined into any reader,
 * so edits here need those readers recompiled.
 */
package evladex.iueb.iueb.ihijisueb;

public final class ResIdsE {
        public static final int resId1 = 2131165627;
        public static final int resId2 = 2131165611;
        public static final int resId3 = 2131165626;
        public static final int resId4 = 2131165623;
        public static final int resId5 = 2131165600;
        public static final int resId6 = 2131165625;
        public static final int resId7 = 2131165628;
        public static final int resId8 = 2131165610;
}
