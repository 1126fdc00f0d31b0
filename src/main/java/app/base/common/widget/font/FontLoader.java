package app.base.common.widget.font;

import android.content.Context;
import android.graphics.Typeface;

import java.util.HashMap;
import java.util.Map;

/** Typefaces from the app's assets, each loaded once; null when the asset is not there. */
public final class FontLoader {
    /**
     * Guarded by load's lock. A path that failed is never stored, so the next call tries it again.
     */
    private static final Map<String, Typeface> cache = new HashMap<>();

    private FontLoader() {
    }

    public static synchronized Typeface load(Context context, String assetPath) {
        Typeface typeface = cache.get(assetPath);
        if (typeface == null) {
            try {
                typeface = Typeface.createFromAsset(context.getAssets(), assetPath);
            } catch (RuntimeException e) {
                // createFromAsset throws when the asset is missing or unreadable; the caller gets
                // null instead.
                return null;
            }
            cache.put(assetPath, typeface);
        }
        return typeface;
    }
}
