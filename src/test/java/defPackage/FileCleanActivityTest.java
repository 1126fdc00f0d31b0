/*
 * Drives FileCleanActivity under Robolectric for each clean type. For each type it checks the
 * label text, the scanner class held by the activity's static companion, and whether the type's
 * scan task starts at once or waits behind a ConsentSheet. Before each test the prefs handle is
 * cleared and privacy is agreed on the CleanApplication, so only the per-feature sheet can block a
 * scan. The open helper stops the activity after onStart. StorageFiles.await then blocks until a
 * task stops running, so the spinner is seen first and the result fragment after it.
 */
package defPackage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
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
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import com.app.main.fragment.dialog.ConsentSheet;
import com.lorvono.app.feature.clean.ApkCleanTask;
import com.lorvono.app.feature.clean.ApkCleaner;
import com.lorvono.app.feature.clean.AudioTask;
import com.lorvono.app.feature.clean.BigFileCleaner;
import com.lorvono.app.feature.clean.BigFileTask;
import com.lorvono.app.feature.clean.CleanTask;
import com.lorvono.app.feature.clean.DeepCleanTask;
import com.lorvono.app.feature.clean.DeepCleaner;
import com.lorvono.app.feature.clean.DocumentCleaner;
import com.lorvono.app.feature.clean.DocumentTask;
import com.lorvono.app.feature.clean.DownloadCleaner;
import com.lorvono.app.feature.clean.DownloadTask;
import com.lorvono.app.feature.clean.ImageTask;
import com.lorvono.app.feature.clean.MediaCleaner;
import com.lorvono.app.feature.clean.QqCleaner;
import com.lorvono.app.feature.clean.QqTask;
import com.lorvono.app.feature.clean.WechatCleaner;
import com.lorvono.app.feature.clean.WechatTask;
import com.velvoro.wxqlzjhorcts.R;

import app.base.main.feature.fragment.ItemListFragment;
import app.base.main.feature.fragment.SpinnerFragment;
import evladex.iueb.iueb.iueb.sjirsrsuebM.PrefsPrivacyStore;
import scanner.StorageFiles;
import scanner.model.clean.CleanType;

/** The clean hub: per clean type its title, cleaner and scan task, the consent gate, the result. */
@RunWith(RobolectricTestRunner.class)
public class FileCleanActivityTest {

    @After
    public void settle() {
        Screens.idle(1000); // the consent dialog ignores clicks for a second after one
    }

    @Before
    public void pastTheFirstStart() {
        // Dropping the static prefs handle keeps it from pointing at a previous test's
        // application; agreePrivacy then records consent on this test's one.
        PrefsPrivacyStore.prefs = null;
        ((CleanApplication) RuntimeEnvironment.getApplication()).agreePrivacy();
    }

