package sjirsrsuebM.jrmjritjm.iueb.uebM;

import android.app.Activity;

import com.qmuiteam.qmui.util.QMUIStatusBarHelper;

/** The code's name for QMUI's QMUIStatusBarHelper. */
public final class tuebsmii_2 {
    private tuebsmii_2() {
    }

    /** translucent */
    public static void etjhmtë(Activity activity) {
        QMUIStatusBarHelper.translucent(activity);
    }

    /** setStatusBarLightMode */
    public static boolean mrtjetip(Activity activity) {
        return QMUIStatusBarHelper.setStatusBarLightMode(activity);
    }
}
