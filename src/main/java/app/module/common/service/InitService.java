package app.module.common.service;

import android.content.Context;

/** A service the Application runs once the user has agreed to the privacy policy. */
public interface InitService {
    void initialize(Context context);
}
