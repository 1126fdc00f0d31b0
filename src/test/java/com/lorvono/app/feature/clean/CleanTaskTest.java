package com.lorvono.app.feature.clean;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import scanner.model.clean.CleanError;

@RunWith(RobolectricTestRunner.class)
public class CleanTaskTest {

    @Test
    public void apkScanWaitsUntilTheRunningDeepCleanEnds() {
        DeepCleanTask.INSTANCE.start();
        ApkCleanTask.INSTANCE.execute(null);
        assertFalse(ApkCleanTask.INSTANCE.isRunning());

        DeepCleanTask.INSTANCE.fail(new CleanError(1000, ""));
        shadowOf(Looper.getMainLooper()).idle();

        assertFalse(DeepCleanTask.INSTANCE.isRunning());
        assertTrue(ApkCleanTask.INSTANCE.isRunning());
        ApkCleanTask.INSTANCE.fail(new CleanError(1000, ""));
        shadowOf(Looper.getMainLooper()).idle();
    }
}
