/*
 * Hooks this module into the app lifecycle framework. The attribution callback forwards to the
 * interface's default implementation. The base-context, privacy and create callbacks only
 * null-check the Application and log their arguments when DebugConfig reports debug. Since
 * DebugConfig.debug is the constant false, those log calls do not run. The one callback with
 * effect is provideServiceRegistrant: it hands the framework the ServiceRegistrant singleton, and
 * invoking that with a ServiceRegistry stores StartupInitializer as the ContextInitializer
 * service.
 */
package app.core.base.module;

import android.app.Application;
import android.util.Log;

import evladex.iueb.iueb.core.TextCodec;
import app.lifecycle.api.ApplicationLifecycle;
import app.lifecycle.api.AttributionInfo;
import app.lifecycle.api.ServiceRegistry;

import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

public final class AppLifecycleHandler implements ApplicationLifecycle {
    @Override
    public void onAttributionComplete(final Application app, final AttributionInfo attribution, final boolean isMainProcess) {
        // Java reaches a Kotlin interface default method through its DefaultImpls class, passing
        // this as the receiver.
        ApplicationLifecycle.DefaultImpls.onAttributionComplete(this, app, attribution, isMainProcess);
    }

    @Override
    public void onBaseContextAttached(final Application app, final boolean isMainProcess, final boolean isPrivacyAgreed) {
        // A null Application throws Kotlin's null-parameter exception here, before anything else
        // runs.
        Intrinsics.checkNotNullParameter(app, TextCodec.decode(""));
        if (DebugConfig.INSTANCE.isDebug()) {
            Log.i(TextCodec.decode(""), TextCodec.decode("") + app + TextCodec.decode("") + isMainProcess + TextCodec.decode("") + isPrivacyAgreed + "");
        }
    }

    @Override
    public void onPrivacyAgreementDisagreedWhenApplicationOnCreate(final Application app, final boolean isMainProcess) {
        Intrinsics.checkNotNullParameter(app, TextCodec.decode(""));
        if (DebugConfig.INSTANCE.isDebug()) {
            Log.i(TextCodec.decode(""), TextCodec.decode("") + app + TextCodec.decode("") + isMainProcess + "");
        }
    }

    @Override
    public void onPrivacyAgreementAgreed(final Application app, final boolean isMainProcess) {
        Intrinsics.checkNotNullParameter(app, TextCodec.decode(""));
        if (DebugConfig.INSTANCE.isDebug()) {
            Log.i(TextCodec.decode(""), TextCodec.decode("") + app + TextCodec.decode("") + isMainProcess + "");
        }
    }

    @Override
    public void onCreate(final Application app, final boolean isMainProcess, final boolean isPrivacyAgreed) {
        Intrinsics.checkNotNullParameter(app, TextCodec.decode(""));
        if (DebugConfig.INSTANCE.isDebug()) {
            Log.i(TextCodec.decode(""), TextCodec.decode("") + app + TextCodec.decode("") + isMainProcess + TextCodec.decode("") + isPrivacyAgreed + "");
        }
    }

    @Override
    public kotlin.jvm.functions.Function1<ServiceRegistry, Unit> provideServiceRegistrant() {
        if (DebugConfig.INSTANCE.isDebug()) {
            Log.i(TextCodec.decode(""), TextCodec.decode(""));
        }
        // Returns the shared function object instead of registering directly, so the caller
        // chooses when to invoke it with its own registry.
        return ServiceRegistrant.INSTANCE;
    }
}
