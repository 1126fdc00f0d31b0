/*
 * Singleton deep-clean task that will not start while the APK clean task is running. In that case
 * it registers a callback on the APK task and starts once that task finishes or fails;
 * ApkCleanTask applies the mirror rule toward this task.
 */
package com.lorvono.app.feature.clean;

import kotlin.jvm.internal.Intrinsics;

import evladex.iueb.iueb.core.TextCodec;

public final class DeepCleanTask extends CleanTask {

    public static final DeepCleanTask INSTANCE = new DeepCleanTask();

    public DeepCleanTask() {
        super(null);
    }

    @Override
    public scanner.model.clean.CleanType getType() {
        return scanner.model.clean.CleanType.DEEP_CLEAN;
    }

    @Override
    public void start() {
        // Defer until the running APK task reports back
        if (ApkCleanTask.INSTANCE.isRunning()) {
            // Both outcomes go on to start this task, so a failed APK clean does not keep it from
            // running.
            ApkCleanTask.INSTANCE.observe(new TaskCallback() {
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
