/*
 * Checks that an APK scan started while a deep clean is running does not start until the deep
 * clean has ended, and that both scans then report a result. Listener keeps only the result and
 * empty flag that onSuccess reports and ignores every other callback.
 */
package com.lorvono.app.feature.clean;

import static org.junit.Assert.assertFalse;

import android.os.Bundle;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import cleaner.scan.model.ContentItem;
import lib.scanner.api.ScanListener;
import scanner.StorageFiles;
import scanner.model.clean.CleanError;
import scanner.model.clean.CleanType;
import scanner.model.result.source.ScanResult;

@RunWith(RobolectricTestRunner.class)
public class CleanTaskTest {

    /** Remembers the result a task reports. */
    static class Listener implements ScanListener {
        /**
         * Null until onSuccess is called, which is what the tests wait on.
         */
        ScanResult result;
        /**
         * True when the task reports a success with nothing found.
         */
        boolean empty;

        @Override
        public void onError(CleanError error) {
        }

        @Override
        public void onSuccess(CleanType type, ScanResult result, boolean emptySuccess) {
            this.result = result;
            this.empty = emptySuccess;
        }

        @Override
        public void onFailure(CleanType type, String error, long size, Bundle source) {
        }

        @Override
        public void onItemFound(CleanType type, int code, ContentItem item) {
        }

        @Override
        public void onProgress(CleanType type, int progress) {
        }
    }

    @Test
    public void apkScanWaitsUntilTheRunningDeepCleanEnds() throws Exception {
        StorageFiles.agreeToPrivacy();
        Listener deepClean = new Listener();
        Listener apk = new Listener();
        // The deep clean is started first, and the APK scan is started right after it while the
        // deep clean is still running.
        DeepCleanTask.INSTANCE.execute(deepClean);
        ApkCleanTask.INSTANCE.execute(apk);
        // The APK task reports not running straight after execute, so it waits rather than
        // starting at once.
        assertFalse(ApkCleanTask.INSTANCE.isRunning());

        // Waits for the deep clean to report, then for the APK scan.
        StorageFiles.await(() -> deepClean.result != null);
        StorageFiles.await(() -> apk.result != null);
        // After both have reported, the APK task is no longer marked as running.
        assertFalse(ApkCleanTask.INSTANCE.isRunning());
    }
}
