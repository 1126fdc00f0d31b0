package app.files.browser.ui.util.icon;

import java.util.Locale;

import com.velvoro.wxqlzjhorcts.R;

/**
 * The icon of a file row by its name's suffix: 0 for a picture or video (the row shows the file
 * itself), -2 for a name without a suffix (the row shows its error badge), else a file icon.
 */
public final class IconResolver {
    private IconResolver() {
    }

    public static int resolve(String suffix) {
        // Locale.ROOT, so ".JPG" matches and no locale rule changes the letters. A null suffix
        // throws.
        String type = suffix.toLowerCase(Locale.ROOT);
        if (type.isEmpty()) {
            return -2;
        }
        switch (type) {
            // The suffix includes the dot: "jpg" without it falls to the default icon.
            case ".jpg": case ".jpeg": case ".png": case ".gif": case ".webp": case ".bmp":
            case ".mp4": case ".3gp": case ".mkv": case ".webm":
                return 0;
            default:
                // Any other suffix, known or not, gets the default icon.
                return R.mipmap.clean_type_default;
        }
    }
}
