/*
 * Exercises MemoryScanActivity with a state counter preset in the PrefsReader preferences,
 * covering three branches. With 0 it shows the spinner. With 1 it shows the mid title, a progress
 * figure and a countdown that opens ScanResultActivity. With 5 it shows the high title, and the
 * action button opens the result at once. Native graphics mode lets the screen be drawn to a PNG,
 * and after each test the privacy prefs handle is dropped.
 */
package defPackage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.view.View;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.annotation.GraphicsMode;

import com.tools.app.main.R;
import com.tools.app.main.databinding.ActivityMemoryScanBinding;

import app.common.base.util.helpers.PrefsReader;
import evladex.iueb.iueb.iueb.sjirsrsuebM.PrefsPrivacyStore;
import platform.app.context.AppContextHolder;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class MemoryScanActivityTest {

    /**
     * Opens the memory screen with its state counter laid out. The counter's key is hidden (""),
     * as is the consent store's: the same slot, so the next test's app must not reuse this one's.
     */
    private static MemoryScanActivity open(int counter) {
        Application app = RuntimeEnvironment.getApplication();
        AppContextHolder.set(app);
        // commit() stores the counter synchronously, before the activity is built and reads it.
        app.getSharedPreferences(PrefsReader.prefsName, Context.MODE_PRIVATE).edit().putInt("", counter).commit();
        return Robolectric.buildActivity(MemoryScanActivity.class).setup().get();
    }

    @After
    public void forgetTheSharedSlot() {
        PrefsPrivacyStore.prefs = null;
    }

    @Test
    public void ringShowsTheFigureThenTheCountdownOpensTheResult() throws Exception {
        MemoryScanActivity screen = open(1);
        ActivityMemoryScanBinding binding = screen.getBinding();
        // The starting countdown is read, not assumed, so the checks below work for any length.
        int secondsLeft = Integer.parseInt(binding.countdownText.getText().toString());
        // One simulated second later: the mid title, the result block visible, a figure from 50 to
        // 59 and the countdown one lower, e.g. 5 becomes 4.
        Screens.idle(1000);
        assertEquals(screen.getString(R.string.scan_title_mid), binding.titleText.getText().toString());
        assertEquals(View.VISIBLE, binding.resultLayout.getVisibility());
        int figure = binding.progressView.getCurrent();
        assertTrue(String.valueOf(figure), figure >= 50 && figure <= 59);
        assertEquals(String.valueOf(secondsLeft - 1), binding.countdownText.getText().toString());
        Screens.png(screen, "memory-scan");
        // Idling the remaining seconds lets the countdown run out and start the result screen.
        Screens.idle(1000L * secondsLeft);
        Activity result = Screens.next(screen);
        assertTrue(result instanceof ScanResultActivity);
        assertTrue(screen.isFinishing());
        // A finished scan is counted in the screen's own memory_scan preferences; one run leaves
        // scans_done at 1.
        assertEquals(1, screen.getSharedPreferences("memory_scan", Context.MODE_PRIVATE).getInt("scans_done", 0));
    }

    @Test
    public void highStateButtonOpensTheResultAtOnceAndStopsTheCountdown() {
        MemoryScanActivity screen = open(5);
        ActivityMemoryScanBinding binding = screen.getBinding();
        assertEquals(screen.getString(R.string.scan_title_high), binding.titleText.getText().toString());
        assertEquals(screen.getString(R.string.scan_button_high), binding.actionButton.getText().toString());
        binding.actionButton.performClick();
        assertTrue(Screens.next(screen) instanceof ScanResultActivity);
        // Screens.next already took the first started intent; after six more seconds no second one
        // means the click stopped the countdown.
        Screens.idle(6000);
        assertNull(Shadows.shadowOf(screen).getNextStartedActivity());
    }

    @Test
    public void firstScanSpinsBeforeItShowsAFigure() {
        // Counter 0: the spinner and scanning view show and the result layout is gone.
        ActivityMemoryScanBinding binding = open(0).getBinding();
        assertEquals(View.VISIBLE, binding.spinnerView.getVisibility());
        assertEquals(View.VISIBLE, binding.scanningView.getVisibility());
        assertEquals(View.GONE, binding.resultLayout.getVisibility());
    }
}
