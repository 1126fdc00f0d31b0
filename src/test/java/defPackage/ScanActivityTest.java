/*
 * Runs ScanActivity's fast scan against real files written under Robolectric's external storage.
 * The first test checks that results show only after the animation, and that the icon exports them
 * through ExportTask to a result screen. It also checks that a later scan no longer reports a
 * deleted file. The second test leaves the app context unset so the scan never answers, then
 * checks the elapsed-time text and the confirm dialog on leaving. The scan helper polls the main
 * looper because the scan posts its end from other threads.
 */
package defPackage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.DialogInterface;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import com.velvoro.wxqlzjhorcts.R;

import java.io.File;
import java.io.FileOutputStream;
import java.util.HashMap;
import java.util.Map;

import app.core.core.common.ExportTask;
import app.core.core.common.binding.ActivityScanBinding;
import app.text.SizeFormatter;
import platform.app.context.AppContextHolder;
import scanner.engine.model.ScanResult;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ScanActivityTest {

    /**
     * Writes size zero bytes under the external storage root, creating parent folders, so the scan
     * sees a file of exactly that length.
     */
    private static File file(String name, int size) throws Exception {
        File file = new File(Environment.getExternalStorageDirectory(), name);
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(new byte[size]);
        }
        return file;
    }

    @Test
    public void fastScanShowsItsResultsAfterTheAnimationThenExportsThemToTheResultScreen() throws Exception {
        File video = file("Movies/clip.mp4", 3000);
        File apk = file("Download/old.apk", 1200);
        ((CleanApplication) RuntimeEnvironment.getApplication()).agreePrivacy();
        ScanActivity screen = scan();
        ActivityScanBinding binding = screen.getBinding();
        assertFalse(screen.resultsShown); // the animation plays for 3 s at least
        Screens.idle(3000);
        // After 3 s the animation view is gone and the placeholder shows in its place.
        assertTrue(screen.resultsShown);
        assertEquals(View.GONE, binding.animationView.getVisibility());
        assertEquals(View.VISIBLE, binding.placeholderView.getVisibility());
        Screens.png(screen, "fast-scan");

        binding.iconView.performClick();
        Activity result = Screens.next(screen);
        assertTrue(screen.isFinishing());
        Map<String, Long> exported = new HashMap<>();
        long total = 0;
        // ExportTask.exported holds what was handed to the result screen; mapping path to size
        // checks each file and sums them, 3000 + 1200 = 4200.
        for (ScanResult found : ExportTask.exported) {
            exported.put(found.path, found.size);
            total += found.size;
        }
        assertEquals(Long.valueOf(3000), exported.get(video.getAbsolutePath()));
        assertEquals(Long.valueOf(1200), exported.get(apk.getAbsolutePath()));
        // The summary is formatted from the count, 2 here, and the formatted total.
        assertEquals(result.getString(R.string.fast_scan_result_summary, exported.size(), SizeFormatter.format(total)),
                ((TextView) result.findViewById(R.id.fast_scan_result_summary)).getText().toString());

        // a second scan reports what it finds: not the file deleted since the first
        assertTrue(apk.delete());
        Map<String, Long> second = new HashMap<>();
        // A fresh screen runs a new scan; the apk deleted above must not reappear in its results.
        for (ScanResult found : scan().results) {
            second.put(found.path, found.size);
        }
        assertEquals(Long.valueOf(3000), second.get(video.getAbsolutePath()));
        assertFalse(second.containsKey(apk.getAbsolutePath()));
    }

    /** Opens the fast scan screen and waits until its scan has answered. */
    private static ScanActivity scan() throws InterruptedException {
        ScanActivity screen = Robolectric.buildActivity(ScanActivity.class, ScanActivity.Companion.createIntent(RuntimeEnvironment.getApplication())).setup().get();
        // Polls up to 400 times at 50 ms, about 20 s, idling the main looper each time; still
        // empty after that fails the assertion below.
        for (int i = 0; i < 400 && screen.results.isEmpty(); i++) {
            Thread.sleep(50);
            Shadows.shadowOf(Looper.getMainLooper()).idle(); // the scan's threads post its end here
        }
        assertFalse(screen.results.isEmpty());
        return screen;
    }

    @Test
    public void elapsedTimeRunsUntilTheScanAnswersAndLeavingBeforeThenAsksFirst() {
        AppContextHolder.set(null); // with no app context the engine never answers: the scan is still running
        ScanActivity screen = Robolectric.buildActivity(ScanActivity.class).setup().get();
        Screens.idle(2000);
        // Two idle seconds move the elapsed text to 00:02, minutes then seconds.
        assertEquals("00:02", screen.getBinding().statusText.getText().toString());
        // Leaving while the scan runs shows an AlertDialog instead of finishing.
        screen.getBinding().iconView.performClick();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertFalse(screen.isFinishing());
        // Only the positive button finishes the screen, once the looper has run.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Screens.idle(100);
        assertTrue(screen.isFinishing());
    }
}
