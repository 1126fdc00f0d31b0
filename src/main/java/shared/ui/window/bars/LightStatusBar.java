package shared.ui.window.bars;

import android.app.Activity;
import android.graphics.Color;
import android.os.Build;
import android.view.View;

/** The status bar of a light page: prepare makes it white, apply turns its icons dark. */
public final class LightStatusBar {

    public static void prepare(Activity activity) {
        activity.getWindow().setStatusBarColor(Color.WHITE);
    }

    public static void apply(Activity activity) {
        // The light status bar flag exists from API 23 (M); below that, the icons stay as they
        // are.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            View decor = activity.getWindow().getDecorView();
            // ORing keeps the visibility flags that are already set.
            decor.setSystemUiVisibility(decor.getSystemUiVisibility() | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        }
    }
}
