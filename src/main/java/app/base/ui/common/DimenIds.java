/*
 * Holds integer constants that other code references by name; each field's name spells its own
 * value in hexadecimal, e.g. 2131165457 is 0x7F070111.
 */
package app.base.ui.common;

public final class DimenIds {
    public static final int RES_7F070111 = 2131165457;
    public static final int RES_7F07010D = 2131165453;
    public static final int RES_7F070110 = 2131165456;
    public static final int RES_7F07010E = 2131165454;
    public static final int RES_7F07010B = 2131165451;
    public static final int RES_7F07010F = 2131165455;
    public static final int RES_7F07010C = 2131165452;
}
