package app.util;

import android.net.Uri;
import android.provider.DocumentsContract;

/** The document tree of the primary volume's Android/data folder (listed through it from Android 11 on). */
public final class StorageUris {
    /**
     * In a tree id, "primary" names the volume and the part after the colon is the path from its
     * root.
     */
    public static final Uri androidDataUri =
            DocumentsContract.buildTreeDocumentUri("com.android.externalstorage.documents", "primary:Android/data");

    private StorageUris() {
    }
}
