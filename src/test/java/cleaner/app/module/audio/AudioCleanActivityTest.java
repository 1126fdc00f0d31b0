/*
 * Exercises the audio clean list over three real audio files with set ages and sizes. It covers
 * the default newest-first order and the sort menu. It also covers the preview page round trip
 * through activity results, a delete and a play error from the preview, and deleting every chosen
 * file. Setup opens the list as the app does and waits until its adapter holds all three rows.
 * order turns those rows back into files so that lists of File can be compared.
 */
package cleaner.app.module.audio;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import app.core.base.module.ViewIds;
import app.core.base.module.adapter.AudioCleanAdapter;
import app.text.SizeFormatter;
import com.velvoro.wxqlzjhorcts.R;
import defPackage.AudioCleanPreviewActivity;
import scanner.StorageFiles;
import trade.cleanup.matrices.audiocleaning.bean.AudioCleanItemBean;

@RunWith(RobolectricTestRunner.class)
public class AudioCleanActivityTest {
    /**
     * One day in milliseconds: 24 × 60 × 60 × 1000.
     */
    private static final long DAY = 86_400_000L;
    private File song;
    private File voice;
    private File call;
    private AudioCleanActivity list;
    private ShadowActivity.IntentForResult request;

    @Before
    public void openTheListOverAudioFiles() throws Exception {
        StorageFiles.agreeToPrivacy();
        long now = System.currentTimeMillis();
        // Ages and sizes are chosen so that each sort gives a different order. voice is newest (1
        // day) and smallest (10,000 bytes), call is oldest (3 days), and song is largest (30,000
        // bytes).
        song = audio("Music/song.mp3", 30_000, now - 2 * DAY);
        voice = audio("Music/voice.m4a", 10_000, now - DAY);
        call = audio("Recordings/call.amr", 20_000, now - 3 * DAY);

        Application app = RuntimeEnvironment.getApplication();
        AudioCleanActivity.open(app);
        // Builds the list from the intent that open started, so its extras match a real launch.
        list = Robolectric.buildActivity(AudioCleanActivity.class, shadowOf(app).getNextStartedActivity()).setup().get();
        StorageFiles.await(() -> rows().size() == 3);
    }

    private static File audio(String path, int size, long modified) throws Exception {
        File file = StorageFiles.write(path, size);
        // The time is set after writing, because the write itself stamps the file with the current
        // time.
        file.setLastModified(modified);
        return file;
    }

    private List<AudioCleanItemBean> rows() {
        return ((AudioCleanAdapter) list.binding.recyclerView.getAdapter()).getData();
    }

    private List<File> order() {
        List<File> shown = new ArrayList<>();
        for (AudioCleanItemBean row : rows()) {
            shown.add(new File(row.getItem().getPath()));
        }
        return shown;
    }


    /** The list's rows as laid out on a phone's screen. */
    private RecyclerView laidOutRows() {
        RecyclerView recycler = list.binding.recyclerView;
        // 480 by 800 holds all three rows, so getChildAt(0) is the top row.
        recycler.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        recycler.layout(0, 0, 480, 800);
        return recycler;
    }

    private AudioCleanPreviewActivity openPreviewOfFirstRow() {
        // The top row starts the preview for a result; the request is kept so its code and intent
        // can be checked and fed back.
        laidOutRows().getChildAt(0).performClick();
        request = shadowOf(list).getNextStartedActivityForResult();
        return Robolectric.buildActivity(AudioCleanPreviewActivity.class, request.intent).setup().get();
    }

    @Test
    public void listsTheAudioFilesNewestFirst() {
        // Newest first: voice (1 day old), song (2 days), call (3 days).
        assertEquals(Arrays.asList(voice, song, call), order());
        TextView path = laidOutRows().getChildAt(0).findViewById(ViewIds.pathText);
        assertEquals(voice.getPath(), path.getText().toString());
        assertEquals(View.GONE, list.binding.emptyView.getVisibility());
    }

