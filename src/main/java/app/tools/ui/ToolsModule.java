/*
 * Sets up the tools feature when the app starts. onCreate initializes the permission guide, and
 * the registrant this module supplies fills the shared service map so that ServiceLocator lookups
 * for FragmentSupplier, EventSink and the tile interfaces find these implementations. Those
 * lookups return null until the registrant has run. The other lifecycle callbacks do nothing,
 * except attribution, which defers to the interface's default.
 */
package app.tools.ui;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;

import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import app.lib.permission.core.guide.GuideConfig;
import app.lib.permission.core.guide.PermissionManager;
import app.lifecycle.api.ApplicationLifecycle;
import app.lifecycle.api.AttributionInfo;
import app.lifecycle.api.ServiceRegistry;
import app.tools.main.features.AudioLauncher;
import app.tools.main.features.CacheManager;
import app.tools.main.features.DocumentLauncher;
import app.tools.main.features.DownloadLauncher;
import app.tools.main.features.EventSink;
import app.tools.main.features.FileLauncher;
import app.tools.main.features.FragmentSupplier;
import app.tools.main.features.MusicLauncher;
import app.tools.main.features.PhotoLauncher;
import app.tools.main.features.ShareLauncher;
import app.files.manager.feature.ui.CacheListActivity;
import cleaner.app.module.audio.AudioCleanActivity;
import com.app.main.fragment.dialog.ConsentListener;
import com.app.main.fragment.dialog.ConsentSheet;
import defPackage.ScanActivity;
import evladex.iueb.iueb.iittr.selection.SelectionActivity;

/**
 * The tools module: sets up the permission guide, and registers the tools tab (FragmentProvider),
 * the launchers its tiles open and the sink that asks for the permission before a tile acts.
 */
public final class ToolsModule implements ApplicationLifecycle {

    @Override
    public void onBaseContextAttached(Application app, boolean isMainProcess, boolean isPrivacyAgreed) {
    }

    @Override
    public void onCreate(Application app, boolean isMainProcess, boolean isPrivacyAgreed) {
        // The builder is given no settings, so the guide runs on its defaults. Neither
        // isMainProcess nor isPrivacyAgreed is consulted here.
        PermissionManager.init(new GuideConfig.Builder().build());
    }

    @Override
    public void onPrivacyAgreementAgreed(Application app, boolean isMainProcess) {
    }

    @Override
    public void onPrivacyAgreementDisagreedWhenApplicationOnCreate(Application app, boolean isMainProcess) {
    }

    @Override
    public void onAttributionComplete(Application app, AttributionInfo info, boolean isMainProcess) {
        // Calls the interface's default body through DefaultImpls, since Java does not inherit the
        // default methods of a Kotlin interface.
        ApplicationLifecycle.DefaultImpls.onAttributionComplete(this, app, info, isMainProcess);
    }

    @Override
    public Function1<ServiceRegistry, Unit> provideServiceRegistrant() {
        return registry -> {
            // The lock is taken before any write and released in finally, so a put that throws
            // still frees it for other registrants.
            registry.getLock().lock();
            try {
                Map<Class<?>, Object> services = ServiceRegistry.Companion.getServiceMap();
                services.put(FragmentSupplier.class, FragmentProvider.INSTANCE);
                // The context is cast to Activity, so show throws ClassCastException for any other
                // context. The action runs only when the sheet is confirmed, and cancel drops it.
                services.put(EventSink.class, (EventSink) (context, action) -> {
                    ConsentSheet sheet = new ConsentSheet((Activity) context);
                    sheet.setCallback(new ConsentListener() {
                        @Override
                        public void confirm() {
                            action.invoke();
                        }

                        @Override
                        public void cancel() {
                        }
                    });
                    sheet.show();
                });
                // Photos, documents, audio and downloads all open SelectionActivity and differ
                // only in the int passed to open.
                services.put(PhotoLauncher.class, (PhotoLauncher) context -> SelectionActivity.open(context, 0));
                services.put(DocumentLauncher.class, (DocumentLauncher) context -> SelectionActivity.open(context, 3));
                services.put(AudioLauncher.class, (AudioLauncher) context -> SelectionActivity.open(context, 2));
                services.put(MusicLauncher.class, (MusicLauncher) AudioCleanActivity::open);
                services.put(CacheManager.class, (CacheManager) CacheListActivity::open);
                services.put(DownloadLauncher.class, (DownloadLauncher) context -> SelectionActivity.open(context, 1));
                // FLAG_ACTIVITY_NEW_TASK is added only for a context that is not an Activity,
                // which needs it to start an activity. Adding 0 leaves the intent's flags
                // unchanged.
                services.put(FileLauncher.class, (FileLauncher) context -> context.startActivity(ScanActivity.Companion.createIntent(context)
                        .addFlags(context instanceof Activity ? 0 : Intent.FLAG_ACTIVITY_NEW_TASK)));
                // Wraps a plain-text send in a chooser with no title, so the user picks the
                // receiving app each time.
                services.put(ShareLauncher.class, (ShareLauncher) (context, text) -> context.startActivity(Intent.createChooser(
                        new Intent(Intent.ACTION_SEND).setType("text/plain").putExtra(Intent.EXTRA_TEXT, text), null)));
            } finally {
                registry.getLock().unlock();
            }
            return Unit.INSTANCE;
        };
    }
}
