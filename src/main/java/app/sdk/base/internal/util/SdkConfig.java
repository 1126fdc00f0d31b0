package app.sdk.base.internal.util;

import android.content.Context;

import sdk.settings.SettingsRegistry;

/** The SDK's configuration: its server is the primary address of the registered settings (Installer's). */
public final class SdkConfig {
    private static final SdkConfig INSTANCE = new SdkConfig();

    private SdkConfig() {
    }

    /**
     * context is unused; every caller gets the same instance.
     */
    public static SdkConfig getInstance(Context context) {
        return INSTANCE;
    }

    public String getServerUrl() {
        // Read on every call, so a change to the registered settings applies to the next lookup.
        return SettingsRegistry.getProvider().getPrimaryAddress();
    }
}
