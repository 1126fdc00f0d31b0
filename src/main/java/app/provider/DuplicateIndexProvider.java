/*
 * Exposes a two-table SQLite database through the ContentProvider API. Every operation takes its
 * table from the address and rejects any other name. Selection, arguments and values go straight
 * to SQLiteDatabase. bulkInsert runs all rows in one transaction, and call("merge", time) prunes
 * root rows that scan did not touch.
 */
package app.provider;

import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.net.Uri;
import android.os.Bundle;

/**
 * The duplicate index (DuplicateScanner writes it): dup_indexer holds one row per file or folder
 * a scan met (rd = its root's id, st = the scan's time), root_indexer one row per scanned volume
 * (rd = its path). The table is the address's first path segment; "merge" drops the roots the
 * scan at the given time did not use.
 */
public final class DuplicateIndexProvider extends ContentProvider {
    private static final String DUPLICATES = "dup_indexer";
    private static final String ROOTS = "root_indexer";

    private SQLiteOpenHelper helper;

    @Override
    public boolean onCreate() {
        // Only the helper is built here. The database file is opened, and created on first use, at
        // the first getReadableDatabase or getWritableDatabase call.
        helper = new IndexDatabase(getContext());
        return true;
    }

    private static String table(Uri uri) {
        // Segments after the first are ignored, so an address ending in a row id does not narrow
        // the query. Row filters must go in the selection.
        String table = uri.getPathSegments().isEmpty() ? "" : uri.getPathSegments().get(0);
        if (!DUPLICATES.equals(table) && !ROOTS.equals(table)) {
            throw new IllegalArgumentException("Unknown table: " + uri);
        }
        return table;
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        // No grouping or having clause is applied.
        return helper.getReadableDatabase().query(table(uri), projection, selection, selectionArgs, null, null, sortOrder);
    }

    @Override
    public String getType(Uri uri) {
        return null;
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        long id = helper.getWritableDatabase().insert(table(uri), null, values);
        // SQLiteDatabase.insert returns -1 on failure, which becomes null. A new id of 7 on the
        // root_indexer address yields that address with /7 appended.
        return id < 0 ? null : ContentUris.withAppendedId(uri, id);
    }

    @Override
    public int bulkInsert(Uri uri, ContentValues[] values) {
        String table = table(uri);
        SQLiteDatabase db = helper.getWritableDatabase();
        int inserted = 0;
        // One transaction covers all rows. A row whose insert returns -1 is skipped without
        // stopping the rest, while an exception skips setTransactionSuccessful and rolls
        // everything back. For example, with three rows where the second fails, the method returns
        // 2 and commits the other two.
        db.beginTransaction();
        try {
            for (ContentValues row : values) {
                if (db.insert(table, null, row) >= 0) {
                    inserted++;
                }
            }
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
        }
        return inserted;
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        return helper.getWritableDatabase().delete(table(uri), selection, selectionArgs);
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        return helper.getWritableDatabase().update(table(uri), values, selection, selectionArgs);
    }

    @Override
    public Bundle call(String method, String arg, Bundle extras) {
        // Any other method, or a null arg, does nothing and returns null.
        if ("merge".equals(method) && arg != null) {
            // Deletes every root whose _id appears in no dup_indexer rd for that scan time. With
            // roots 1, 2 and 3 and duplicate rows at st 500 having rd 1 and 3, merge with "500"
            // removes root 2.
            helper.getWritableDatabase().delete(ROOTS,
                    "_id NOT IN (SELECT rd FROM " + DUPLICATES + " WHERE st = ?)", new String[]{arg});
        }
        return null;
    }

    private static final class IndexDatabase extends SQLiteOpenHelper {
        IndexDatabase(Context context) {
            // The database file is duplicate_index.db at schema version 1.
            super(context, "duplicate_index.db", null, 1);
        }

        @Override
        public void onCreate(SQLiteDatabase db) {
            // rd holds the root_indexer _id and st the scan time, which are the two columns merge
            // compares.
            db.execSQL("CREATE TABLE " + DUPLICATES + " (_id INTEGER PRIMARY KEY AUTOINCREMENT, is_file INTEGER,"
                    + " ct INTEGER, path TEXT, rd INTEGER, type INTEGER, st INTEGER, level INTEGER, ut INTEGER,"
                    + " uri_path TEXT)");
            db.execSQL("CREATE TABLE " + ROOTS + " (_id INTEGER PRIMARY KEY AUTOINCREMENT, rd TEXT)");
        }

        @Override
        public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        }
    }
}
