/*
 * Turns a display type, the ordinal of a FileCategory, into its group title by indexing TITLES
 * with it and reading the string from the app context.
 */
package cleaner.scan.display;

import android.content.Context;

import com.velvoro.wxqlzjhorcts.R;

import common.core.type.FileCategory;
import platform.app.context.AppContextHolder;

/** The title of a group of one display type (a FileCategory's ordinal); "" for other types. */
public final class DisplayTypeNames {
    public static final Companion Companion = new Companion();

    /**
     * Indexed by display type, so the order of the titles must follow the order of the ordinals.
     */
    private static final int[] TITLES = {
            R.string.scan_group_other_files, R.string.scan_group_images, R.string.scan_group_videos,
            R.string.scan_group_audio, R.string.scan_group_apks, R.string.scan_group_documents,
            R.string.scan_group_logs, R.string.scan_group_temp_files, R.string.scan_group_empty};

    private DisplayTypeNames() {
    }

    public static final class Companion {
        private Companion() {
        }

        public final String nameOf(int displayType) {
            Context context = AppContextHolder.getContext();
            // No context, a negative number, or a number at or past the count of FileCategory
            // values gives an empty title.
            if (context == null || displayType < 0 || displayType >= FileCategory.values().length) {
                return "";
            }
            return context.getString(TITLES[displayType]);
        }
    }
}
