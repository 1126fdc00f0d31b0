package storage.cache;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import com.data.model.AppItem;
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
}
