/*
 * Init service that, given a non-null Context, starts Bootstrap with that context.
 */
package evladex.iueb.iueb.ihijisueb;

import android.content.Context;

import startup.Bootstrap;

import kotlin.jvm.internal.Intrinsics;

import app.module.common.service.InitService;
import evladex.iueb.iueb.core.TextCodec;

public final class ContextInitializer implements InitService {
    public static final ContextInitializer INSTANCE = new ContextInitializer();

    @Override
    public void initialize(Context context) {
        Intrinsics.checkNotNullParameter(context, TextCodec.decode(""));
        // Kotlin default-argument call: mask 2 marks the second parameter as omitted, so its
        // default replaces the null passed here.
        Bootstrap.Companion.start(Bootstrap.COMPANION, context, null, 2, null);
    }
}
