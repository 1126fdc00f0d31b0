package com.lorvono.app.base.init;

import android.app.Application;

/** A start-up hook the Application runs once the user has agreed to the privacy policy. */
public abstract class AppInitializer {
    /**
     * Given the Application, not an Activity, so it may keep it for the app's lifetime.
     */
    public abstract void initialize(Application application);
}
