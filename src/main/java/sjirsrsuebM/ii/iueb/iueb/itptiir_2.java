package sjirsrsuebM.ii.iueb.iueb;

import com.blankj.utilcode.util.AppUtils;

/** The code's name for utilcode's AppUtils. */
public final class itptiir_2 {
    private itptiir_2() {
    }

    /** getAppName */
    public static String ii() {
        return AppUtils.getAppName();
    }
}
