package scanner.resolver;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.os.Environment;
import android.provider.DocumentsContract;

import java.io.File;

/**
 * File paths and names for the addresses a scan meets: file:// and plain paths, storage documents
 * ("primary:Music/a.mp3" under the external storage provider) and media rows (their _data column).
 * app.storage.DocumentPaths's callers point here too.
 */
public final class UriPathResolver {
    public static final Companion Companion = new Companion();

    private UriPathResolver() {
    }

    public static final class Companion {
        private static final String STORAGE_DOCUMENTS = "com.android.externalstorage.documents";

        private Companion() {
        }

        public final String toFilePath(Context context, String address) {
            Uri uri = Uri.parse(address);
            if (!"content".equals(uri.getScheme())) {
                return "file".equals(uri.getScheme()) ? uri.getPath() : address;
            }
            if (STORAGE_DOCUMENTS.equals(uri.getAuthority())) {
                String id = documentId(uri);
                int colon = id.indexOf(':');
                // The id primary:Music/a.mp3 gives <external storage>/Music/a.mp3, while other
                // volumes map under /storage/<volume>. With no colon, colon is -1 and the whole id
                // becomes the relative path.
                String volume = id.substring(0, Math.max(colon, 0));
                File root = "primary".equalsIgnoreCase(volume) ? Environment.getExternalStorageDirectory()
                        : new File("/storage", volume);
                return new File(root, id.substring(colon + 1)).getPath();
            }
            // For any other content address, the provider is asked for the _data column. A
            // provider error falls through to returning the address unchanged.
            try (Cursor cursor = context.getContentResolver().query(uri, new String[]{"_data"}, null, null, null)) {
                if (cursor != null && cursor.moveToFirst() && cursor.getString(0) != null) {
                    return cursor.getString(0);
                }
            } catch (RuntimeException e) {
                // not a media row
            }
            return address;
        }

        /** The last segment of the address's path (of the document's path for a storage document). */
        public final String getFileName(String address) {
            Uri uri = Uri.parse(address);
            String path = STORAGE_DOCUMENTS.equals(uri.getAuthority()) ? documentId(uri) : uri.getPath();
            // The name is cut after the last / or :, so primary:a.mp3 gives a.mp3, and a null path
            // gives an empty name.
            return path == null ? "" : path.substring(Math.max(path.lastIndexOf('/'), path.lastIndexOf(':')) + 1);
        }

        private static String documentId(Uri uri) {
            // getDocumentId throws for a tree address, so this falls back to the tree's document
            // id.
            try {
                return DocumentsContract.getDocumentId(uri);
            } catch (IllegalArgumentException notADocument) {
                return DocumentsContract.getTreeDocumentId(uri);
            }
        }
    }
}
