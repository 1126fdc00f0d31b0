/*
 * Implements EventSink by handing each call to an app-side helper. Events go out as local
 * broadcasts, the feature flag goes through StateReceiver's helper, and page launches go through
 * router companions or CleanTabConfigLauncher. It keeps no state of its own, so the one shared
 * INSTANCE serves every caller.
 */
package evladex.iueb.iueb.tuebsmii;

import android.content.Context;
import android.content.Intent;

import app.shared.ui.api.EventSink;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import defPackage.AboutRouter;
import defPackage.LauncherRouter;

import monitor.event.model.MonitorEvent;

public final class DefaultEventSink implements EventSink {
    public static final DefaultEventSink INSTANCE = new DefaultEventSink();

    @Override
    public void setFeatureEnabled(Context context, boolean enabled) {
        StateReceiver.helper.send(context, enabled);
    }

    @Override
    public void sendEvent(Context context, MonitorEvent event, long value) {
        EventBroadcastReceiver.Companion.sendEvent(context, event, value);
    }

    @Override
    public void launchLauncherActivity(Context context, Function0<Unit> callback) {
        LauncherRouter.Companion.launch(context, callback);
    }

    @Override
    public void startAboutUsActivity(Context context) {
        AboutRouter.Companion.open(context);
    }

    @Override
    public void launchActivity(Context context, Function1<? super Intent, Unit> configIntent) {
        // The interface's general launchActivity is answered here by always opening the
        // CleanTabConfig screen; configIntent only changes the Intent for that page.
        CleanTabConfigLauncher.launchActivity(context, configIntent);
    }
}
