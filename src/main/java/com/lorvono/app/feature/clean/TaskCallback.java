package com.lorvono.app.feature.clean;

public interface TaskCallback {

    void onProgress(long amount);

    void onError(scanner.model.clean.CleanError error);

}
