/*
 * A single fixed int constant, inlined into readers at compile time.
 */
package evladex.iueb.iueb.ihijisueb;

public final class ResIdsD {
        public static final int resId1 = 2131690278;
}
