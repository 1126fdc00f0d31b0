/*
 * Drives SelectionActivity, whose per-kind file screens are indexed 0 to 4, over files written
 * into the public Downloads folder. Each screen is opened as the application opens it, through
 * SelectionActivity.open and the intent it starts. Its controller is kept so the after hook can
 * tear it down and drop sticky EventBus events. Tests tick rows and read the group subtitle
 * (formatted size, then count) and the delete button text. They also confirm or cancel the delete
 * dialog and open the DownloadItemActivity preview. Deletion finishes on a worker thread, so
 * awaitSummary polls the main looper until the summary shows the expected value.
 */
package evladex.iueb.iueb.iittr.selection;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.velvoro.wxqlzjhorcts.R;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import app.text.SizeFormatter;
import defPackage.DownloadItemActivity;
import defPackage.Screens;

@RunWith(RobolectricTestRunner.class)
public class SelectionActivityTest {
    // one file name per screen: 0 pictures, 1 videos, 2 audio, 3 documents, 4 other files
    private static final String[] EXTENSIONS = {"jpg", "mp4", "mp3", "pdf", "apk"};

    /**
     * Controllers opened by the running test; the after hook pauses, stops and destroys each one.
     */
    private final List<ActivityController<?>> opened = new ArrayList<>();

    @After
    public void leaveScreens() {
        for (ActivityController<?> controller : opened) {
            controller.pause().stop().destroy();
        }
        // Clearing sticky events keeps a later screen from receiving one posted for an earlier
        // screen.
        EventBus.getDefault().removeAllStickyEvents();
    }

