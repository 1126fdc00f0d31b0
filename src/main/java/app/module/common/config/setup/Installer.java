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
    public static final Installer INSTANCE = new Installer();

    public static final class Settings extends SettingsProvider {

        @Override
        public int getInt(String str, int i) {
            Intrinsics.checkNotNullParameter(str, TextCodec.decode(""));
            return ConfigStore.INSTANCE.getInt(str, i);
        }
        @Override
        public String getSecondaryAddress() {
            AppEnvironment environment = AppEnvironment.Companion.getInstance();
            Application application = AppContextHolder.getApplication();
            Intrinsics.checkNotNullExpressionValue(application, TextCodec.decode(""));
            return TextCodec.decode("") + environment.getEnvironmentName(application) + TextCodec.decode("");
        }
        @Override
        public String getString(String str, String str2) {
            Intrinsics.checkNotNullParameter(str, TextCodec.decode(""));
            Intrinsics.checkNotNullParameter(str2, TextCodec.decode(""));
            String value = ConfigStore.INSTANCE.getString(str, str2);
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
        public String  getPrimaryAddress() {
            AppEnvironment environment = AppEnvironment.Companion.getInstance();
            Application application = AppContextHolder.getApplication();
            Intrinsics.checkNotNullExpressionValue(application, TextCodec.decode(""));
            return TextCodec.decode("") + environment.getEnvironmentName(application) + TextCodec.decode("");
        }

        @Override public long getLong(String str, long j) {
            Intrinsics.checkNotNullParameter(str, TextCodec.decode(""));
            return ConfigStore.INSTANCE.getLong(str, j);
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
