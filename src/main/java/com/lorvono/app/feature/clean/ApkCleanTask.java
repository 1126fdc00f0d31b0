/*
 * Singleton clean task for APK results that will not start while the deep-clean task is running.
 * In that case it registers a callback on the deep-clean task and starts once that task finishes
 * or fails; DeepCleanTask applies the mirror rule toward this task.
 */
package com.lorvono.app.feature.clean;

import kotlin.jvm.internal.Intrinsics;

import evladex.iueb.iueb.core.TextCodec;

public final class ApkCleanTask extends CleanTask {

    public static final ApkCleanTask INSTANCE = new ApkCleanTask();

    public ApkCleanTask() {
        super(null);
    }

    @Override
    public scanner.model.clean.CleanType getType() {
        return scanner.model.clean.CleanType.APK;
    }

    @Override
    public void start() {
        // Defer until the running deep-clean task reports back
        if (DeepCleanTask.INSTANCE.isRunning()) {
            // Both outcomes go on to start this task, so a failed deep clean does not keep it from
            // running.
            DeepCleanTask.INSTANCE.observe(new TaskCallback() {
                @Override
                public void onFinish(long size) {
                    invokeRunFromCallback();
                }

                @Override
                public void onError(scanner.model.clean.CleanError error) {
                    Intrinsics.checkNotNull(error, TextCodec.decode(""));
                    invokeRunFromCallback();
                }
            });
            return;
        }

        invokeBaseRun();
    }

    private void invokeRunFromCallback() {
        invokeBaseRun();
    }

    private void invokeBaseRun() {
        super.start();
    }
}
