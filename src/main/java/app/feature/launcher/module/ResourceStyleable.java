/*
 * Pairs a 13-element int array with named positions into it. The thirteen index constants 0
 * through 12 each occur once, so together they cover every slot of attributeIds.
 */
package app.feature.launcher.module;

public final class ResourceStyleable {

    /**
     * Read a slot through an index constant, for example attributeIds[styleableIndex05] is
     * 2130903228. Unlike the int constants, this array is not inlined into callers.
     */
    public static final int[] attributeIds = new int[] {16843037, 2130903224, 2130903225, 2130903226, 2130903227, 2130903228, 2130903229, 2130903230, 2130903231, 2130903232, 2130903233, 2130903234, 2130903235};

    public static final int styleableIndex05 = 5;

    public static final int styleableIndex12 = 12;

    public static final int styleableIndex01 = 1;

    public static final int styleableIndex04 = 4;

    public static final int styleableIndex02 = 2;

    public static final int styleableIndex11 = 11;

    public static final int styleableIndex07 = 7;

    public static final int styleableIndex09 = 9;

    public static final int styleableIndex03 = 3;

    public static final int styleableIndex10 = 10;

    public static final int styleableIndex08 = 8;

    public static final int styleableIndex06 = 6;

    public static final int styleableIndex00 = 0;
}
