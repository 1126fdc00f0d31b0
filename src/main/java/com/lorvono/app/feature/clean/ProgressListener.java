package com.lorvono.app.feature.clean;

public interface ProgressListener {

    void onProgress(long amount);

}
