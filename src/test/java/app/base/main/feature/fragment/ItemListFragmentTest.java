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

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import app.text.SizeFormatter;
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
        StorageFiles.agreeToPrivacy();
        Activity tools = Robolectric.buildActivity(Activity.class).setup().get();
        FileCleanActivity.companion.start(tools, CleanType.DOCUMENT);
        FileCleanActivity hub = (FileCleanActivity) Screens.next(tools);
        StorageFiles.await(() -> !DocumentTask.INSTANCE.isRunning() && hub.model.isResumed());
        return hub.model;
    }

    static void clickSelect(ItemListFragment list, int row) {
        RecyclerView rows = list.getBinding().recyclerView;
        rows.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        rows.layout(0, 0, 1080, 1920);
        rows.findViewHolderForAdapterPosition(row).itemView.findViewById(R.id.clean_row_select).performClick();
    }

    /** Presses delete, confirms, and waits for the cleaner to report on the main thread. */
    static void deleteSelected(ItemListFragment list) throws InterruptedException {
        list.getBinding().deleteButton.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        ((AlertDialog) confirmDialog(list).getDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        boolean shown = false;
        for (int wait = 0; wait < 300 && !(shown && !list.progress.isAdded()); wait++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
            shown |= list.progress.isAdded();
        }
    }

    static MessageDialogFragment confirmDialog(ItemListFragment list) {
        for (Fragment fragment : list.getParentFragmentManager().getFragments()) {
            if (fragment instanceof MessageDialogFragment) {
                return (MessageDialogFragment) fragment;
            }
        }
        return null;
    }

    @Test
    public void deletingASelectedGroupRemovesExactlyItsFilesAndTheSizeFollowsASecondDelete() throws Exception {
        File a = write("Documents/report.pdf", 3000);
        File b = write("Documents/notes.pdf", 2000);
        File c = write("Download/manual.txt", 1500);
        ItemListFragment list = openHub(); // one group per suffix: PDF, TXT (a scan leaves out documents of 1 KB or less)

        assertEquals(SizeFormatter.format(6500), list.getBinding().sizeInfo.sizeText.getText().toString());
        assertEquals(2, list.getBinding().recyclerView.getAdapter().getItemCount());
        assertEquals(View.GONE, list.getBinding().deleteButton.getVisibility());

        clickSelect(list, 0);
        assertEquals(View.VISIBLE, list.getBinding().deleteButton.getVisibility());
        deleteSelected(list);

        assertFalse(a.exists());
        assertFalse(b.exists());
        assertTrue(c.exists());
        assertEquals(1, list.getBinding().recyclerView.getAdapter().getItemCount());
        assertEquals(SizeFormatter.format(1500), list.getBinding().sizeInfo.sizeText.getText().toString());
        assertEquals(View.GONE, list.getBinding().emptyView.getVisibility());

        clickSelect(list, 0);
        deleteSelected(list);

        assertFalse(c.exists());
        assertEquals(0, list.getBinding().recyclerView.getAdapter().getItemCount());
        assertEquals(SizeFormatter.format(0), list.getBinding().sizeInfo.sizeText.getText().toString());
        assertEquals(View.VISIBLE, list.getBinding().emptyView.getVisibility());
    }

    @Test
    public void theDetailPagesBroadcastSetsTheRowWithItsTypeCode() throws Exception {
        write("Documents/one.pdf", 2000);
        write("Documents/two.txt", 2000);
        ItemListFragment list = openHub(); // PDF (type code 1300), TXT (1301)
        clickSelect(list, 0);
        clickSelect(list, 1);

        // what ChatFileCleanActivity sends on pause; its flag and code share the hidden extra key "",
        // so the flag arrives as false
        StatusChangeReceiver.Companion.sendStatus(list.requireContext(), true, 1301);
        shadowOf(Looper.getMainLooper()).idle();

        assertTrue(list.items.get(0).isEnabled());
        assertFalse(list.items.get(1).isEnabled());
    }

    @Test
    public void pressingDeleteWithNothingSelectedAsksNothing() throws Exception {
        write("Documents/kept.pdf", 2000);
        ItemListFragment list = openHub();

        list.getBinding().deleteButton.performClick();
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(null, confirmDialog(list));
    }
}
