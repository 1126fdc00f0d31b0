/*
 * Checks how ScanManager runs a fast storage scan and what it leaves in ScanQueues. The first test
 * lays out files at several folder depths and starts a FAST_SCAN whose callback collects progress
 * paths and releases a latch on completion. It then reads the sizes and categories ScanQueues kept
 * per path. The second test builds a scan's pieces by hand: a ScanState made to look mid-pass, a
 * CacheFlushCallback wrapping a latch, and a folder result fed through onScanDir. It then runs a
 * FolderScanRun on that state to check that the earlier finding survives and that the pass stays
 * active.
 */
package filescan.manager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.os.Bundle;

import java.io.File;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.core.scan.ScanType;
import common.core.type.FileCategory;
import filescan.callback.InternalScanType;
import filescan.callback.ScanCallback;
import filescan.walker.ScanDirInfo;
import filescan.walker.ScanState;
import kotlin.jvm.internal.Ref;
import qualerex.iiiruebha.AnalyseTask;
import scanner.StorageFiles;
import scanner.model.ScanQueues;
import scanner.model.ScanResultBundle;

@RunWith(RobolectricTestRunner.class)
public class ScanManagerTest {

    @Test
    public void fastScanWalksTheStorageToTheFastDepthAndHandsOverWhatItFound() throws Exception {
        StorageFiles.agreeToPrivacy();
        // Each file is written sparse at 4096 bytes, so its recorded size can be compared exactly.
        File photo = StorageFiles.write("DCIM/Camera/photo.jpg", 4096);
        File song = StorageFiles.write("Music/song.mp3", 4096);
        // note.txt sits three folders below the storage root and deep.txt four, which marks the
        // depth a fast scan walks to.
        File atFastDepth = StorageFiles.write("a/b/c/note.txt", 4096);
        File tooDeep = StorageFiles.write("a/b/c/d/deep.txt", 4096);
        // Progress arrives through the scan callbacks while the test thread blocks on the latch,
        // so the list is a thread-safe CopyOnWriteArrayList.
        List<String> progress = new CopyOnWriteArrayList<>();
        CountDownLatch done = new CountDownLatch(1);

        ScanManager.instance.startScan(ScanType.FAST_SCAN, new ScanCallback() {
            @Override
            public void onScanProgress(ScanType type, InternalScanType internal, int index, String path, long count, Bundle params) {
                progress.add(path);
            }

            @Override
            public void onScanComplete(ScanType type, InternalScanType internal, ScanResultBundle bundle, Bundle extra) {
                done.countDown();
            }
        });

        // await returns false if onScanComplete is not called within 30 seconds, so the test fails
        // instead of hanging.
        assertTrue(done.await(30, TimeUnit.SECONDS));
        assertEquals(Long.valueOf(4096), ScanQueues.fileSizes.get(photo.getPath()));
        assertEquals(FileCategory.AUDIO, ScanQueues.fileTypes.get(song.getPath()));
        assertTrue(ScanQueues.fileSizes.containsKey(atFastDepth.getPath()));
        assertFalse(ScanQueues.fileSizes.containsKey(tooDeep.getPath()));
        // Progress reports folder paths, so the camera folder holding the photo must appear rather
        // than the photo itself.
        assertTrue(progress.contains(photo.getParent()));
    }

    @Test
    public void aScanStartedWhileAPassRunsOnItsStateKeepsWhatThatPassFound() throws Exception {
        StorageFiles.agreeToPrivacy();
        File found = StorageFiles.write("Pictures/found.jpg", 4096);
        // Emptying the map means the size checked below can only come from this test's run.
        ScanQueues.fileSizes.clear();
        // FolderScanRun takes its state through Kotlin's mutable Ref box, and the test keeps the
        // same box so it can read active afterwards.
        Ref.ObjectRef<ScanState> running = new Ref.ObjectRef<>();
        running.element = new ScanState(); // a pass has begun on it and is still walking
        running.element.state = 1;
        running.element.active = true;
        running.element.queued = true;
        CountDownLatch done = new CountDownLatch(1);
        ScanManager.CacheFlushCallback callback = new ScanManager.CacheFlushCallback(new ScanCallback() {
            @Override
            public void onScanComplete(ScanType type, InternalScanType internal, ScanResultBundle bundle, Bundle extra) {
                done.countDown();
            }
        });
        ScanDirInfo walked = new ScanDirInfo();
        walked.path = found.getParent();
        // Records the walked folder through the same callback before the new run starts, standing
        // in for what the running pass has already found.
        ScanManager.FolderScanRun.onScanDir(new AnalyseTask(), callback, ScanType.FAST_SCAN, walked); // what the pass found

        new ScanManager.FolderScanRun(RuntimeEnvironment.getApplication(), ScanType.FAST_SCAN, running, callback).invoke();

        assertTrue(done.await(30, TimeUnit.SECONDS));
        assertEquals(Long.valueOf(4096), ScanQueues.fileSizes.get(found.getPath()));
        // Starting a run on a state that is already active must leave that state active.
        assertTrue(running.element.active); // the running pass goes on
    }
}
