/*
 * App-start hook that hands the Application to Bootstrap.install. A null application fails the
 * null check before anything is installed.
 */
package com.lorvono.app.feature.startup;

import android.app.Application;

import kotlin.jvm.internal.Intrinsics;

import evladex.iueb.iueb.core.TextCodec;
import com.lorvono.app.base.init.AppInitializer;

import startup.Bootstrap;

public final class StartupInitializer extends AppInitializer {

    public static final StartupInitializer INSTANCE = new StartupInitializer();

    @Override
    public void initialize(Application application) {
        Intrinsics.checkNotNull(application, TextCodec.decode(""));

        Bootstrap.install(application);
    }
}
