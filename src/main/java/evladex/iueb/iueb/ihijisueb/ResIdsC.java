/*
 * Two fixed int constants, inlined into readers at compile time.
 */
package evladex.iueb.iueb.ihijisueb;

public final class ResIdsC {
        public static final int resId1 = 2131034359;
        public static final int resId2 = 2131034360;
}
