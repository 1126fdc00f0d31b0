/*
 * Opens the tools tab from the welcome screen, clicks its tiles and checks which screen each click
 * starts. With the permission granted, every tile opens its screen at once. Without it, the
 * documents tile first shows a consent sheet and then starts the permission guide, which requests
 * the permission. On grant the guide leads to the selection screen; on refusal nothing opens. Each
 * test starts from a reset privacy store and a fresh welcome screen.
 */
package app.tools.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.view.View;
import android.widget.TextView;

import com.google.android.material.tabs.TabLayout;
import com.tbu.lib.permission.ui.PermissionGuideActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import com.velvoro.wxqlzjhorcts.R;

import app.files.manager.feature.ui.CacheListActivity;
import app.tools.main.ui.databinding.ToolsBinding;
import cleaner.app.module.audio.AudioCleanActivity;
import defPackage.CleanTabConfig;
import defPackage.ScanActivity;
import defPackage.Screens;
import defPackage.TargetActivity;
import defPackage.WelcomeActivity;
import evladex.iueb.iueb.iittr.selection.SelectionActivity;
import evladex.iueb.iueb.iueb.sjirsrsuebM.PrefsPrivacyStore;

/** The tools tab, the main screen's third tab: each tile, and the permission guide before it. */
@RunWith(RobolectricTestRunner.class)
public class ToolsFragmentTest {
    private CleanTabConfig main;
    private ToolsBinding tiles;

    @After
    public void settle() {
        Screens.idle(1000); // the consent dialog ignores clicks for a second after one
    }

    @Before
    public void openTheToolsTab() {
        // A null store makes the app start unconsented, so the welcome screen shows the dialog
        // that the next line answers.
        PrefsPrivacyStore.prefs = null;
        WelcomeActivity welcome = Robolectric.buildActivity(WelcomeActivity.class).setup().get();
        ShadowDialog.getLatestDialog().findViewById(R.id.ci).performClick();
        main = (CleanTabConfig) Screens.next(welcome);
        // Resets the dialog record so later getLatestDialog checks see only dialogs the tiles
        // open; this is what lets the first test assert null.
        ShadowDialog.reset();
        ((TabLayout) main.findViewById(R.id.main_tabs)).getTabAt(2).select();
        // Tab index 2 is the third tab, and its fragment is found by the tag "tools".
        tiles = ((ToolsFragment) main.getSupportFragmentManager().findFragmentByTag("tools")).getBinding();
    }

    /**
     * Returns the next activity started from the main screen, or null when the click started none,
     * as when a sheet shows instead.
     */
    private Intent open(View tile) {
        tile.performClick();
        return shadowOf(main).getNextStartedActivity();
    }

    private static void assertSelection(int screen, Intent intent) {
        assertEquals(SelectionActivity.class.getName(), intent.getComponent().getClassName());
        // -1 as the default makes a missing extra fail the check instead of matching screen 0.
        assertEquals(screen, intent.getIntExtra("selection_screen", -1));
    }

    @Test
    public void withThePermissionEachTileOpensItsScreen() {
        shadowOf(main.getApplication()).grantPermissions(""); // ToolsFragment.permissions: one hidden name
        // Selection screens are photos 0, downloads 1, audio 2 and documents 3; the share and send
        // tiles open a system chooser instead.
        assertSelection(0, open(tiles.photosItem));
        assertSelection(3, open(tiles.documentsItem));
        assertEquals(AudioCleanActivity.class.getName(), open(tiles.musicItem).getComponent().getClassName());
        assertEquals(CacheListActivity.class.getName(), open(tiles.cacheItem).getComponent().getClassName());
        assertEquals(Intent.ACTION_CHOOSER, open(tiles.shareItem).getAction());
        assertEquals(TargetActivity.class.getName(), open(tiles.appsItem).getComponent().getClassName());
        assertEquals(Intent.ACTION_CHOOSER, open(tiles.sendItem).getAction());
        assertSelection(1, open(tiles.downloadsItem));
        assertEquals(ScanActivity.class.getName(), open(tiles.filesItem).getComponent().getClassName());
        assertSelection(2, open(tiles.audioItem));
        // No tile showed a dialog, since the permission was already held.
        assertNull(ShadowDialog.getLatestDialog());
    }

    private PermissionGuideActivity guideAfterConsent() {
        // Without the permission the click starts nothing at once; the consent sheet shows first.
        Intent sheetAsked = open(tiles.documentsItem);
        assertNull(sheetAsked);
        Dialog sheet = ShadowDialog.getLatestDialog();
        sheet.findViewById(R.id.consent_confirm_button).performClick();
        Intent guide = shadowOf(main).getNextStartedActivity();
        assertEquals(PermissionGuideActivity.class.getName(), guide.getComponent().getClassName());
        // Builds the guide from the started intent; its setup asks the system for the permission
        // straight away.
        PermissionGuideActivity screen = Robolectric.buildActivity(PermissionGuideActivity.class, guide).setup().get();
        assertEquals(PackageManager.ACTION_REQUEST_PERMISSIONS, shadowOf(main).getNextStartedActivity().getAction());
        // Advances 800 ms so delayed work in the guide runs before the tip is read.
        Screens.idle(800);
        TextView tip = screen.getWindow().getDecorView().findViewById(R.id.permission_tip_message);
        assertEquals(main.getString(R.string.permission_guide_message), tip.getText().toString());
        return screen;
    }

    @Test
    public void withoutItATileAsksThroughTheSheetAndTheGuideThenOpens() {
        PermissionGuideActivity guide = guideAfterConsent();
        shadowOf(main.getApplication()).grantPermissions("");
        // The permission is granted before the result so that the result matches the system's
        // record; 1001 is the request code the guide answers here.
        guide.onRequestPermissionsResult(1001, new String[]{""}, new int[]{PackageManager.PERMISSION_GRANTED});
        // On grant the guide finishes, its tip is gone, and the documents selection screen (3)
        // starts.
        assertTrue(guide.isFinishing());
        assertNull(guide.getWindow().getDecorView().findViewById(R.id.permission_tip_message));
        assertSelection(3, shadowOf(main).getNextStartedActivity());
    }

    @Test
    public void refusedInTheGuideTheTileOpensNothing() {
        PermissionGuideActivity guide = guideAfterConsent();
        // On refusal the guide still finishes, the sheet is no longer showing, and no screen
        // opens.
        guide.onRequestPermissionsResult(1001, new String[]{""}, new int[]{PackageManager.PERMISSION_DENIED});
        assertTrue(guide.isFinishing());
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        assertNull(shadowOf(main).getNextStartedActivity());
    }
}
