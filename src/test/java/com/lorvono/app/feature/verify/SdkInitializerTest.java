package com.lorvono.app.feature.verify;

import static org.junit.Assert.assertTrue;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowLooper;

import defPackage.CleanApplication;
import evladex.iueb.iueb.iueb.sjirsrsuebM.PrefsPrivacyStore;

@RunWith(RobolectricTestRunner.class)
public class SdkInitializerTest {

    /** A fresh install: the app starts before consent, so its start-up hooks run only once agreed. */
    @BeforeClass
    public static void freshInstall() {
        PrefsPrivacyStore.prefs = null;
    }

    @Test
    public void startUpInitAnswerReachesOnInitWhichAsksForPreLogin() {
        ((CleanApplication) RuntimeEnvironment.getApplication()).agreePrivacy();
        // Runs what the agreement posted to the main thread, so init and its callback have logged
        // before the checks.
        ShadowLooper.idleMainLooper();
        // 8000 is init's answer; 7001 is the pre-login answer, asked for only by onInit
        assertTrue(ShadowLog.getLogsForTag("JVerification").stream().anyMatch(log -> log.msg.startsWith("8000")));
        assertTrue(ShadowLog.getLogsForTag("JVerification").stream().anyMatch(log -> log.msg.startsWith("7001")));
    }
}
