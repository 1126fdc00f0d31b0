package app.module.common.framework.base;

import android.app.Application;

import com.lorvono.app.base.init.AppInitializer;

/** A module attached to the app at its start, with the other startup hooks. */
public abstract class ModuleBase extends AppInitializer {

    public abstract void attach(Application application);

    @Override
    public void initialize(Application application) {
        // Forwards the startup hook, so subclasses only implement attach.
        attach(application);
    }
}
