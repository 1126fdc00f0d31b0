/*
 * Drives the clean hub's item list end to end under Robolectric. Helpers write real files on the
 * emulated external storage, open the hub as the tools tile does, and wait for the scan. The tests
 * then click rows and the delete button and read the bound views. They check that deleting a
 * selected group removes exactly its files and updates the size, row count and empty view. They
 * also check that audio and a second type name their groups, that the detail page's broadcast sets
 * one row, and that delete with nothing selected asks nothing.
 */
package app.base.main.feature.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import app.text.SizeFormatter;
import com.app.main.fragment.dialog.ConsentSheet;
import common.widget.ext.click.ViewClickKt;
import com.lorvono.app.feature.clean.AudioTask;
import com.lorvono.app.feature.clean.CleanTask;
import com.lorvono.app.feature.clean.QqTask;
import com.lorvono.app.feature.clean.DocumentTask;
import com.velvoro.wxqlzjhorcts.R;
import defPackage.FileCleanActivity;
import defPackage.Screens;
import evladex.iueb.iueb.tuebsmii.MessageDialogFragment;
import evladex.iueb.iueb.tuebsmii.StatusChangeReceiver;
import scanner.StorageFiles;
import scanner.model.clean.CleanType;

@RunWith(RobolectricTestRunner.class)
public class ItemListFragmentTest {

