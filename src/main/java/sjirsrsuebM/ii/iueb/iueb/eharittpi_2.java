package sjirsrsuebM.ii.iueb.iueb;

import com.blankj.utilcode.util.ColorUtils;

/** The code's name for utilcode's ColorUtils. */
public final class eharittpi_2 {
    private eharittpi_2() {
    }

    /** getColor */
    public static int ië(int id) {
        return ColorUtils.getColor(id);
    }
}
