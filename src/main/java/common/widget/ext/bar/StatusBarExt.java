package common.widget.ext.bar;

import android.app.Activity;

import com.qmuiteam.qmui.util.QMUIStatusBarHelper;

/** The code's name for QMUI's QMUIStatusBarHelper.translucent. */
public final class StatusBarExt {
    private StatusBarExt() {
    }

    public static void setTransparentStatusBar(Activity activity) {
        QMUIStatusBarHelper.translucent(activity);
    }
}