    /**
     * Writes a file of that many zero bytes under the external storage root and creates its parent
     * folders. The byte count is what the scan totals later show, so 3000 here adds 3000 to the
     * size text.
     */
    static File write(String path, int bytes) throws IOException {
        File file = new File(Environment.getExternalStorageDirectory(), path);
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(new byte[bytes]);
        }
        return file;
    }

    /** Opens the clean hub for documents as the tools tile does; it lists what its scan finds on the storage. */
    static ItemListFragment openHub() throws InterruptedException {
        return openHub(CleanType.DOCUMENT, DocumentTask.INSTANCE);
    }

    /** Opens the clean hub for a type, past the consent sheet where the type asks first, and waits for its scan's list. */
    static ItemListFragment openHub(CleanType type, CleanTask task) throws InterruptedException {
        // Privacy is marked agreed and the permission granted before anything opens, so the hub is
        // reached already agreed and permitted.
        StorageFiles.agreeToPrivacy();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(""); // the permission's name is hidden
        Activity tools = Robolectric.buildActivity(Activity.class).setup().get();
        FileCleanActivity.companion.start(tools, type);
        FileCleanActivity hub = (FileCleanActivity) Screens.next(tools);
        // Only some types show the consent sheet. Checking both its class and isShowing keeps a
        // sheet left over from an earlier open from being clicked again.
        if (ShadowDialog.getLatestDialog() instanceof ConsentSheet && ShadowDialog.getLatestDialog().isShowing()) {
            ShadowDialog.getLatestDialog().findViewById(R.id.consent_confirm_button).performClick();
        }
        // Waits for both the task to stop and the fragment to resume, so the rows are read only
        // after the scan has filled them.
        StorageFiles.await(() -> !task.isRunning() && hub.listFragment.isResumed());
        return hub.listFragment;
    }

    static RecyclerView rows(ItemListFragment list) {
        // The list is measured and laid out by hand at 1080 by 1920 so its rows get view holders.
        // Without a layout pass, findViewHolderForAdapterPosition can return null.
        RecyclerView rows = list.getBinding().recyclerView;
        rows.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        rows.layout(0, 0, 1080, 1920);
        return rows;
    }

    static void clickSelect(ItemListFragment list, int row) {
        // Row indexes are adapter positions; the rows in these tests all fit the laid-out height,
        // so each one has a holder.
        rows(list).findViewHolderForAdapterPosition(row).itemView.findViewById(R.id.clean_row_select).performClick();
    }

    /** The names that the rows show, in their order. */
    static List<String> rowNames(ItemListFragment list) {
        RecyclerView rows = rows(list);
        List<String> names = new ArrayList<>();
        // One layout at the start serves every row, and names come out in adapter order.
        for (int row = 0; row < rows.getAdapter().getItemCount(); row++) {
            names.add(((TextView) rows.findViewHolderForAdapterPosition(row).itemView.findViewById(R.id.clean_row_message)).getText().toString());
        }
        return names;
    }

    /** Presses delete, confirms, and waits for the cleaner to report on the main thread. */
    static void deleteSelected(ItemListFragment list) throws InterruptedException {
        Screens.idle(ViewClickKt.DEFAULT_INTERVAL); // the delete button takes one click per interval
        list.getBinding().deleteButton.performClick();
        // Runs the click's posted work so the confirm dialog fragment is added before it is looked
        // up.
        shadowOf(Looper.getMainLooper()).idle();
        ((AlertDialog) confirmDialog(list).getDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // The deletion reports back later on the main looper. The loop polls up to 300 times, 10
        // ms apart (about 3 seconds), idling the looper each time. It stops only once the progress
        // fragment has been seen added and then removed, so a check made before progress appears
        // does not end the wait.
        boolean shown = false;
        for (int wait = 0; wait < 300 && !(shown && !list.progress.isAdded()); wait++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
            shown |= list.progress.isAdded();
        }
    }

    static MessageDialogFragment confirmDialog(ItemListFragment list) {
        // Returns the first MessageDialogFragment among the parent's fragments, or null when none
        // is added; the nothing-selected test relies on that null.
        for (Fragment fragment : list.getParentFragmentManager().getFragments()) {
            if (fragment instanceof MessageDialogFragment) {
                return (MessageDialogFragment) fragment;
            }
        }
        return null;
    }

    @Test
    public void deletingASelectedGroupRemovesExactlyItsFilesAndTheSizeFollowsASecondDelete() throws Exception {
        // 3000 + 2000 + 1500 = 6500 bytes; each file is above 1 KB, so the scan keeps all three.
        File a = write("Documents/report.pdf", 3000);
        File b = write("Documents/notes.pdf", 2000);
        File c = write("Download/manual.txt", 1500);
        ItemListFragment list = openHub(); // one group per suffix: PDF, TXT (a scan leaves out documents of 1 KB or less)

        // The two PDFs make row 0 and the text file row 1; delete stays hidden until a row is
        // selected.
        assertEquals(SizeFormatter.format(6500), list.getBinding().sizeInfo.sizeText.getText().toString());
        assertEquals(2, list.getBinding().recyclerView.getAdapter().getItemCount());
        assertEquals(View.GONE, list.getBinding().deleteButton.getVisibility());

        clickSelect(list, 0);
        assertEquals(View.VISIBLE, list.getBinding().deleteButton.getVisibility());
        deleteSelected(list);

        // Only the PDF group's two files go. The text file's 1500 bytes remain, so one row is left
        // and the empty view stays hidden.
        assertFalse(a.exists());
        assertFalse(b.exists());
        assertTrue(c.exists());
        assertEquals(1, list.getBinding().recyclerView.getAdapter().getItemCount());
        assertEquals(SizeFormatter.format(1500), list.getBinding().sizeInfo.sizeText.getText().toString());
        assertEquals(View.GONE, list.getBinding().emptyView.getVisibility());

        // The remaining row is now at position 0; deleting it brings the total to zero and shows
        // the empty view.
        clickSelect(list, 0);
        deleteSelected(list);

        assertFalse(c.exists());
        assertEquals(0, list.getBinding().recyclerView.getAdapter().getItemCount());
        assertEquals(SizeFormatter.format(0), list.getBinding().sizeInfo.sizeText.getText().toString());
        assertEquals(View.VISIBLE, list.getBinding().emptyView.getVisibility());
    }

    @Test
    public void audioAndQqRowsShowTheirGroupsNamesAndDeletingOneRemovesExactlyItsFiles() throws Exception {
        // 3000 + 2000 = 5000 bytes in two folders, one row each.
        File song = write("Music/song.mp3", 3000);
        File memo = write("Recordings/memo.mp3", 2000);
        ItemListFragment audio = openHub(CleanType.AUDIO, AudioTask.INSTANCE); // grouped by album: the folder's name
        // Rows show the folder names in lower case: music, then recordings.
        assertEquals(Arrays.asList("music", "recordings"), rowNames(audio));
        assertEquals(SizeFormatter.format(5000), audio.getBinding().sizeInfo.sizeText.getText().toString());
        // Row 1 is recordings, so only memo.mp3 is deleted.
        clickSelect(audio, 1);
        deleteSelected(audio);
        assertTrue(song.exists());
        assertFalse(memo.exists());
        assertEquals(Arrays.asList("music"), rowNames(audio));

        // This type groups by kind, and the order of its two rows is not fixed here. The names are
        // therefore compared as a set, and the row to select is found by the index of its name.
        File photo = write("tencent/MobileQQ/photo/p.jpg", 4000);
        File video = write("tencent/MobileQQ/shortvideo/v.mp4", 5000);
        ItemListFragment qq = openHub(CleanType.QQ, QqTask.INSTANCE); // grouped by kind
        List<String> kinds = rowNames(qq);
        assertEquals(new HashSet<>(Arrays.asList("Images", "Videos")), new HashSet<>(kinds));
        clickSelect(qq, kinds.indexOf("Videos"));
        deleteSelected(qq);
        assertTrue(photo.exists());
        assertFalse(video.exists());
        assertEquals(Arrays.asList("Images"), rowNames(qq));
    }

    @Test
    public void theDetailPagesBroadcastSetsTheRowWithItsTypeCode() throws Exception {
        // Each file is 2000 bytes, over the 1 KB cutoff, so each suffix gets its own row.
        write("Documents/one.pdf", 2000);
        write("Documents/two.txt", 2000);
        ItemListFragment list = openHub(); // PDF (type code 1300), TXT (1301)
        clickSelect(list, 0);
        clickSelect(list, 1);

        // what ChatFileCleanActivity sends on pause; its flag and code share the hidden extra key "",
        // so the flag arrives as false
        StatusChangeReceiver.Companion.sendStatus(list.requireContext(), true, 1301);
        // Delivers the broadcast on the main looper. Row 1, whose code 1301 matches, takes the
        // false state and is cleared, while row 0 keeps its selection.
        shadowOf(Looper.getMainLooper()).idle();

        assertTrue(list.items.get(0).isSelected());
        assertFalse(list.items.get(1).isSelected());
    }

    @Test
    public void pressingDeleteWithNothingSelectedAsksNothing() throws Exception {
        write("Documents/kept.pdf", 2000);
        ItemListFragment list = openHub();

        // With nothing selected the button is hidden, but performClick still runs its handler, and
        // that handler must add no confirm dialog.
        list.getBinding().deleteButton.performClick();
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(null, confirmDialog(list));
    }
}
