package com.lorvono.app.feature.clean;

/** Told once how an observed clean task's scan ended: its cleanable size, or the error. */
public interface TaskCallback {

    void onFinish(long size);

    void onError(scanner.model.clean.CleanError error);

}
