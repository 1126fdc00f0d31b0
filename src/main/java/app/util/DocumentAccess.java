/*
 * Reads folder contents through the Storage Access Framework. listFiles resolves a tree or
 * document address to a document id, queries the provider for that document's children, and wraps
 * each row as a DocumentEntry. The shared instance holds no state, so forContext ignores its
 * context.
 */
package app.util;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.DocumentsContract;

import java.util.ArrayList;
import java.util.List;

import app.scan.DocumentEntry;

/** Lists folders through the storage documents the user has granted (Android/data from Android 11 on). */
public final class DocumentAccess {
    public static final DocumentAccess INSTANCE = new DocumentAccess();

    private DocumentAccess() {
    }

    public static DocumentAccess forContext(Context context) {
        return INSTANCE;
    }

    public final Uri getAndroidDataUri() {
        return StorageUris.androidDataUri;
    }

    /** The children of a tree (or tree document) address; empty when they cannot be read. */
    public final List<DocumentEntry> listFiles(Context context, Uri folder) {
        ArrayList<DocumentEntry> entries = new ArrayList<>();
        String[] columns = {DocumentsContract.Document.COLUMN_DOCUMENT_ID, DocumentsContract.Document.COLUMN_SIZE,
                DocumentsContract.Document.COLUMN_MIME_TYPE};
        try {
            // A tree address has no document id of its own, so the tree's root id is used instead.
            // A document address inside a tree uses its own id, which lets the same method descend
            // into subfolders.
            String id = DocumentsContract.isDocumentUri(context, folder) ? DocumentsContract.getDocumentId(folder)
                    : DocumentsContract.getTreeDocumentId(folder);
            Uri children = DocumentsContract.buildChildDocumentsUriUsingTree(folder, id);
            // Rows are read by position, so columns must stay in the order id, size, mime type.
            // try-with-resources closes the cursor even when reading a row throws.
            try (Cursor cursor = context.getContentResolver().query(children, columns, null, null, null)) {
                while (cursor != null && cursor.moveToNext()) {
                    entries.add(new DocumentEntry(DocumentsContract.buildDocumentUriUsingTree(folder, cursor.getString(0)),
                            cursor.getLong(1), DocumentsContract.Document.MIME_TYPE_DIR.equals(cursor.getString(2))));
                }
            }
        } catch (RuntimeException notGranted) {
            // no access to this tree
        }
        return entries;
    }
}
