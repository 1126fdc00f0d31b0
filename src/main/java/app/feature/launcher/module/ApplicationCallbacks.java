/*
 * Implements the application lifecycle hooks for this module. It hands out the function that
 * registers the activity launcher, and otherwise only writes debug log lines guarded by
 * DebugFlags. With DebugFlags.DEBUG false as shown, none of those log calls run, so every hook
 * except provideServiceRegistrant and onAttributionComplete does nothing.
 */
package app.feature.launcher.module;

import android.app.Application;
import android.util.Log;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import evladex.iueb.iueb.core.TextCodec;
import app.lifecycle.api.ApplicationLifecycle;
import app.lifecycle.api.AttributionInfo;
import app.lifecycle.api.ServiceRegistry;

public final class ApplicationCallbacks implements ApplicationLifecycle {

    @Override
    public Function1<ServiceRegistry, Unit> provideServiceRegistrant() {
        if (DebugFlags.INSTANCE.isDebugEnabled()) {
            Log.i(TextCodec.decode(""), TextCodec.decode(""));
        }
        return ServiceRegistrant.INSTANCE;
    }

    @Override
    public void onAttributionComplete(Application application, AttributionInfo attributionInfo, boolean isMainProcess) {
        // Java classes implementing a Kotlin interface must call its default bodies through
        // DefaultImpls, so this keeps the interface's default behaviour.
        ApplicationLifecycle.DefaultImpls.onAttributionComplete(this, application, attributionInfo, isMainProcess);
    }

    @Override
    public void onBaseContextAttached(Application app, boolean isMainProcess, boolean isPrivacyAgreed) {
        if (DebugFlags.INSTANCE.isDebugEnabled()) {
            // The debug check comes before the message is built, so the string concatenation and
            // app.toString() happen only when logging is on.
            Log.i(TextCodec.decode(""), TextCodec.decode("") + app +
                    TextCodec.decode("") + isMainProcess +
                    TextCodec.decode("") + isPrivacyAgreed + "");
        }
    }

    @Override
    public void onCreate(Application app, boolean isMainProcess, boolean isPrivacyAgreed) {
        if (DebugFlags.INSTANCE.isDebugEnabled()) {
            Log.i(TextCodec.decode(""), TextCodec.decode("") + app +
                    TextCodec.decode("") + isMainProcess +
                    TextCodec.decode("") + isPrivacyAgreed + "");
        }
    }

    @Override
    public void onPrivacyAgreementAgreed(Application app, boolean isMainProcess) {
        if (DebugFlags.INSTANCE.isDebugEnabled()) {
            Log.i(TextCodec.decode(""),
                    TextCodec.decode("") + app +
                    TextCodec.decode("") + isMainProcess + "");
        }
    }

    @Override
    public void onPrivacyAgreementDisagreedWhenApplicationOnCreate(Application app, boolean isMainProcess) {
        if (DebugFlags.INSTANCE.isDebugEnabled()) {
            Log.i(TextCodec.decode(""),
                    TextCodec.decode("") + app +
                    TextCodec.decode("") + isMainProcess + "");
        }
    }
}