    /**
     * Writes bytes zero bytes under Downloads, creating sub-folders as needed, so each size is
     * exact.
     */
    private static File download(String name, int bytes) throws IOException {
        File file = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS), name);
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(new byte[bytes]);
        }
        return file;
    }

    /** Opens the screen as the tools tiles do, from the application, and builds what it started. */
    private SelectionActivity open(int screen) {
        Application app = RuntimeEnvironment.getApplication();
        SelectionActivity.open(app, screen);
        // open starts from the application context; the shadow hands back that intent, which must
        // target SelectionActivity.
        Intent intent = shadowOf(app).getNextStartedActivity();
        assertEquals(SelectionActivity.class.getName(), intent.getComponent().getClassName());
        ActivityController<SelectionActivity> controller = Robolectric.buildActivity(SelectionActivity.class, intent).setup();
        opened.add(controller);
        // A short idle lets the screen's first listing reach the RecyclerView.
        Screens.idle(100);
        return controller.get();
    }

    private static RecyclerView list(SelectionActivity activity) {
        return activity.findViewById(R.id.itemsList);
    }

    private static String summary(SelectionActivity activity) {
        return ((TextView) activity.findViewById(R.id.groupSubtitleText)).getText().toString();
    }

    private static String deleteText(SelectionActivity activity) {
        return ((TextView) activity.findViewById(R.id.titleText)).getText().toString();
    }

    /**
     * Searches only rows currently attached to the list, matching by name text; a miss fails the
     * test.
     */
    private static View row(SelectionActivity activity, String name) {
        RecyclerView list = list(activity);
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            if (name.equals(((TextView) row.findViewById(R.id.nameText)).getText().toString())) {
                return row;
            }
        }
        throw new AssertionError("no row for " + name);
    }

    private static void select(SelectionActivity activity, String name) {
        row(activity, name).findViewById(R.id.checkBox).performClick();
        Screens.idle(100);
    }

    /** Lets the delete task's worker thread finish and its result reach the screen. */
    private static void awaitSummary(SelectionActivity activity, String expected) throws InterruptedException {
        // Up to 500 tries of 10 ms, about 5 s, ending early once the summary matches; the
        // assertion after it reports any mismatch.
        for (int wait = 0; !expected.equals(summary(activity)) && wait < 500; wait++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        Screens.idle(100);
        assertEquals(expected, summary(activity));
    }

    @Test
    public void eachScreenDeletesExactlyTheSelectedFilesOfItsKindAndUpdatesItsSummary() throws Exception {
        for (int screen = 0; screen < 5; screen++) {
            String extension = EXTENSIONS[screen];
            // Three files of this screen's kind (100, 200, 400 bytes, one nested deeper) and one
            // 800-byte file of the next kind that must never be listed, e.g. a .jpg on screen 4.
            File first = download("s" + screen + "/first." + extension, 100);
            File second = download("s" + screen + "/deep/second." + extension, 200);
            File kept = download("s" + screen + "/kept." + extension, 400);
            File other = download("s" + screen + "/other." + EXTENSIONS[(screen + 1) % 5], 800);

            SelectionActivity activity = open(screen);
            assertEquals("screen " + screen, 3, list(activity).getAdapter().getItemCount());
            // 100 + 200 + 400 = 700 with the count 3 appended.
            assertEquals(SizeFormatter.format(700) + 3, summary(activity));

            select(activity, "first." + extension);
            select(activity, "second." + extension);
            // Ticking the first two puts 300 on the delete button and marks it selected.
            assertEquals(SizeFormatter.format(300), deleteText(activity));
            assertTrue(activity.findViewById(R.id.titleText).isSelected());

            activity.findViewById(R.id.titleText).performClick();
            android.app.Dialog dialog = ShadowDialog.getLatestDialog();
            assertTrue(dialog.isShowing());
            // The dialog counts the two ticked files; clicking the dialogMessage view is what
            // confirms the delete here.
            assertEquals("2", ((TextView) dialog.findViewById(R.id.dialogCounter)).getText().toString());
            dialog.findViewById(R.id.dialogMessage).performClick();

            // Only the kept file remains afterward: 400 and a count of 1.
            awaitSummary(activity, SizeFormatter.format(400) + 1);
            assertFalse(first.exists());
            assertFalse(second.exists());
            assertTrue(kept.exists());
            assertTrue(other.exists());
            assertFalse(dialog.isShowing());
            assertEquals(1, list(activity).getAdapter().getItemCount());
            // With nothing ticked the button text is empty and unselected, and the latest dialog
            // stays the closed one.
            assertEquals("", deleteText(activity));
            assertFalse(activity.findViewById(R.id.titleText).isSelected());
            activity.findViewById(R.id.titleText).performClick(); // nothing left selected: no dialog
            assertFalse(ShadowDialog.getLatestDialog().isShowing());
            // Tear down and remove the survivors now, or the leftover file of the next kind would
            // add to a later screen's count.
            leaveScreens();
            opened.clear();
            kept.delete();
            other.delete();
        }
    }

    @Test
    public void cancellingTheConfirmDialogDeletesNothing() throws Exception {
        File file = download("cancel/one.pdf", 50);
        SelectionActivity activity = open(3);
        select(activity, "one.pdf");
        activity.findViewById(R.id.titleText).performClick();
        android.app.Dialog dialog = ShadowDialog.getLatestDialog();
        // Clicking the dialogTitle view closes the dialog without deleting; the file, summary and
        // selection stay as they were.
        dialog.findViewById(R.id.dialogTitle).performClick();
        Screens.idle(500);

        assertFalse(dialog.isShowing());
        assertTrue(file.exists());
        assertEquals(SizeFormatter.format(50) + 1, summary(activity));
        assertEquals(SizeFormatter.format(50), deleteText(activity));
    }

    @Test
    public void selectAllThenDeselectingOneLeavesTheOthersSizeAndClearAllStartsFromNothing() throws Exception {
        for (int screen = 0; screen < 5; screen++) {
            String extension = EXTENSIONS[screen];
            download("all" + screen + "/a." + extension, 10);
            download("all" + screen + "/b." + extension, 20);
            SelectionActivity activity = open(screen);
            // The group box ticks every row: 10 + 20 = 30.
            activity.findViewById(R.id.groupCheckBox).performClick();
            Screens.idle(100);
            assertEquals("screen " + screen, SizeFormatter.format(30), deleteText(activity));

            // Unticking b leaves only a's 10.
            select(activity, "b." + extension);
            assertEquals("screen " + screen, SizeFormatter.format(10), deleteText(activity));

            // Re-ticking b restores the all-ticked state that the group click below depends on.
            select(activity, "b." + extension);
            activity.findViewById(R.id.groupCheckBox).performClick(); // every row is ticked: clears all
            Screens.idle(100);
            assertEquals("", deleteText(activity));
            // After the clear, a alone gives 10, so nothing carried over from before.
            select(activity, "a." + extension);
            assertEquals("screen " + screen, SizeFormatter.format(10), deleteText(activity));
        }
    }

    @Test
    public void eachScreenBuildsItsViewAgainAndLeavesTheEventBusWithIt() throws Exception {
        for (int screen = 0; screen < 5; screen++) {
            download("bus" + screen + "/one." + EXTENSIONS[screen], 10);
            SelectionActivity activity = open(screen);
            // The screen's fragment sits in android.R.id.content; detaching and reattaching
            // rebuilds its view, which must list the one file again, neither none nor twice.
            Fragment fragment = activity.getSupportFragmentManager().findFragmentById(android.R.id.content);
            activity.getSupportFragmentManager().beginTransaction().detach(fragment).commitNow();
            activity.getSupportFragmentManager().beginTransaction().attach(fragment).commitNow();
            assertEquals("screen " + screen, 1, list(activity).getAdapter().getItemCount());

            leaveScreens();
            opened.clear();
            // Once destroyed, the fragment must no longer be registered on the default EventBus.
            assertFalse("screen " + screen, EventBus.getDefault().isRegistered(fragment));
        }
    }

    @Test
    public void aPreviewLeftByBackKeepsTheFileAndOneDeletedThereLeavesTheList() throws Exception {
        File kept = download("preview/kept.mp4", 30);
        File deleted = download("preview/gone.mp4", 60);
        SelectionActivity activity = open(1);

        // Tapping a row starts DownloadItemActivity, whose text shows the file's path.
        row(activity, "kept.mp4").performClick();
        DownloadItemActivity preview = (DownloadItemActivity) Screens.next(activity);
        assertNotNull(preview);
        assertTrue(Screens.text(preview).contains(kept.getPath()));
        // Back finishes the preview and leaves the file and both rows in place.
        preview.onBackPressed();
        assertTrue(preview.isFinishing());
        Screens.idle(100);
        assertTrue(kept.exists());
        assertEquals(2, list(activity).getAdapter().getItemCount());

        row(activity, "gone.mp4").performClick();
        preview = (DownloadItemActivity) Screens.next(activity);
        // Deleting from the preview finishes it; the summary then falls to the kept file's 30 and
        // a count of 1.
        preview.findViewById(R.id.previewDelete).performClick();
        assertTrue(preview.isFinishing());

        awaitSummary(activity, SizeFormatter.format(30) + 1);
        // Polls up to 500 times at 10 ms for the file to vanish.
        for (int wait = 0; deleted.exists() && wait < 500; wait++) {
            Thread.sleep(10); // the list drops the row at once, the cleaner's thread deletes the file
        }
        assertFalse(deleted.exists());
        assertTrue(kept.exists());
        assertEquals(1, list(activity).getAdapter().getItemCount());
    }

    @Test
    public void aFileTickedInOneFolderLeavesItsNamesakeInAnotherUnticked() throws Exception {
        // Two files share the name a.pdf in different folders; only the first such row found is
        // ticked.
        download("twin/a.pdf", 10);
        download("twin/deep/a.pdf", 20);
        download("twin/gone.pdf", 40);
        SelectionActivity activity = open(3);
        List<View> twins = new ArrayList<>();
        for (int i = 0; i < list(activity).getChildCount(); i++) {
            View row = list(activity).getChildAt(i);
            if ("a.pdf".equals(((TextView) row.findViewById(R.id.nameText)).getText().toString())) {
                twins.add(row);
            }
        }
        assertEquals(2, twins.size());
        twins.get(0).findViewById(R.id.checkBox).performClick();
        Screens.idle(100);

        row(activity, "gone.pdf").performClick(); // deleted in its preview: the list is drawn again
        ((DownloadItemActivity) Screens.next(activity)).findViewById(R.id.previewDelete).performClick();
        // 10 + 20 = 30 across the 2 remaining rows after gone.pdf is removed.
        awaitSummary(activity, SizeFormatter.format(30) + 2);
        // One ticked box and 10 on the button show the tick stayed on the 10-byte a.pdf and did
        // not spread to its 20-byte namesake.
        int ticked = 0;
        for (int i = 0; i < list(activity).getChildCount(); i++) {
            ticked += ((CheckBox) list(activity).getChildAt(i).findViewById(R.id.checkBox)).isChecked() ? 1 : 0;
        }
        assertEquals(1, ticked);
        assertEquals(SizeFormatter.format(10), deleteText(activity));
    }

    @Test
    public void filesGoToTheScreenOfTheirKind() {
        // Uppercase JPG still maps to pictures; anything that is not an image, video, audio or
        // document, including a name with no extension, goes to screen 4.
        assertEquals(0, SelectionActivity.screenOf("photo.JPG"));
        assertEquals(0, SelectionActivity.screenOf("shot.png"));
        assertEquals(1, SelectionActivity.screenOf("clip.mp4"));
        assertEquals(2, SelectionActivity.screenOf("song.mp3"));
        assertEquals(3, SelectionActivity.screenOf("report.pdf"));
        assertEquals(3, SelectionActivity.screenOf("notes.txt"));
        assertEquals(3, SelectionActivity.screenOf("letter.docx"));
        assertEquals(3, SelectionActivity.screenOf("sheet.xls"));
        assertEquals(4, SelectionActivity.screenOf("app.apk"));
        assertEquals(4, SelectionActivity.screenOf("archive.zip"));
        assertEquals(4, SelectionActivity.screenOf("README"));
    }
}
