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
import java.util.ArrayList;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import app.text.SizeFormatter;
import cleaner.scan.model.ContentItem;
import cleaner.scan.model.source.ContentSource;
import com.lorvono.app.feature.clean.DocumentTask;
import com.velvoro.wxqlzjhorcts.R;
import common.data.file.FileItem;
import defPackage.FileCleanActivity;
import defPackage.Screens;
import evladex.iueb.iueb.tuebsmii.MessageDialogFragment;
import evladex.iueb.iueb.tuebsmii.StatusChangeReceiver;
import scanner.model.clean.CleanType;
import scanner.model.result.source.ScanResult;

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

    /** A scanned group of files, as a scan hands it over: its files as children and their total. */
    static ContentItem group(int pageSize, File... files) {
        ContentItem group = new ContentItem();
        group.pageSize = pageSize;
        group.children = new ArrayList<>();
        for (File file : files) {
            FileItem item = new FileItem();
            item.name = file.getName();
            item.path = file.getPath();
            item.size = file.length();
            group.children.add(item);
            group.totalSize += item.size;
        }
        return group;
    }

    static ScanResult result(ContentItem... groups) {
        ArrayList<ContentItem> data = new ArrayList<>();
        for (ContentItem group : groups) {
            data.add(group);
        }
        return new ScanResult(new ContentSource() {
            @Override
            public long getTotalSize() {
                long total = 0L;
                for (ContentItem group : data) {
                    total += group.totalSize;
                }
                return total;
            }

            @Override
            public ArrayList<ContentItem> getData() {
                return data;
            }
        });
    }

    /** Opens the clean hub for documents as the tools tile does, and ends its scan with the result. */
    static ItemListFragment openHub(ScanResult result) {
        Activity tools = Robolectric.buildActivity(Activity.class).setup().get();
        FileCleanActivity.companion.start(tools, CleanType.DOCUMENT);
        FileCleanActivity hub = (FileCleanActivity) Screens.next(tools);
        DocumentTask.INSTANCE.finish(result, false);
        shadowOf(Looper.getMainLooper()).idle();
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
        File a = write("Documents/report.pdf", 300);
        File b = write("Documents/notes.doc", 200);
        File c = write("Download/manual.txt", 50);
        ItemListFragment list = openHub(result(group(1001, a, b), group(1002, c)));

        assertEquals(SizeFormatter.format(550), list.getBinding().sizeInfo.sizeText.getText().toString());
        assertEquals(2, list.getBinding().recyclerView.getAdapter().getItemCount());
        assertEquals(View.GONE, list.getBinding().deleteButton.getVisibility());

        clickSelect(list, 0);
        assertEquals(View.VISIBLE, list.getBinding().deleteButton.getVisibility());
        deleteSelected(list);

        assertFalse(a.exists());
        assertFalse(b.exists());
        assertTrue(c.exists());
        assertEquals(1, list.getBinding().recyclerView.getAdapter().getItemCount());
        assertEquals(SizeFormatter.format(50), list.getBinding().sizeInfo.sizeText.getText().toString());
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
        ItemListFragment list = openHub(result(group(1001, write("Documents/one.pdf", 10)), group(1002, write("Documents/two.pdf", 10))));
        clickSelect(list, 0);
        clickSelect(list, 1);

        // what ChatFileCleanActivity sends on pause; its flag and code share the hidden extra key "",
        // so the flag arrives as false
        StatusChangeReceiver.Companion.sendStatus(list.requireContext(), true, 1002);
        shadowOf(Looper.getMainLooper()).idle();

        assertTrue(list.items.get(0).isEnabled());
        assertFalse(list.items.get(1).isEnabled());
    }

    @Test
    public void pressingDeleteWithNothingSelectedAsksNothing() throws Exception {
        ItemListFragment list = openHub(result(group(1001, write("Documents/kept.pdf", 10))));

        list.getBinding().deleteButton.performClick();
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(null, confirmDialog(list));
    }
}
