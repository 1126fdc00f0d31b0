/*
 * Drives the app from the welcome activity to the tabbed main screen, switches to the second tab
 * and checks the settings page shown there. The test reads the visible SettingsFragment's view
 * binding and clicks each of its first five rows, expecting each click to start WebPage with one
 * bundled HTML asset as its URL extra. It then clicks the sixth row and expects a toast with the
 * version text.
 */
package evladex.iueb.iueb.tuebsmii;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.google.android.material.tabs.TabLayout;
import com.velvoro.wxqlzjhorcts.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import app.main.common.ui.databinding.ScrollSectionsBinding;
import defPackage.CleanTabConfig;
import defPackage.Screens;
import defPackage.WelcomeActivity;
import evladex.iueb.iueb.iueb.sjirsrsuebM.PrefsPrivacyStore;
import evladex.iueb.iueb.iueb.sjirsrsuebM.PrivacyStore;
import web.WebPage;

@RunWith(RobolectricTestRunner.class)
public class SettingsFragmentTest {

    @Test
    public void eachRowOpensItsPageAndTheVersionRowShowsTheVersion() {
        PrefsPrivacyStore.prefs = null;
        // Consent is recorded before WelcomeActivity is built. The next line casts whatever screen
        // Screens.next returns to CleanTabConfig, so the test fails with a ClassCastException if
        // another screen comes next.
        PrivacyStore.Companion.getStore().agree(RuntimeEnvironment.getApplication());
        WelcomeActivity start = Robolectric.buildActivity(WelcomeActivity.class).setup().get();
        CleanTabConfig main = (CleanTabConfig) Screens.next(start);
        TabLayout tabs = main.findViewById(R.id.main_tabs);
        // Tab index 1 is the second tab, and selecting it is what brings a SettingsFragment into
        // view.
        tabs.getTabAt(1).select();
        SettingsFragment settings = null;
        // Several fragments can be attached at once, so only a SettingsFragment that is not hidden
        // counts. If none is found, settings stays null and getBinding throws.
        for (Fragment page : main.getSupportFragmentManager().getFragments()) {
            if (page instanceof SettingsFragment && !page.isHidden()) {
                settings = (SettingsFragment) page;
            }
        }
        ScrollSectionsBinding rows = settings.getBinding();
        // Each entry pairs a row view with the asset URL its click must open, in the order the
        // rows are checked.
        Object[][] pages = {
                {rows.sectionOne, "file:///android_asset/about.html"},
                {rows.sectionTwo, "file:///android_asset/user_agreement.html"},
                {rows.sectionThree, "file:///android_asset/privacy_policy.html"},
                {rows.sectionFour, "file:///android_asset/personal_info_list.html"},
                {rows.sectionFive, "file:///android_asset/third_party_list.html"},
        };
        for (Object[] page : pages) {
            ((View) page[0]).performClick();
            // getNextStartedActivity takes the oldest started intent not yet read, so each click
            // is matched against the intent it started.
            Intent opened = shadowOf(main).getNextStartedActivity();
            assertEquals(WebPage.class.getName(), opened.getComponent().getClassName());
            assertEquals(page[1], opened.getStringExtra(WebPage.EXTRA_URL));
        }
        // The sixth row opens no page and instead reports the version name in a toast, "1.0" in
        // the test build.
        rows.sectionSix.performClick();
        assertEquals("1.0", ShadowToast.getTextOfLatestToast());
    }
}
