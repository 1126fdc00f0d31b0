package app.module.common.service;

import android.app.Application;

import com.velvoro.wxqlzjhorcts.R;

import sdk.storage.prefs.ConfigStore;

/**
 * The server environment the app talks to: the setting "sdk_environment" in the SDK's settings
 * store, else the string resource of that name.
 */
public final class AppEnvironment {
    public static final Companion Companion = new Companion();
    private static final AppEnvironment INSTANCE = new AppEnvironment();

    public String getEnvironmentName(Application application) {
        // The resource string is read on every call, even when the store holds a value.
        return ConfigStore.INSTANCE.getString("sdk_environment", application.getString(R.string.sdk_environment));
    }

    public static final class Companion {
        public AppEnvironment getInstance() {
            return INSTANCE;
        }
    }
}
