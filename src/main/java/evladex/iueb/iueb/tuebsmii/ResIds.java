/*
 * Three fixed integer resource ids, kept as literals that must match the built resource table.
 */
package evladex.iueb.iueb.tuebsmii;

public final class ResIds {

    public static final int titleTextRes = 2131690274;

    public static final int menuItemRes = 2131689773;

    public static final int dialogMessageRes = 2131690272;
}