    /** Opens the hub up to onStart: its first fragment is in, and nothing its scan posts has run yet. */
    private static FileCleanActivity open(CleanType type) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), FileCleanActivity.class)
                .putExtra(FileCleanActivity.EXTRA_TYPE, type);
        // create().start() without resume, so the task can still be seen running with the
        // SpinnerFragment shown before the result replaces it.
        return Robolectric.buildActivity(FileCleanActivity.class, intent).create().start().get();
    }

    private static Object shown(FileCleanActivity hub) {
        // Returns whatever fragment sits in clean_container at the moment, or null if none;
        // callers cast it only once the type is known.
        return hub.getSupportFragmentManager().findFragmentById(R.id.clean_container);
    }

    @Test
    public void eachTypeScansWithItsTaskUnderItsTitleBehindTheSpinnerThenListsItsResult() throws Exception {
        // Each row holds the type, the expected label (empty for some types), the expected scanner
        // class and the task singleton that should run; IMAGE and AUDIO share MediaCleaner and
        // differ only by task.
        Object[][] types = {
                {CleanType.IMAGE, "", MediaCleaner.class, ImageTask.INSTANCE},
                {CleanType.DOCUMENT, "Document clean", DocumentCleaner.class, DocumentTask.INSTANCE},
                {CleanType.AUDIO, "Audio clean", MediaCleaner.class, AudioTask.INSTANCE},
                {CleanType.BIG_FILE, "", BigFileCleaner.class, BigFileTask.INSTANCE},
                {CleanType.APK, "APK clean", ApkCleaner.class, ApkCleanTask.INSTANCE},
                {CleanType.DOWNLOAD, "", DownloadCleaner.class, DownloadTask.INSTANCE},
        };
        for (Object[] type : types) {
            FileCleanActivity hub = open((CleanType) type[0]);
            assertEquals(type[1], hub.binding.label.getText().toString());
            // companion is static, so the scanner read is the one set by the hub opened just
            // above; each pass opens a fresh hub before reading it.
            assertTrue(((Class<?>) type[2]).isInstance(FileCleanActivity.companion.getScanner()));
            CleanTask task = (CleanTask) type[3];
            // These types scan without asking, so right after start the task is running and the
            // spinner is shown.
            assertTrue(task.isRunning());
            assertTrue(shown(hub) instanceof SpinnerFragment);
            StorageFiles.await(() -> !task.isRunning()); // the scan of the test's empty storage
            // Once the task stops, the result is a success and the spinner has been replaced by an
            // ItemListFragment carrying the same type.
            assertTrue(FileCleanActivity.companion.getResult().isSuccess());
            assertEquals(type[0], ((ItemListFragment) shown(hub)).getType());
        }
    }

    @Test
    public void chatAndDeepScansWaitForTheConsentSheet() throws Exception {
        // These three types share the consent gate: opening shows a ConsentSheet and leaves the
        // task idle until it is answered.
        Object[][] types = {
                {CleanType.WECHAT, "WeChat clean", WechatCleaner.class, WechatTask.INSTANCE},
                {CleanType.QQ, "QQ clean", QqCleaner.class, QqTask.INSTANCE},
                {CleanType.DEEP_CLEAN, "", DeepCleaner.class, DeepCleanTask.INSTANCE},
        };
        for (Object[] type : types) {
            // Reset so getLatestDialog returns this pass's sheet, not the previous type's.
            ShadowDialog.reset();
            FileCleanActivity hub = open((CleanType) type[0]);
            assertEquals(type[1], hub.binding.label.getText().toString());
            assertTrue(((Class<?>) type[2]).isInstance(FileCleanActivity.companion.getScanner()));
            assertFalse(((CleanTask) type[3]).isRunning());
            Dialog sheet = ShadowDialog.getLatestDialog();
            assertTrue(sheet instanceof ConsentSheet);
            // Declining finishes the hub and shows a toast; no scan is started.
            sheet.findViewById(R.id.consent_cancel_button).performClick();
            assertTrue(hub.isFinishing());
            assertNotNull(ShadowToast.getLatestToast());
        }
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions("");
        ShadowDialog.reset();
        open(CleanType.QQ);
        // Confirming the sheet starts the QQ task right away; the test waits for it to stop so the
        // next open does not overlap it.
        ShadowDialog.getLatestDialog().findViewById(R.id.consent_confirm_button).performClick();
        assertTrue(QqTask.INSTANCE.isRunning());
        StorageFiles.await(() -> !QqTask.INSTANCE.isRunning());
        // the answer is kept: the next chat scan starts at once
        ShadowDialog.reset();
        open(CleanType.WECHAT);
        assertTrue(WechatTask.INSTANCE.isRunning());
        // Null after the reset means no sheet was shown for WeChat at all.
        assertEquals(null, ShadowDialog.getLatestDialog());
        // Waiting here keeps the WeChat task from running on into the next test.
        StorageFiles.await(() -> !WechatTask.INSTANCE.isRunning());
    }
}