    @Test
    public void sortsWithEachTabOfTheMenu() {
        list.binding.sortButton.performClick();
        PopupWindow menu = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(menu.isShowing());
        View tabs = menu.getContentView();

        // Largest gives song 30,000, call 20,000, voice 10,000, and smallest reverses that. Oldest
        // gives call, song, voice, and newest puts voice first again.
        tabs.findViewById(ViewIds.sortLargest).performClick();
        assertEquals(Arrays.asList(song, call, voice), order());
        tabs.findViewById(ViewIds.sortSmallest).performClick();
        assertEquals(Arrays.asList(voice, call, song), order());
        tabs.findViewById(ViewIds.sortOldest).performClick();
        assertEquals(Arrays.asList(call, song, voice), order());
        tabs.findViewById(ViewIds.sortNewest).performClick();
        assertEquals(Arrays.asList(voice, song, call), order());
        // The menu is closed after the last pick.
        assertFalse(menu.isShowing());
    }

    @Test
    public void previewShowsTheFileAndComesBackWithTheChosenState() {
        AudioCleanPreviewActivity preview = openPreviewOfFirstRow();
        // 101 is the request code the list uses for the preview; 202 is the result code the
        // preview sets on confirm and on delete.
        assertEquals(101, request.requestCode);
        assertEquals(voice.getPath(), preview.binding.pathText.getText().toString());
        assertEquals(SizeFormatter.format(10_000), preview.binding.sizeText.getText().toString());
        // The player is given the file's own path.
        assertEquals(voice.getPath(), shadowOf(preview.binding.player).getVideoPath());
        assertFalse(preview.binding.checkBox.isChecked());

        preview.binding.checkBox.performClick();
        preview.binding.confirmButton.performClick();
        assertTrue(preview.isFinishing());
        assertEquals(202, shadowOf(preview).getResultCode());
        // The preview's result is handed to the list by hand, since this test builds both
        // activities itself.
        shadowOf(list).receiveResult(request.intent, 202, shadowOf(preview).getResultIntent());

        // Row 0, the previewed file, comes back chosen; the other rows keep their state.
        assertTrue(rows().get(0).getChose());
        assertFalse(rows().get(1).getChose());
    }

    @Test
    public void previewAnswersOnlyWhenTheChosenBoxEndsChanged() {
        AudioCleanPreviewActivity preview = openPreviewOfFirstRow();
        preview.binding.checkBox.performClick();
        preview.binding.checkBox.performClick();
        // Checking and unchecking ends where it began, so going back sends no change and the
        // result stays RESULT_CANCELED.
        preview.onBackPressed();
        assertEquals(Activity.RESULT_CANCELED, shadowOf(preview).getResultCode());
    }

    @Test
    public void previewDeleteConfirmedDeletesThatFile() throws Exception {
        AudioCleanPreviewActivity preview = openPreviewOfFirstRow();
        preview.binding.deleteButton.performClick();
        // The confirm button sits in a dialog; after it, the preview finishes with a result that
        // the list acts on.
        ShadowDialog.getLatestDialog().findViewById(R.id.audio_dialog_confirm).performClick();
        assertTrue(preview.isFinishing());
        shadowOf(list).receiveResult(request.intent, 202, shadowOf(preview).getResultIntent());

        // The deletion completes later, so the test waits until two rows remain; those keep
        // newest-first order.
        StorageFiles.await(() -> rows().size() == 2);
        assertFalse(voice.exists());
        assertTrue(song.exists() && call.exists());
        assertEquals(Arrays.asList(song, call), order());
    }

    @Test
    public void previewToastsWhenTheFileCannotBeOpened() {
        AudioCleanPreviewActivity preview = openPreviewOfFirstRow();
        // Calls the player's error listener as a failed open would; it returns true, marking the
        // error handled, and shows one toast.
        assertTrue(shadowOf(preview.binding.player).getOnErrorListener().onError(null, 1, 0));
        assertEquals(1, ShadowToast.shownToastCount());
    }

    @Test
    public void deletesTheChosenFiles() throws Exception {
        // Select all marks every row chosen, and delete then removes all three files with no
        // confirmation step in this test.
        list.binding.selectAllBox.performClick();
        assertTrue(rows().stream().allMatch(AudioCleanItemBean::getChose));
        list.binding.deleteButton.performClick();

        StorageFiles.await(() -> rows().isEmpty());
        assertFalse(song.exists() || voice.exists() || call.exists());
        assertTrue(rows().isEmpty());
        // An empty list shows the empty view.
        assertEquals(View.VISIBLE, list.binding.emptyView.getVisibility());
    }
}
