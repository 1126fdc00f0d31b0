/*
 * ContextInitializer whose initialize starts the Bootstrap companion with the given Context.
 * ServiceRegistrant places this singleton in the service map.
 */
package app.core.base.module;

import android.content.Context;

import evladex.iueb.iueb.core.TextCodec;
import app.core.base.service.ContextInitializer;

import kotlin.jvm.internal.Intrinsics;

import startup.Bootstrap;

public final class StartupInitializer implements ContextInitializer {
    public static final StartupInitializer INSTANCE = new StartupInitializer();

    @Override public void initialize(final Context context) {
        // A null Context fails here, before Bootstrap is started.
        Intrinsics.checkNotNullParameter(context, TextCodec.decode(""));
        Bootstrap.Companion.start(Bootstrap.COMPANION, context, null, 2, null);
    }
}
