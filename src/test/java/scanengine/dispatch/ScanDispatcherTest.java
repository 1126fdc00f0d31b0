/*
 * Feeds result bundles into a ScanDispatcher and watches its two callbacks: one gets a state for
 * each accepted item, the other a scan type when a scan finishes. The test shows that a fast scan
 * completes only once every id in FAST_SCAN_ITEM_IDS has arrived, and that a repeated id is not
 * counted again. It also shows that fresh results are served from ScanResultCache until the
 * configured timeout passes, and that a bundle marked as coming from cache is not cached again.
 */
package scanengine.dispatch;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Bundle;

import java.util.ArrayList;
import java.util.Collections;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.core.scan.ScanType;
import cleaner.scan.model.Bundles;
import common.core.AppEnvironment;
import common.data.file.FileItem;
import filescan.callback.InternalScanType;
import kotlin.Unit;
import scanner.model.ScanResultBundle;
import scanner.model.ScanResultCache;

@RunWith(RobolectricTestRunner.class)
public class ScanDispatcherTest {
    private final ArrayList<Integer> itemTypes = new ArrayList<>();
    private final ArrayList<ScanType> completed = new ArrayList<>();
    /**
     * The first lambda records each item's type code and the second each completed scan type, so
     * the assertions can count both.
     */
    private final ScanDispatcher dispatcher = new ScanDispatcher((scanTypeId, state) -> {
        itemTypes.add(state.getTypeCode());
        return Unit.INSTANCE;
    }, type -> {
        completed.add(type);
        return Unit.INSTANCE;
    });

    private void send(int itemId, Bundle extras) {
        ScanResultBundle bundle = new ScanResultBundle(itemId);
        bundle.items.add(new FileItem());
        dispatcher.postResult(ScanType.FAST_SCAN, InternalScanType.FULL_SCAN, bundle, null, false, extras);
        // postResult hands work to the dispatcher's own thread, and idling that looper runs the
        // work before the next assertion reads the lists.
        shadowOf(dispatcher.getWorkerThread().getLooper()).idle();
    }

    @Test
    public void fastScanCompletesOnceEveryItemIsInAndFreshResultsAreCachedUntilTheTimeout() {
        int[] ids = ScanDispatcher.FAST_SCAN_ITEM_IDS;
        for (int i = 1; i < ids.length; i++) {
            send(ids[i], null);
        }
        // Sending ids[1] a second time leaves the count at ids.length − 1, so the duplicate is
        // ignored.
        send(ids[1], null);
        assertEquals(ids.length - 1, itemTypes.size());
        assertTrue(completed.isEmpty());

        send(ids[0], null);
        assertEquals(Collections.singletonList(ScanType.FAST_SCAN), completed);
        assertNotNull(ScanResultCache.instance.get(ids[0]));
        long timeout = AppEnvironment.INSTANCE.getConfig().getResultCacheTimeout();
        // Backdating the entry one second past the timeout makes the cache treat it as stale and
        // return null.
        ScanResultCache.timestamps.put(ids[0], System.currentTimeMillis() - timeout - 1000);
        assertNull(ScanResultCache.instance.get(ids[0]));

        send(999, Bundles.factory.createFromCacheBundle(true));
        assertNull(ScanResultCache.instance.get(999));
    }
}
