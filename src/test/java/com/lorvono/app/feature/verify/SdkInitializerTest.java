package com.lorvono.app.feature.verify;

import static org.junit.Assert.assertTrue;

import android.app.Application;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowLooper;

import platform.app.context.AppContextHolder;

@RunWith(RobolectricTestRunner.class)
public class SdkInitializerTest {

    @Test
    public void initAnswerReachesOnInitWhichAsksForPreLogin() {
        Application app = RuntimeEnvironment.getApplication();
        AppContextHolder.set(app);
        SdkInitializer.INSTANCE.initialize(app);
        ShadowLooper.idleMainLooper();
        // 8000 is init's answer; 7001 is the pre-login answer, asked for only by onInit
        assertTrue(ShadowLog.getLogsForTag("JVerification").stream().anyMatch(log -> log.msg.startsWith("8000")));
        assertTrue(ShadowLog.getLogsForTag("JVerification").stream().anyMatch(log -> log.msg.startsWith("7001")));
    }
}
