/*
 * Drives the app from the welcome screen into the main tab and follows a category pick through the
 * consent sheet. startTheApp clears the stored preferences, clicks through the welcome dialog and
 * reaches CleanTabConfig, whose first fragment is the tab under test. startWith taps a tile and
 * then the grid container and returns whatever dialog is latest. Refusing the sheet must show a
 * toast and start nothing. Agreeing starts FileCleanActivity with the CleanType of the picked
 * tile, and after that a second pick opens the hub without a sheet.
 */
package com.app.main.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import com.app.main.fragment.dialog.ConsentSheet;
import com.velvoro.wxqlzjhorcts.R;

import defPackage.CleanTabConfig;
import defPackage.FileCleanActivity;
import defPackage.Screens;
import defPackage.WelcomeActivity;
import evladex.iueb.iueb.iueb.sjirsrsuebM.PrefsPrivacyStore;
import scanner.model.clean.CleanType;

/** The primary tab: pick a category, get through the consent sheet, reach the clean hub. */
@RunWith(RobolectricTestRunner.class)
public class ShareFragmentTest {
    /**
     * The main activity reached from the welcome screen, set again for each test.
     */
    private CleanTabConfig main;
    /**
     * The first fragment of the main activity, whose binding holds the grid container the tests
     * click.
     */
    private ShareFragment tab;

    @After
    public void settle() {
        Screens.idle(1000); // the consent dialog ignores clicks for a second after one
    }

    @Before
    public void startTheApp() {
        // Dropping the stored preferences keeps an answer saved by an earlier test from carrying
        // over into this one.
        PrefsPrivacyStore.prefs = null;
        WelcomeActivity welcome = Robolectric.buildActivity(WelcomeActivity.class).setup().get();
        // Clicking this view in the welcome dialog lets Screens.next move on to the main activity.
        ShadowDialog.getLatestDialog().findViewById(R.id.ci).performClick();
        main = (CleanTabConfig) Screens.next(welcome);
        tab = (ShareFragment) main.getSupportFragmentManager().getFragments().get(0);
        // Forgetting the welcome dialog means the latest dialog found later can only be one the
        // test itself opened.
        ShadowDialog.reset();
    }

    /**
     * Selects a tile, taps the grid, waits 600 ms for any sheet, and returns the latest dialog,
     * which is null when none was shown since the last reset.
     */
    private Dialog startWith(int tile) {
        main.findViewById(tile).performClick();
        tab.getBinding().gridContainer.performClick();
        Screens.idle(600);
        return ShadowDialog.getLatestDialog();
    }

    @Test
    public void refusingTheConsentSheetShowsTheToastAndOpensNothing() {
        Dialog sheet = startWith(R.id.imageSix);
        assertTrue(sheet instanceof ConsentSheet && sheet.isShowing());
        sheet.findViewById(R.id.consent_cancel_button).performClick();
        // Gives the sheet time to close and the toast time to appear.
        Screens.idle(100);
        assertFalse(sheet.isShowing());
        assertNotNull(ShadowToast.getLatestToast());
        // No activity may have been started after a refusal.
        assertNull(shadowOf(main).getNextStartedActivity());
    }

    @Test
    public void agreeingOpensTheCleanHubForThePickedCategoryAndTheAnswerIsKept() {
        // the sheet asks for one permission, whose name is hidden (""): the system grants it
        shadowOf(main.getApplication()).grantPermissions("");
        Dialog sheet = startWith(R.id.imageSix);
        sheet.findViewById(R.id.consent_confirm_button).performClick();
        assertFalse(sheet.isShowing());
        Intent hub = shadowOf(main).getNextStartedActivity();
        assertEquals(FileCleanActivity.class.getName(), hub.getComponent().getClassName());
        // The imageSix tile is expected to open the hub with CleanType.QQ.
        assertEquals(CleanType.QQ, hub.getSerializableExtra(FileCleanActivity.EXTRA_TYPE));

        // After this reset, a null from startWith can only mean that no sheet opened, because the
        // agreement was kept; the hub then opens directly with APK for the imageOne tile.
        ShadowDialog.reset();
        assertNull(startWith(R.id.imageOne));
        assertEquals(CleanType.APK, shadowOf(main).getNextStartedActivity().getSerializableExtra(FileCleanActivity.EXTRA_TYPE));
    }
}
