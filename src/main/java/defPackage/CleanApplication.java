/*
 * Starts the app in stages over a fixed list of module lifecycles: each module hears of the
 * attached base context, then of onCreate, then hands its registrant the shared ServiceRegistry.
 * The consent read from PrivacyStore decides the rest. If it was given, onPrivacyAgreed runs the
 * modules' agreed hooks, every registered InitService and the start-up hooks. If not, the modules
 * hear of the refusal, and the agreed path waits for agreePrivacy, which the launcher calls from
 * its consent dialog.
 */
package defPackage;

import android.app.Application;
import android.content.Context;

import java.util.Arrays;
import java.util.List;

import com.blankj.utilcode.util.Utils;

import app.core.base.module.AppLifecycleHandler;
import app.feature.launcher.module.ApplicationCallbacks;
import app.lifecycle.api.ApplicationLifecycle;
import app.lifecycle.api.ServiceRegistry;
import app.module.common.config.setup.Installer;
import app.module.common.service.InitService;
import app.sdk.base.internal.network.SessionClient;
import com.lorvono.app.base.init.AppInitializer;
import com.lorvono.app.feature.startup.StartupInitializer;
import com.lorvono.app.feature.verify.SdkInitializer;
import evladex.iueb.iueb.ihijisueb.AppLifecycleListener;
import evladex.iueb.iueb.iueb.sjirsrsuebM.PrivacyStore;
import trade.cleanup.matrices.main.spi.CleanupMatrixWPService;
import trade.cleanup.matrices.main.spi.SettingsPages;

/**
 * The app: runs each module's lifecycle hooks and service registrant, and, once the user has
 * agreed to the privacy policy, the registered init services and the start-up hooks.
 */
public final class CleanApplication extends Application {
    private final List<ApplicationLifecycle> modules = Arrays.asList(
            new AppLifecycleListener(), new AppLifecycleHandler(), new ApplicationCallbacks(),
            new evladex.iueb.iueb.tuebsmii.AppInitializer(), new app.tools.ui.ToolsModule());
    private final List<AppInitializer> startupHooks = Arrays.asList(StartupInitializer.INSTANCE,
            Installer.INSTANCE, SessionClient.INSTANCE, SdkInitializer.INSTANCE);
    private final ServiceRegistry registry = new ServiceRegistry();

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        boolean agreed = PrivacyStore.Companion.getStore().isAgreed(this);
        for (ApplicationLifecycle module : modules) {
            module.onBaseContextAttached(this, true, agreed);
        }
    }

    @Override
    public void onCreate() {
        super.onCreate();
        Utils.init(this);
        boolean agreed = PrivacyStore.Companion.getStore().isAgreed(this);
        for (ApplicationLifecycle module : modules) {
            module.onCreate(this, true, agreed);
        }
        // A second loop, so every module has had onCreate before any registrant fills the
        // registry.
        for (ApplicationLifecycle module : modules) {
            module.provideServiceRegistrant().invoke(registry);
        }
        // Put after the registrants, so this settings entry is the last one written for its key.
        ServiceRegistry.Companion.getServiceMap().put(CleanupMatrixWPService.class, SettingsPages.INSTANCE);
        if (agreed) {
            onPrivacyAgreed();
        } else {
            for (ApplicationLifecycle module : modules) {
                module.onPrivacyAgreementDisagreedWhenApplicationOnCreate(this, true);
            }
        }
    }

    /** The user agreed in the consent dialog. */
    public void agreePrivacy() {
        // Stored first, so the next start takes the agreed path in onCreate.
        PrivacyStore.Companion.getStore().agree(this);
        onPrivacyAgreed();
    }

    private void onPrivacyAgreed() {
        for (ApplicationLifecycle module : modules) {
            module.onPrivacyAgreementAgreed(this, true);
        }
        // Services come after the modules' agreed hooks and before the start-up hooks; map entries
        // that are not InitService are skipped.
        for (Object service : ServiceRegistry.Companion.getServiceMap().values()) {
            if (service instanceof InitService) {
                ((InitService) service).initialize(this);
            }
        }
        for (AppInitializer hook : startupHooks) {
            hook.initialize(this);
        }
    }
}
