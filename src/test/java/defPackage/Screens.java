package defPackage;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/** Test helpers: follow the activities the app starts, read and draw what is on the screen. */
public final class Screens {
    private Screens() {
    }

    /** Builds the activity the given one started last, as the system would. */
    public static Activity next(Activity from) {
        // Consumes the recorded intent: a second call returns the following start, or null.
        Intent intent = shadowOf(from).getNextStartedActivity();
        if (intent == null) {
            return null;
        }
        try {
            // The intent must name its component class.
            Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
            return Robolectric.buildActivity(type, intent).setup().get();
        } catch (ClassNotFoundException e) {
            // A class the intent names but the classpath lacks fails the test.
            throw new AssertionError(e);
        }
    }

    /** Lets the main looper run for a while (debounced clicks, animations, posted work). */
    public static void idle(long millis) {
        // Advances the main looper's clock and runs what falls due, with no real waiting.
        ShadowLooper.idleMainLooper(millis, java.util.concurrent.TimeUnit.MILLISECONDS);
    }

    /** The windows on screen, bottom to top: the activity, then a showing dialog. */
    public static List<View> windows(Activity activity) {
        List<View> roots = new ArrayList<>();
        roots.add(activity.getWindow().getDecorView());
        // Only the latest dialog is considered; earlier dialogs still showing are left out.
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog != null && dialog.isShowing()) {
            roots.add(dialog.getWindow().getDecorView());
        }
        return roots;
    }

    /** The text of every shown TextView in the windows on screen, one per line. */
    public static String text(Activity activity) {
        StringBuilder out = new StringBuilder();
        for (View root : windows(activity)) {
            collect(root, out);
        }
        return out.toString();
    }

    private static void collect(View view, StringBuilder out) {
        // A view that is not visible hides its whole subtree, so the walk stops here.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        // Empty texts are skipped, so blank labels add no empty lines.
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            out.append(((TextView) view).getText()).append('\n');
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collect(group.getChildAt(i), out);
            }
        }
    }

    /** Draws the windows on screen at the display's size into a PNG file. */
    public static File png(Activity activity, String name) throws IOException {
        int width = activity.getResources().getDisplayMetrics().widthPixels;
        int height = activity.getResources().getDisplayMetrics().heightPixels;
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        boolean first = true;
        for (View root : windows(activity)) {
            // The activity fills the display exactly; a dialog may be at most the display's height
            // and is centred below.
            int mode = first ? View.MeasureSpec.EXACTLY : View.MeasureSpec.AT_MOST;
            root.measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(height, mode));
            root.layout(0, 0, root.getMeasuredWidth(), root.getMeasuredHeight());
            // Save and restore keep the dim and the translation from reaching the next window.
            int save = canvas.save();
            if (!first) {
                // Semi-transparent black over what is below, as a dialog's dim would look.
                canvas.drawColor(0x99000000);
                // For example a 1080 x 1920 display and a 900 x 600 dialog give an offset of 90,
                // 660.
                canvas.translate((width - root.getMeasuredWidth()) / 2f, (height - root.getMeasuredHeight()) / 2f);
            }
            root.draw(canvas);
            canvas.restoreToCount(save);
            first = false;
        }
        // Relative to the working directory; the target folder must already exist, or opening the
        // file fails.
        File file = new File("target", name + ".png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file;
    }
}
