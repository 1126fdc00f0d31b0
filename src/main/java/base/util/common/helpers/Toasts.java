package base.util.common.helpers;

import android.content.Context;
import android.widget.Toast;

import platform.app.context.AppContextHolder;

/** Short toasts; call on the main thread. */
public final class Toasts {
    public static final Toasts INSTANCE = new Toasts();

    public static void show(String text) {
        Toast.makeText(AppContextHolder.getContext(), text, Toast.LENGTH_SHORT).show();
    }

    /** The text is a format for the arguments. */
    public static void show(String format, Object[] args) {
        // The text is a format, so a literal % in it must be written as %%.
        show(String.format(format, args));
    }

    /** The form Kotlin's default arguments compile to: a set bit in mask means the duration was left out. */
    public static void show(Context context, String text, int duration, int mask, Object marker) {
        // Kotlin gives bit 4 to the third parameter (the duration). When it is set, LENGTH_SHORT
        // is used, and other bits are ignored.
        Toast.makeText(context, text, (mask & 4) != 0 ? Toast.LENGTH_SHORT : duration).show();
    }
}
