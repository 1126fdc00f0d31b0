package cleaner.app.module.audio.util;

import android.view.View;
import android.widget.PopupWindow;

public class PopupHelper {
    /**
     * 以下拉方式显示 PopupWindow，gravity 为 0
     *
     * @param popupWindow  要显示的PopupWindow
     * @param anchor       锚点View
     * @param xoff         x轴偏移量
     * @param yoff         y轴偏移量
     */
    public static void showDropDown(PopupWindow popupWindow, View anchor, int xoff, int yoff) {
        showDropDown(popupWindow, anchor, xoff, yoff, 0);
    }

    /**
     * 仅在 PopupWindow 非空且未显示时以下拉方式显示，忽略显示时抛出的异常
     *
     * @param popupWindow  要显示的PopupWindow
     * @param anchor       锚点View
     * @param xoff         x轴偏移量
     * @param yoff         y轴偏移量
     * @param gravity      对齐方式
     */
    public static void showDropDown(PopupWindow popupWindow, View anchor, int xoff, int yoff, int gravity) {
        if (popupWindow != null && !popupWindow.isShowing()) {
            try {
                popupWindow.showAsDropDown(anchor, xoff, yoff, gravity);
            } catch (Exception e) {
            }
        }
    }

    /**
     * 仅在 PopupWindow 非空且正在显示时关闭，忽略关闭时抛出的异常
     *
     * @param popupWindow  要关闭的PopupWindow
     */
    public static void dismissSafely(PopupWindow popupWindow) {
        if (popupWindow != null && popupWindow.isShowing()) {
            try {
                popupWindow.dismiss();
            } catch (Exception e) {
            }
        }
    }
}
