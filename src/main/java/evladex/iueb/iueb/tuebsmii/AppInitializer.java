/*
 * Hooks into the application lifecycle so that each callback can write an info log line, gated by
 * FeatureToggle, and so that the shared DefaultEventSink is published as the EventSink service.
 * The lifecycle framework calls the on* methods with the Application and process flags. It calls
 * provideServiceRegistrant to obtain a function that it runs later against a ServiceRegistry. That
 * function writes into the registry's companion service map while holding the registry's lock.
 */
package evladex.iueb.iueb.tuebsmii;

import android.app.Application;
import android.util.Log;

import java.util.concurrent.locks.Lock;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import app.shared.ui.api.EventSink;
import evladex.iueb.iueb.core.TextCodec;
import app.lifecycle.api.ApplicationLifecycle;
import app.lifecycle.api.AttributionInfo;
import app.lifecycle.api.ServiceRegistry;

/**
 * Application lifecycle hooks that log each callback and register the event sink.
 */
public final class AppInitializer implements ApplicationLifecycle {
    @Override
    public void onBaseContextAttached(Application app, boolean isMainProcess, boolean isPrivacyAgreed) {
        Intrinsics.checkNotNullParameter(app, TextCodec.decode(""));
        // Logging only happens while the toggle reports enabled; the callback otherwise does
        // nothing beyond the null check on app.
        if (FeatureToggle.INSTANCE.isEnabled()) {
            Log.i(TextCodec.decode(""), TextCodec.decode("") + app + TextCodec.decode("") + isMainProcess + TextCodec.decode("") + isPrivacyAgreed + "");
        }
    }

    @Override
    public void onCreate(Application app, boolean isMainProcess, boolean isPrivacyAgreed) {
        Intrinsics.checkNotNullParameter(app, TextCodec.decode(""));
        if (FeatureToggle.INSTANCE.isEnabled()) {
            Log.i(TextCodec.decode(""), TextCodec.decode("") + app + TextCodec.decode("") + isMainProcess + TextCodec.decode("") + isPrivacyAgreed + "");
        }
    }

    @Override
    public void onPrivacyAgreementAgreed(Application app, boolean isMainProcess) {
        Intrinsics.checkNotNullParameter(app, TextCodec.decode(""));
        if (FeatureToggle.INSTANCE.isEnabled()) {
            Log.i(TextCodec.decode(""), TextCodec.decode("") + app + TextCodec.decode("") + isMainProcess + "");
        }
    }

    @Override
    public void onPrivacyAgreementDisagreedWhenApplicationOnCreate(Application app, boolean isMainProcess) {
        Intrinsics.checkNotNullParameter(app, TextCodec.decode(""));
        if (FeatureToggle.INSTANCE.isEnabled()) {
            Log.i(TextCodec.decode(""), TextCodec.decode("") + app + TextCodec.decode("") + isMainProcess + "");
        }
    }

    @Override
    public void onAttributionComplete(Application app, AttributionInfo info, boolean isMainProcess) {
        // No custom handling here: the interface's default implementation receives this instance
        // and all arguments unchanged.
        ApplicationLifecycle.DefaultImpls.onAttributionComplete(this, app, info, isMainProcess);
    }

    @Override
    public Function1<ServiceRegistry, Unit> provideServiceRegistrant() {
        // Only this log runs when provideServiceRegistrant is called; registration waits until the
        // returned function is invoked with a registry.
        if (FeatureToggle.INSTANCE.isEnabled()) {
            Log.i(TextCodec.decode(""), TextCodec.decode(""));
        }
        return new Function1<ServiceRegistry, Unit>() {
            @Override
            public Unit invoke(ServiceRegistry registry) {
                Intrinsics.checkNotNullParameter(registry, TextCodec.decode(""));
                // Register the event sink, if one exists.
                DefaultEventSink sink = DefaultEventSink.INSTANCE;
                // With no sink instance nothing is registered, and the function still returns Unit
                // normally.
                if (sink != null) {
                    // The map is reached through the companion, so it is shared rather than owned
                    // by this registry; the registry's lock is held for the put and released in
                    // finally even if the put throws.
                    Lock lock = registry.getLock();
                    lock.lock();
                    try {
                        ServiceRegistry.Companion.getServiceMap().put(EventSink.class, sink);
                    } finally {
                        lock.unlock();
                    }
                }
                return Unit.INSTANCE;
            }
        };
    }
}
