/*
 * Supplies configuration to the settings SDK. A nested SettingsProvider answers typed lookups from
 * ConfigStore and builds three address strings around the current environment name. The module
 * singleton registers that provider class with SettingsRegistry when it is attached to the
 * Application. Control runs from attach, through install on TaskExecutor, to
 * SettingsRegistry.register with the Settings class.
 */
package app.module.common.config.setup;

import android.app.Application;

import sdk.storage.prefs.ConfigStore;
import sdk.settings.SettingsRegistry;
import sdk.settings.SettingsProvider;

import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

import app.module.common.framework.base.ModuleBase;
import app.module.common.service.AppEnvironment;
import evladex.iueb.iueb.core.TextCodec;

import platform.app.context.AppContextHolder;

import tasks.TaskExecutor;

public final class Installer extends ModuleBase {
    /**
     * Single shared module instance, created when the class is loaded.
     */
    public static final Installer INSTANCE = new Installer();

    /**
     * Handed to the registry as a Class rather than an instance, so it keeps the implicit public
     * no-argument constructor and holds no fields of its own. Every lookup reads ConfigStore or
     * the environment afresh on each call.
     */
    public static final class Settings extends SettingsProvider {

        @Override
        public int getInt(String key, int defaultValue) {
            Intrinsics.checkNotNullParameter(key, TextCodec.decode(""));
            return ConfigStore.INSTANCE.getInt(key, defaultValue);
        }
        @Override
        public String getSecondaryAddress() {
            // Each address getter follows the same steps: it fetches the environment and the
            // current Application, throws if the Application is null, then joins a decoded prefix,
            // the environment name and a decoded suffix.
            AppEnvironment environment = AppEnvironment.Companion.getInstance();
            Application application = AppContextHolder.getApplication();
            Intrinsics.checkNotNullExpressionValue(application, TextCodec.decode(""));
            return TextCodec.decode("") + environment.getEnvironmentName(application) + TextCodec.decode("");
        }
        @Override
        public String getString(String key, String defaultValue) {
            Intrinsics.checkNotNullParameter(key, TextCodec.decode(""));
            Intrinsics.checkNotNullParameter(defaultValue, TextCodec.decode(""));
            String value = ConfigStore.INSTANCE.getString(key, defaultValue);
            // Fails fast with an exception if the store hands back null, so callers never receive
            // null from this override.
            Intrinsics.checkNotNull(value);
            return value;
        }
        @Override
        public String getTertiaryAddress() {
            AppEnvironment environment = AppEnvironment.Companion.getInstance();
            Application application = AppContextHolder.getApplication();
            Intrinsics.checkNotNullExpressionValue(application, TextCodec.decode(""));
            return TextCodec.decode("") + environment.getEnvironmentName(application) + TextCodec.decode("");
        }

        @Override
        public String getPrimaryAddress() {
            AppEnvironment environment = AppEnvironment.Companion.getInstance();
            Application application = AppContextHolder.getApplication();
            Intrinsics.checkNotNullExpressionValue(application, TextCodec.decode(""));
            return TextCodec.decode("") + environment.getEnvironmentName(application) + TextCodec.decode("");
        }

        @Override public long getLong(String key, long defaultValue) {
            Intrinsics.checkNotNullParameter(key, TextCodec.decode(""));
            return ConfigStore.INSTANCE.getLong(key, defaultValue);
        }
    }

    public static final Unit install(Application app) {
        Intrinsics.checkNotNullParameter(app, TextCodec.decode(""));
        SettingsRegistry.register(app, Settings.class);
        return Unit.INSTANCE;
    }

    @Override
    public void attach(Application application) {
        Intrinsics.checkNotNullParameter(application, TextCodec.decode(""));
        // Registration runs through the task executor rather than inline.
        TaskExecutor.run(() -> install(application));
    }
}
