/*
 * Exercises MediaFileScanner for each file category on sparse files written to external storage.
 * Every check goes through one helper that passes the file's path, on-disk length and modification
 * time to the scanner for a kind. The tests read either the returned AnalyseResult or the
 * ScanCache lists it fills. They cover whether small files and folders are kept for a scan type,
 * how album names come from folder paths, and which files are queued as recent or large.
 */
package qualerex.uebs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import java.io.File;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import common.core.type.FileCategory;
import filescan.callback.InternalScanType;
import qualerex.iiiruebha.ScanCache;
import scanner.StorageFiles;
import scanner.dir.FoundFile;
import scanner.model.AnalyseResult;

@RunWith(RobolectricTestRunner.class)
public class AbstractMediaScannerTest {

    @Before
    public void agreeToPrivacy() {
        StorageFiles.agreeToPrivacy();
    }

    /**
     * FoundFile gets a null second argument. Size and time are read from disk at call time, so a
     * setLastModified made beforehand is seen.
     */
    private static AnalyseResult scan(FileCategory kind, File file, InternalScanType type) {
        return MediaFileScanner.forKind(kind).scan(new FoundFile(file.getPath(), null), file.length(), file.lastModified(), type);
    }

    @Test
    public void smallMediaIsLeftOutOfTheFullScanAndFoldersOfAllButEmptyFiles() throws Exception {
        File tiny = StorageFiles.write("Pictures/tiny.png", 100);

        // A 100-byte image is dropped from the full scan but kept when only images are scanned. A
        // folder is not an image result, yet it is one under the empty-file kind.
        assertNull(scan(FileCategory.IMAGE, tiny, InternalScanType.FULL_SCAN));
        assertNotNull(scan(FileCategory.IMAGE, tiny, InternalScanType.IMAGE));
        assertNull(scan(FileCategory.IMAGE, tiny.getParentFile(), InternalScanType.IMAGE));
        assertNotNull(scan(FileCategory.EMPTY_FILE, tiny.getParentFile(), InternalScanType.FULL_SCAN));
    }

    @Test
    public void albumsAreNamedByTheirFolders() throws Exception {
        // The camera folder maps to a resource key, while another folder's name is lowercased, so
        // Trips becomes trips.
        assertEquals("str_res_alis_camera_image",
                scan(FileCategory.IMAGE, StorageFiles.write("DCIM/Camera/a.jpg", 4096), InternalScanType.FULL_SCAN).albumName);
        assertEquals("trips",
                scan(FileCategory.IMAGE, StorageFiles.write("Pictures/Trips/c.png", 4096), InternalScanType.FULL_SCAN).albumName);
    }

    @Test
    public void recentAndLargeFilesAreQueuedForTheFullScanOncePerFile() throws Exception {
        ScanCache.instance.clear();
        File recent = StorageFiles.write("Movies/new.mp4", 4096);
        File old = StorageFiles.write("Movies/old.mp4", 4096);
        // Thirty days in milliseconds is 30 × 86,400,000 = 2,592,000,000, which puts old outside
        // the recent range.
        old.setLastModified(System.currentTimeMillis() - 30L * 24 * 60 * 60 * 1000);
        // 60L << 20 is 62,914,560 bytes (60 MiB). big is scanned twice below, yet the large list
        // ends with two entries, one per big file.
        File big = StorageFiles.write("Movies/big.mp4", 60L << 20);
        File bigToo = StorageFiles.write("Movies/big2.mp4", 60L << 20);

        for (File file : new File[]{recent, old, big, big, bigToo}) {
            scan(FileCategory.VIDEO, file, InternalScanType.FULL_SCAN);
        }

        assertEquals(4, ScanCache.recentFiles.size());
        assertEquals(2, ScanCache.largeFiles.size());
    }
}
