/*
 * Checks that a cleaner deletes the selected files, deletes selected folders with everything
 * inside them, and reports the bytes freed through a callback on the main looper. write makes the
 * parent folders and a file of zero bytes of the given length, and item wraps a path in a
 * FileItem.
 */
package com.lorvono.app.feature.clean;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Environment;
import android.os.Looper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import common.data.file.FileItem;

@RunWith(RobolectricTestRunner.class)
public class BaseCleanerTest {

    /**
     * Creates any missing parent folders, then writes a file of the given number of zero bytes,
     * replacing any earlier content.
     */
    private static File write(File file, int bytes) throws IOException {
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(new byte[bytes]);
        }
        return file;
    }

    private static FileItem item(File file) {
        FileItem item = new FileItem();
        item.path = file.getPath();
        return item;
    }

    @Test
    public void deleteFilesRemovesTheSelectedFilesAndFoldersAndReportsTheBytesFreed() throws Exception {
        File root = new File(Environment.getExternalStorageDirectory(), "Download");
        File apk = write(new File(root, "old.apk"), 100);
        File cache = new File(root, "cache");
        write(new File(cache, "a.tmp"), 30);
        write(new File(cache, "deep/b.tmp"), 20);
        File kept = write(new File(root, "kept.txt"), 7);
        ArrayList<FileItem> selected = new ArrayList<>();
        selected.add(item(apk));
        selected.add(item(cache));

        // A one-element array serves as a holder the lambda can write to; -1 marks that no answer
        // has come yet.
        long[] freed = {-1L};
        // 157 is the total of all four files (100 + 30 + 20 + 7). The callback checks that it runs
        // on the main looper.
        new ApkCleaner().deleteFiles(RuntimeEnvironment.getApplication(), 157L, selected, size -> {
            assertEquals(Looper.getMainLooper(), Looper.myLooper());
            freed[0] = size;
        });
        // Polls up to 500 times at 10 ms each, about 5 s in all, and idles the main looper each
        // time so a posted callback can run.
        for (int wait = 0; freed[0] < 0 && wait < 500; wait++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }

        // 150 = 100 for the apk plus 30 and 20 inside the cache folder; kept.txt's 7 bytes are
        // left out, so the figure reported is not the 157 passed in.
        assertEquals(150L, freed[0]);
        assertFalse(apk.exists());
        assertFalse(cache.exists());
        assertTrue(kept.exists());
    }
}
