package sjirsrsuebM.ii.iueb.iueb;

import com.blankj.utilcode.util.StringUtils;

/** The code's name for utilcode's StringUtils. */
public final class jrmjritjm_2 {
    private jrmjritjm_2() {
    }

    /** getString */
    public static String ës(int id) {
        return StringUtils.getString(id);
    }
}
