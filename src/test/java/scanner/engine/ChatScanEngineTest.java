/*
 * Checks two chat scan engines against ScanResultCache through one shared callback that stores a
 * result and releases a latch. A WeChat scan with a bundle already cached under id 120 must hand
 * back that same bundle as an SD-card cache result flagged as cached data. A Telegram scan over
 * five images stops itself on its first progress report. It must still deliver a full-scan result
 * holding what it found up to then.
 */
package scanner.engine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.os.Bundle;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.core.scan.ScanType;
import cleaner.scan.model.Bundles;
import common.data.file.FileItem;
import filescan.callback.InternalScanType;
import filescan.callback.ScanCallback;
import scanner.StorageFiles;
import scanner.model.ScanResultBundle;
import scanner.model.ScanResultCache;

@RunWith(RobolectricTestRunner.class)
public class ChatScanEngineTest {
    private final CountDownLatch done = new CountDownLatch(1);
    private InternalScanType resultType;
    private ScanResultBundle result;
    private Bundle resultExtra;

    /**
     * The latch opens on the first result, so the assertions read what that first onScanResult
     * stored.
     */
    private final ScanCallback callback = new ScanCallback() {
        @Override
        public void onScanResult(ScanType type, InternalScanType internal, ScanResultBundle bundle, Bundle extra) {
            resultType = internal;
            result = bundle;
            resultExtra = extra;
            done.countDown();
        }

        @Override
        public void onScanProgress(ScanType type, InternalScanType internal, int index, String path, long count, Bundle params) {
            // Stopping at the first progress report is what makes the Telegram test end with a
            // single item.
            TelegramScanEngine.INSTANCE.stopScan(type);
        }
    };

    @Test
    public void aFreshCachedResultIsHandedBackInsteadOfScanning() throws Exception {
        StorageFiles.agreeToPrivacy();
        ScanResultBundle cached = new ScanResultBundle(120);
        cached.items.add(new FileItem());
        ScanResultCache.instance.put(120, cached);

        WechatScanEngine.INSTANCE.execScan(ScanType.WECHAT, callback);

        assertTrue(done.await(30, TimeUnit.SECONDS));
        assertEquals(InternalScanType.SDCARD_CACHE, resultType);
        assertSame(cached, result);
        assertTrue(Bundles.factory.isDataFromCache(resultExtra));
    }

    @Test
    public void stopScanEndsTheRunningScanWithWhatItHasFound() throws Exception {
        StorageFiles.agreeToPrivacy();
        // The cache is emptied so the Telegram run cannot be answered from a result stored
        // earlier.
        ScanResultCache.instance.clear();
        for (int i = 0; i < 5; i++) {
            StorageFiles.write("Telegram/Telegram Images/" + i + ".jpg", 2048);
        }

        TelegramScanEngine.INSTANCE.execScan(ScanType.TELEGRAM, callback);

        assertTrue(done.await(30, TimeUnit.SECONDS));
        assertEquals(InternalScanType.FULL_SCAN, resultType);
        // Five images exist, but the scan is stopped after its first progress report, so only one
        // item is found.
        assertEquals(1, result.items.size());
    }
}
