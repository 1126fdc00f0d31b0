/*
 * Implements the application lifecycle callbacks by null-checking the Application and, only when
 * BuildFlags reports debug, logging the arguments each callback received. Because BuildFlags.DEBUG
 * is the constant false, none of these log calls run as written. Attribution completion is left to
 * the interface's default behaviour. provideServiceRegistrant hands out the ServiceRegistrant
 * singleton, whose invocation places ContextInitializer in the service map.
 */
package evladex.iueb.iueb.ihijisueb;

import android.app.Application;
import android.util.Log;

import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

import app.lifecycle.api.AttributionInfo;
import app.lifecycle.api.ApplicationLifecycle;
import app.lifecycle.api.ServiceRegistry;
import evladex.iueb.iueb.core.TextCodec;

public final class AppLifecycleListener implements ApplicationLifecycle {

    @Override
    public void onBaseContextAttached(Application application, boolean isMainProcess, boolean isPrivacyAgreed) {
        Intrinsics.checkNotNullParameter(application, TextCodec.decode(""));
        // The same debug gate guards every log call in this class, so changing BuildFlags.DEBUG
        // turns all of them on at once.
        if (BuildFlags.INSTANCE.isDebug()) {
            Log.i(TextCodec.decode(""), TextCodec.decode("") + application + TextCodec.decode("") + isMainProcess + TextCodec.decode("") + isPrivacyAgreed);
        }
    }

    @Override
    public void onCreate(Application application, boolean isMainProcess, boolean isPrivacyAgreed) {
        Intrinsics.checkNotNullParameter(application, TextCodec.decode(""));
        if (BuildFlags.INSTANCE.isDebug()) {
            Log.i(TextCodec.decode(""), TextCodec.decode("") + application + TextCodec.decode("") + isMainProcess + TextCodec.decode("") + isPrivacyAgreed);
        }
    }

    @Override
    public void onPrivacyAgreementAgreed(Application application, boolean isMainProcess) {
        Intrinsics.checkNotNullParameter(application, TextCodec.decode(""));
        if (BuildFlags.INSTANCE.isDebug()) {
            Log.i(TextCodec.decode(""), TextCodec.decode("") + application + TextCodec.decode("") + isMainProcess);
        }
    }

    @Override
    public void onPrivacyAgreementDisagreedWhenApplicationOnCreate(Application application, boolean isMainProcess) {
        Intrinsics.checkNotNullParameter(application, TextCodec.decode(""));
        if (BuildFlags.INSTANCE.isDebug()) {
            Log.i(TextCodec.decode(""), TextCodec.decode("") + application + TextCodec.decode("") + isMainProcess);
        }
    }

    @Override
    public void onAttributionComplete(Application application, AttributionInfo attributionInfo, boolean isMainProcess) {
        // Calls the interface's DefaultImpls body explicitly, which is how Java code reaches a
        // Kotlin interface default method.
        ApplicationLifecycle.DefaultImpls.onAttributionComplete(this, application, attributionInfo, isMainProcess);
    }

    @Override
    public kotlin.jvm.functions.Function1<ServiceRegistry, Unit> provideServiceRegistrant() {
        if (BuildFlags.INSTANCE.isDebug()) {
            Log.i(TextCodec.decode(""), TextCodec.decode(""));
        }
        // Returns the same instance on every call, so the registry always receives one shared
        // registrant.
        return ServiceRegistrant.INSTANCE;
    }
}
