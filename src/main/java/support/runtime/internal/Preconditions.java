package support.runtime.internal;

import kotlin.jvm.internal.Intrinsics;

/** The code's name for Kotlin's Intrinsics (this package's form). */
public final class Preconditions {
    private Preconditions() {
    }

    /** stringPlus(text, unit) */
    public static String withUnit(String text, Object unit) {
        return Intrinsics.stringPlus(text, unit);
    }

    // [E] for app.ui.adapter (BindingViewHolder, ItemListAdapter)
    /** checkNotNull(value, message) */
    public static void checkNotNull(Object value, String message) {
        Intrinsics.checkNotNull(value, message);
    }

    /** checkNotNullExpressionValue */
    public static void checkNotEmpty(Object value, String expression) {
        Intrinsics.checkNotNullExpressionValue(value, expression);
    }
}
