/*
 * Runs DuplicateScanner.scanAll over a prepared external storage and reads its results back
 * through two content-provider addresses. The files and folders are chosen so that the index tags
 * each entry with a type code and includes an empty folder and a deep folder. They also check that
 * the index leaves out a camera photo and a file below the deep folder.
 */
package app.scan;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.database.Cursor;
import android.os.Environment;

import java.io.File;
import java.util.HashMap;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.provider.ProviderUris;
import scanner.StorageFiles;

@RunWith(RobolectricTestRunner.class)
public class DuplicateScannerTest {

    @Test
    public void scanAllIndexesTheStoragesFilesByKindThroughTheProvider() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        StorageFiles.write("Pictures/p.png", 10);
        // 2L << 20 is 2,097,152 bytes, far larger than the 10-byte files.
        StorageFiles.write("Backup/blob", 2L << 20);
        StorageFiles.write("DCIM/Camera/c.jpg", 10);
        StorageFiles.write("a/b/c/d/e/f/g.txt", 10);
        new File(Environment.getExternalStorageDirectory(), "Empty").mkdirs();
        boolean[] success = {false};

        // The flag is asserted right after the call, so this relies on scanAll reporting before it
        // returns.
        DuplicateScanner.scanAll(context, ok -> success[0] = ok);

        assertTrue(success[0]);
        HashMap<String, Integer> types = new HashMap<>();
        try (Cursor rows = context.getContentResolver().query(ProviderUris.INSTANCE.get("dup_indexer"),
                new String[]{"path", "type"}, null, null, null)) {
            while (rows.moveToNext()) {
                types.put(rows.getString(0), rows.getInt(1));
            }
        }
        assertEquals(Integer.valueOf(102), types.get("Pictures/p.png"));
        assertEquals(Integer.valueOf(106), types.get("Backup/blob"));
        // Folders are keyed with a trailing slash and files without. The deep path is indexed only
        // down to a/b/c/d/, and the file below it is not listed.
        assertEquals(Integer.valueOf(105), types.get("Empty/"));
        assertEquals(Integer.valueOf(104), types.get("a/b/c/d/"));
        assertFalse(types.containsKey("DCIM/Camera/c.jpg"));
        assertFalse(types.containsKey("a/b/c/d/e/f/g.txt"));
        // The root index has exactly one row.
        try (Cursor roots = context.getContentResolver().query(ProviderUris.INSTANCE.get("root_indexer"),
                null, null, null, null)) {
            assertEquals(1, roots.getCount());
        }
    }
}
