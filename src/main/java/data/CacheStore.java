package data;

import java.io.File;
import java.util.ArrayList;

import android.content.Context;

import com.data.model.AppItem;

import androidx.lifecycle.MutableLiveData;
import platform.app.context.AppContextHolder;

/**
 * The app's cache files as list rows: cache() holds the files under the app's cache folder,
 * favorites() those under its cache folder on shared storage. Each list is read once and then kept;
 * callers remove what they delete and tell changeSignal().
 */
public final class CacheStore {
    public static final CacheStore instance = new CacheStore();

    private ArrayList<AppItem> cache;
    private ArrayList<AppItem> favorites;
    private final MutableLiveData<Boolean> changed = new MutableLiveData<>();

    public final ArrayList<AppItem> cache() {
        // Read on the first call only; later calls return the same list even if files changed on
        // disk.
        if (cache == null) {
            Context context = AppContextHolder.getContext();
            cache = list(context, context.getCacheDir());
        }
        return cache;
    }

    public final ArrayList<AppItem> favorites() {
        if (favorites == null) {
            Context context = AppContextHolder.getContext();
            // getExternalCacheDir is null when shared storage is unavailable; collect then gives
            // an empty list, and that is kept.
            favorites = list(context, context.getExternalCacheDir());
        }
        return favorites;
    }

    public final MutableLiveData<Boolean> changeSignal() {
        return changed;
    }

    private static ArrayList<AppItem> list(Context context, File folder) {
        ArrayList<AppItem> items = new ArrayList<>();
        collect(context.getPackageName(), folder, items);
        return items;
    }

    private static void collect(String packageName, File folder, ArrayList<AppItem> items) {
        // A null or unreadable folder adds nothing.
        File[] files = folder == null ? null : folder.listFiles();
        if (files == null) {
            return;
        }
        for (File file : files) {
            if (file.isDirectory()) {
                // Recurses into every subfolder; only files become rows, each tagged with the
                // app's own package name.
                collect(packageName, file, items);
            } else {
                items.add(new AppItem(file.getName(), packageName, file.getPath(), file.length(), file.lastModified()));
            }
        }
    }
}
