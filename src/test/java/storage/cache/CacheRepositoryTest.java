package storage.cache;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import app.files.manager.feature.ui.CacheDetailActivity;
import app.files.manager.feature.ui.CacheListActivity;
import app.files.manager.feature.ui.CacheListFragment;
import com.data.model.AppItem;
import com.velvoro.wxqlzjhorcts.R;
import data.CacheStore;
import storage.cache.callback.DeleteListener;

@RunWith(RobolectricTestRunner.class)
public class CacheRepositoryTest {

    @Test
    public void theStoreListsTheCacheFilesAndTheRepositoryDeletesExactlyTheSelectedOnes() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        startup.Bootstrap.install(RuntimeEnvironment.getApplication());
        for (String name : new String[] {"a.tmp", "img/b.tmp", "c.tmp"}) {
            File file = new File(app.getCacheDir(), name);
            file.getParentFile().mkdirs();
            try (FileOutputStream out = new FileOutputStream(file)) {
                out.write(new byte[name.length() * 10]);
            }
        }
        ArrayList<AppItem> cache = CacheStore.instance.cache();
        assertEquals(3, cache.size());
        ArrayList<AppItem> selected = new ArrayList<>();
        long bytes = 0L;
        for (AppItem item : cache) {
            if (!item.getName().equals("c.tmp")) {
                selected.add(item);
                bytes += item.getSize();
            }
        }

        long[] done = {-1L};
        CacheRepository.instance.delete(selected, new DeleteListener() {
            @Override
            public void onError(List<String> errors, long code) {
                throw new AssertionError(errors);
            }

            @Override
            public void onComplete(long code, boolean ignore) {
                assertTrue(ignore);
                done[0] = code;
            }
        });
        for (int wait = 0; done[0] < 0 && wait < 300; wait++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }

        assertEquals(bytes, done[0]);
        assertFalse(new File(app.getCacheDir(), "a.tmp").exists());
        assertFalse(new File(app.getCacheDir(), "img/b.tmp").exists());
        assertTrue(new File(app.getCacheDir(), "c.tmp").exists());
    }

    @Test
    public void theCacheListShowsTheSelectedSizeWithItsFractionAndARowOpenedWhileSelectedStaysSelected() {
        startup.Bootstrap.install(RuntimeEnvironment.getApplication());
        // started, not laid out: the rows' inflater is looked up under a hidden service name
        CacheListActivity screen = Robolectric.buildActivity(CacheListActivity.class).create().start().resume().get();
        CacheListFragment list = (CacheListFragment) screen.getSupportFragmentManager().findFragmentById(R.id.cache_list_container);
        list.adapter.setItems(Arrays.asList(new AppItem("a.tmp", "p", "/a.tmp", 1048576, 0), new AppItem("b.tmp", "p", "/b.tmp", 524288, 0)));
        list.getViewBinding().checkBox.performClick();
        assertEquals(screen.getString(R.string.clean_delete_button) + "1.5", list.getViewBinding().button.getText().toString()); // the unit is hidden

        list.adapter.getItemClickListener().onItemClick(new RecyclerView.ViewHolder(new View(screen)) { }, 0);
        ShadowActivity.IntentForResult open = shadowOf(screen).getNextStartedActivityForResult();
        CacheDetailActivity page = Robolectric.buildActivity(CacheDetailActivity.class, open.intent).setup().get();
        page.finish(); // back, the file still selected
        shadowOf(screen).receiveResult(open.intent, shadowOf(page).getResultCode(), shadowOf(page).getResultIntent());

        assertTrue(list.adapter.isSelected(0));
        assertEquals(2, list.adapter.getSelectedItems().size());
    }
}
