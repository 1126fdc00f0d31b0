/*
 * Holds integer constants that other code references by name; each name spells its value in
 * hexadecimal, e.g. RES_7F0E00A4 is 2131624100.
 */
package app.base.ui.common;

/**
 * Fields are not in numeric order, and as static final compile-time constants they are inlined
 * into callers, so a changed value takes effect only once those callers are recompiled.
 */
public final class StringIds {
    public static final int RES_7F0E00A4 = 2131624100;
    public static final int RES_7F0E00BC = 2131624124;
    public static final int RES_7F0E008D = 2131624077;
    public static final int RES_7F0E009F = 2131624095;
    public static final int RES_7F0E009A = 2131624090;
    public static final int RES_7F0E008B = 2131624075;
    public static final int RES_7F0E00CF = 2131624143;
    public static final int RES_7F0E00BB = 2131624123;
    public static final int RES_7F0E00AB = 2131624107;
    public static final int RES_7F0E00B3 = 2131624115;
    public static final int RES_7F0E009B = 2131624091;
    public static final int RES_7F0E00B9 = 2131624121;
    public static final int RES_7F0E00CE = 2131624142;
    public static final int RES_7F0E00AC = 2131624108;
    public static final int RES_7F0E00A6 = 2131624102;
    public static final int RES_7F0E008C = 2131624076;
}
