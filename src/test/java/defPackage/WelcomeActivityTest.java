/*
 * Tests WelcomeActivity's first-start consent flow. Before each test the privacy prefs handle and
 * the app context are cleared, so each run looks like a fresh install. The first test checks the
 * dialog title, and that module services are registered while the app context stays null. The
 * second refuses twice and expects an exit with nothing agreed. The third agrees and expects
 * CleanTabConfig, then a second launch that skips the dialog.
 */
package defPackage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.widget.TextView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import com.velvoro.wxqlzjhorcts.R;

import app.core.base.service.ContextInitializer;
import app.feature.launcher.api.ActivityLauncher;
import app.lifecycle.api.ServiceRegistry;
import app.module.common.service.InitService;
import evladex.iueb.iueb.iueb.sjirsrsuebM.PrefsPrivacyStore;
import evladex.iueb.iueb.iueb.sjirsrsuebM.PrivacyStore;
import platform.app.context.AppContextHolder;

@RunWith(RobolectricTestRunner.class)
public class WelcomeActivityTest {

    @Before
    public void freshInstall() {
        PrefsPrivacyStore.prefs = null;
        AppContextHolder.set(null);
    }

    @After
    public void settle() {
        Screens.idle(1000); // the dialog's buttons ignore clicks for a second after one
    }

    /**
     * Returns the latest dialog only while it is showing, so a dismissed or absent one reads as
     * null.
     */
    private static Dialog consentDialog() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        return dialog != null && dialog.isShowing() ? dialog : null;
    }

    /**
     * Reads the text of the TextView with the given id; the cast fails if that id belongs to
     * another kind of view.
     */
    private static String text(Dialog dialog, int id) {
        return ((TextView) dialog.findViewById(id)).getText().toString();
    }

    @Test
    public void firstStartAsksConsentBeforeStartingTheModules() {
        Robolectric.buildActivity(WelcomeActivity.class).setup();
        Dialog dialog = consentDialog();
        assertEquals("User agreement and privacy policy", text(dialog, R.id.v4));
        // the modules registered their services at start; the init services wait for consent
        assertTrue(ServiceRegistry.Companion.getServiceMap().get(ActivityLauncher.class) instanceof ActivityLauncher);
        assertTrue(ServiceRegistry.Companion.getServiceMap().get(InitService.class) instanceof InitService);
        assertTrue(ServiceRegistry.Companion.getServiceMap().get(ContextInitializer.class) instanceof ContextInitializer);
        // A null context shows the init services have not run before consent.
        assertNull(AppContextHolder.getContext());
    }

    @Test
    public void disagreeingRewritesTheDialogThenExits() {
        WelcomeActivity activity = Robolectric.buildActivity(WelcomeActivity.class).setup().get();
        Dialog dialog = consentDialog();

        // The first refusal keeps the dialog up and rewrites its title and buttons into a
        // reminder.
        dialog.findViewById(R.id.ti).performClick();
        assertTrue(dialog.isShowing());
        assertEquals("A reminder", text(dialog, R.id.v4));
        assertEquals("Agree and continue", text(dialog, R.id.ci));
        assertEquals("Exit", text(dialog, R.id.ti));

        // The second click must come after the one-second lockout or it would be ignored.
        Screens.idle(1000);
        dialog.findViewById(R.id.ti).performClick();
        assertFalse(dialog.isShowing());
        assertTrue(activity.isFinishing());
        // Refusing stores no agreement and never hands out the app context.
        assertFalse(PrivacyStore.Companion.getStore().isAgreed(activity));
        assertNull(AppContextHolder.getContext());
    }

    // the start reaches the main screen
    @Test
    public void agreeingOpensTheMainScreenAndASecondStartOpensItWithoutAsking() {
        WelcomeActivity first = Robolectric.buildActivity(WelcomeActivity.class).setup().get();
        consentDialog().findViewById(R.id.ci).performClick();
        // agreeing is kept and runs the init services (the bootstrap hands out the app context)
        assertTrue(PrivacyStore.Companion.getStore().isAgreed(first));
        assertNotNull(AppContextHolder.getContext());
        // The main screen is started and the welcome screen finishes.
        assertTrue(Screens.next(first) instanceof CleanTabConfig);
        assertTrue(first.isFinishing());

        // Reset so a dialog from the first launch cannot be taken for one shown by the second.
        ShadowDialog.reset();
        WelcomeActivity second = Robolectric.buildActivity(WelcomeActivity.class).setup().get();
        // The stored agreement lets the second launch skip the dialog and go straight on.
        assertNull(consentDialog());
        assertTrue(Screens.next(second) instanceof CleanTabConfig);
    }
}
