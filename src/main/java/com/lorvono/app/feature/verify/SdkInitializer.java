/*
 * Starts the JVerification SDK at app start and chains a pre-login onto it. initialize calls
 * initSdk, whose init callback onInit logs the result and calls preLogin with a 5000 ms timeout;
 * that call's callback, logResult, logs the outcome. Debug mode and both log lines follow
 * FeatureToggle. The SDK receives the context from AppContextHolder, not the Application passed
 * in.
 */
package com.lorvono.app.feature.verify;

import android.app.Application;
import android.util.Log;

import cn.jiguang.verifysdk.api.JVerificationInterface;

import kotlin.jvm.internal.Intrinsics;

import evladex.iueb.iueb.tuebsmii.FeatureToggle;
import com.lorvono.app.base.init.AppInitializer;
import evladex.iueb.iueb.core.TextCodec;

public final class SdkInitializer extends AppInitializer {

    public static final SdkInitializer INSTANCE = new SdkInitializer();

    public static final String TAG = TextCodec.decode("");

    @Override
    public void initialize(Application application) {
        Intrinsics.checkNotNull(application, TextCodec.decode(""));

        initSdk();
    }

    public final void initSdk() {
        JVerificationInterface.setDebugMode(FeatureToggle.INSTANCE.isEnabled());
        JVerificationInterface.init(platform.app.context.AppContextHolder.getContext(), SdkInitializer::onInit);
    }

    // Once the SDK is initialised, start pre-login right away
    public static final void onInit(int code, String message) {
        if (FeatureToggle.INSTANCE.isEnabled()) {
            Log.d(TAG, TextCodec.decode("") + code + TextCodec.decode("") + message + "");
        }

        // The pre-login is attempted whatever code init reported, so a failed init still leads to
        // a preLogin call.
        JVerificationInterface.preLogin(platform.app.context.AppContextHolder.getContext(), 5000, SdkInitializer::logResult);
    }

    public static final void logResult(int code, String message) {
        if (FeatureToggle.INSTANCE.isEnabled()) {
            Log.d(TAG, TextCodec.decode("") + code + TextCodec.decode("") + message + "");
        }

    }
}
