/*
 * Checks the chat file clean page from selection to deletion. The test fills FileCleanActivity's
 * static state with a ScanResult of one group holding two document files and sets a
 * DocumentCleaner as its scanner, then opens ChatFileCleanActivity for CleanType.DOCUMENT.
 * Selecting all enables the delete button, the confirm dialog's positive button starts the
 * deletion, and the page finishes. The files must be gone from storage, and the shared group must
 * be left with no children and a size of zero.
 */
package defPackage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Environment;
import android.os.Looper;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.state.FlaggedPayload;
import cleaner.scan.model.ContentItem;
import cleaner.scan.model.source.ContentSource;
import com.lorvono.app.feature.clean.DocumentCleaner;
import common.core.type.FileCategory;
import common.data.file.FileItem;
import evladex.iueb.iueb.tuebsmii.MessageDialogFragment;
import scanner.model.clean.CleanType;
import scanner.model.result.source.ScanResult;

@RunWith(RobolectricTestRunner.class)
public class ChatFileCleanActivityTest {

    /**
     * Writes a file of the given number of zero bytes under external storage, making its folders
     * first, and returns a DOCUMENT FileItem whose name, path and size match it.
     */
    static FileItem file(String path, int bytes) throws IOException {
        File file = new File(Environment.getExternalStorageDirectory(), path);
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(new byte[bytes]);
        }
        FileItem item = new FileItem();
        item.name = file.getName();
        item.path = file.getPath();
        item.size = bytes;
        item.category = FileCategory.DOCUMENT;
        return item;
    }

    @Test
    public void selectAllThenDeleteRemovesTheGroupsFilesFromStorageAndFromTheSharedResult() throws Exception {
        // past the consent, the app has handed its context on (startup.Bootstrap)
        startup.Bootstrap.install(RuntimeEnvironment.getApplication());
        // the document scan's result as the clean hub keeps it: one group (its type code 0) of two files
        ContentItem group = new ContentItem();
        group.typeCode = 0;
        group.children = new ArrayList<>();
        group.children.add(file("Documents/a.pdf", 40));
        group.children.add(file("Documents/b.pdf", 60));
        // 40 + 60 = 100, the sum of the two files, which matches the total given in the payload
        // below.
        group.totalSize = 100;
        ArrayList<ContentItem> data = new ArrayList<>();
        data.add(group);
        // The page reads these static fields when it starts, so they must be set before the
        // activity is built.
        FileCleanActivity.state = new FlaggedPayload(true, 100L, new ScanResult(new ContentSource() {
            @Override
            public long getTotalSize() {
                return 100L;
            }

            @Override
            public ArrayList<ContentItem> getData() {
                return data;
            }
        }));
        // The cleaner that the page uses when the deletion is confirmed.
        FileCleanActivity.scanner = new DocumentCleaner();

        // the hidden extra keys are all "": the type is the one extra the page can be opened with
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ChatFileCleanActivity.class)
                .putExtra(ChatFileCleanActivity.EXTRA_SOURCE_TYPE, CleanType.DOCUMENT);
        // The page lists the group's two files as separate items.
        ChatFileCleanActivity page = Robolectric.buildActivity(ChatFileCleanActivity.class, intent).setup().get();
        assertEquals(2, page.items.size());
        // With nothing selected, delete starts disabled.
        assertFalse(page.binding.deleteButton.isEnabled());

        // Selecting all marks both items and enables delete.
        page.binding.selectAllLayout.performClick();
        assertTrue(page.items.get(0).selected && page.items.get(1).selected);
        assertTrue(page.binding.deleteButton.isEnabled());

        // Delete opens a MessageDialogFragment; idling the main looper lets that fragment be added
        // before it is looked for.
        page.binding.deleteButton.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        MessageDialogFragment confirm = null;
        // The last MessageDialogFragment found among the page's fragments is the one confirmed.
        for (Fragment fragment : page.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof MessageDialogFragment) {
                confirm = (MessageDialogFragment) fragment;
            }
        }
        ((AlertDialog) confirm.getDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Polls up to 300 times at 10 ms each, idling the main looper, until the page is
        // finishing.
        for (int wait = 0; wait < 300 && !page.isFinishing(); wait++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        // A further wait of up to about 3 s, without idling, until the shared group's children are
        // cleared.
        for (int wait = 0; wait < 300 && !group.children.isEmpty(); wait++) {
            Thread.sleep(10);
        }

        assertFalse(new File(Environment.getExternalStorageDirectory(), "Documents/a.pdf").exists());
        assertFalse(new File(Environment.getExternalStorageDirectory(), "Documents/b.pdf").exists());
        assertTrue(page.isFinishing());
        // The deletion also empties the group in the shared result and sets its size to 0.
        assertTrue(group.children.isEmpty());
        assertEquals(0L, group.totalSize);
    }
}
