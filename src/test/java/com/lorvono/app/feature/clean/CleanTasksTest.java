/*
 * Writes one sample file for each kind of scan into external storage, runs each CleanTask
 * singleton, and checks that the task's result has a group holding its file. It then checks fields
 * of a few groups and deletes the WeChat group's files, after which a new scan reports an empty
 * success. run starts a task and waits for its result, and groupOf finds the group that holds a
 * given path.
 */
package com.lorvono.app.feature.clean;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.util.ArrayList;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import cleaner.scan.model.ContentItem;
import common.data.file.FileItem;
import scanner.StorageFiles;
import scanner.model.ScanResultCache;

@RunWith(RobolectricTestRunner.class)
public class CleanTasksTest {

    /**
     * Starts the task with a fresh listener and waits until it reports a result.
     */
    private static CleanTaskTest.Listener run(CleanTask task) throws Exception {
        CleanTaskTest.Listener listener = new CleanTaskTest.Listener();
        task.execute(listener);
        StorageFiles.await(() -> listener.result != null);
        return listener;
    }

    /** The group holding the file (in it or in one of its nodes). */
    private static ContentItem groupOf(CleanTaskTest.Listener found, File file) {
        // Looks through each group's children and, one level deeper, through each child's own
        // children.
        for (ContentItem group : found.result.getSource().getData()) {
            for (FileItem child : group.children) {
                ArrayList<FileItem> files = new ArrayList<>();
                files.add(child);
                // Children of plain files may be null, and those are skipped.
                if (child.children != null) {
                    files.addAll(child.children);
                }
                for (FileItem item : files) {
                    if (file.getPath().equals(item.path)) {
                        return group;
                    }
                }
            }
        }
        // Null means no group holds the file, and the assertNotNull below then fails.
        return null;
    }

    @Test
    public void eachCleanTaskFindsItsFilesOnTheStorage() throws Exception {
        StorageFiles.agreeToPrivacy();
        // Clearing the shared cache keeps results from earlier tests out of these runs.
        ScanResultCache.instance.clear();
        File wechat = StorageFiles.write("Android/data/com.tencent.mm/MicroMsg/u1/image2/w.jpg", 4096);
        File qq = StorageFiles.write("tencent/MobileQQ/shortvideo/q.mp4", 4096);
        File photo = StorageFiles.write("DCIM/Camera/p.jpg", 4096);
        File document = StorageFiles.write("Documents/d.pdf", 4096);
        File song = StorageFiles.write("Music/qqmusic/s.mp3", 4096);
        File log = StorageFiles.write("logs/app.log", 10);
        // 60L << 20 is 60 × 1,048,576 = 62,914,560 bytes, far bigger than the 4096-byte files.
        File big = StorageFiles.write("Movies/big.mkv", 60L << 20);
        File apk = StorageFiles.write("Download/old.apk", 4096);
        // tasks and expected are read in pairs by index; the apk appears twice because both
        // ApkCleanTask and DownloadTask must find the file under Download.
        CleanTask[] tasks = {WechatTask.INSTANCE, QqTask.INSTANCE, ImageTask.INSTANCE, DocumentTask.INSTANCE,
                AudioTask.INSTANCE, DeepCleanTask.INSTANCE, BigFileTask.INSTANCE, ApkCleanTask.INSTANCE, DownloadTask.INSTANCE};
        File[] expected = {wechat, qq, photo, document, song, log, big, apk, apk};

        for (int i = 0; i < tasks.length; i++) {
            // The type's name is the failure message, so a miss shows which task failed.
            assertNotNull(tasks[i].getType().name(), groupOf(run(tasks[i]), expected[i]));
        }

        ContentItem wechatGroup = groupOf(run(WechatTask.INSTANCE), wechat);
        // The WeChat group must have type code 138 and a talker equal to its title.
        assertEquals(138, wechatGroup.typeCode);
        assertEquals(wechatGroup.title, wechatGroup.talker);
        assertEquals("Camera photos", groupOf(run(ImageTask.INSTANCE), photo).title);
        assertEquals("QQ Music", groupOf(run(AudioTask.INSTANCE), song).title);
        ContentItem apkGroup = groupOf(run(ApkCleanTask.INSTANCE), apk);
        assertEquals(CleanScanner.APK_GROUP, apkGroup.typeCode);
        assertEquals(CleanScanner.APK_NOT_INSTALLED, apkGroup.children.get(0).msgType);

        // Stays -1 until the cleaner reports.
        long[] freed = {-1L};
        new WechatCleaner().deleteFiles(RuntimeEnvironment.getApplication(), wechatGroup.totalSize,
                wechatGroup.children, size -> freed[0] = size);
        // 4096 is the size of the one WeChat file, so the wait ends only once that file's bytes
        // are reported.
        StorageFiles.await(() -> freed[0] == 4096);
        assertFalse(wechat.exists());
        // Scanning again once the file is gone gives a success flagged as empty.
        assertTrue(run(WechatTask.INSTANCE).empty);
    }
}
