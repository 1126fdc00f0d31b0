/*
 * Scans the com.tencent.mm package through one shared ScanWorker, or answers from ScanResultCache
 * when it already holds items under key 120. execScan checks the cache first. On a hit it hands
 * the cached bundle to the caller and starts no scan. Otherwise the worker scans and reports
 * through a pass-through callback. stopScan interrupts that same worker.
 */
package scanner.engine

import android.os.Bundle
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import filescan.callback.InternalScanType
import filescan.callback.ScanCallback
import scanner.common.ScopeProvider
import scanner.worker.ScanWorker
import scanner.model.ScanResultBundle
import scanner.model.ScanResultCache
import platform.app.context.AppContextHolder
import cleaner.scan.model.Bundles
import app.core.scan.ScanType

object WechatScanEngine : ScanController {
    /**
     * Shared by every call, which is how stopScan reaches a running scan.
     */
    val worker = ScanWorker(false)

    override fun stopScan(scanType: ScanType) {
        // scanType is ignored, so the whole worker is interrupted.
        worker.interrupt()
    }

    override fun execScan(scanType: ScanType, callback: ScanCallback) {
        // Forwards each result and progress event to the caller unchanged.
        val wrapCallback = object : ScanCallback() {
            override fun onScanResult(
                scanType: ScanType,
                internalScanType: InternalScanType,
                bundle: ScanResultBundle?,
                extra: Bundle?
            ) {
                callback.onScanResult(scanType, internalScanType, bundle, extra)
            }

            override fun onScanProgress(
                scanType: ScanType,
                internalScanType: InternalScanType,
                index: Int,
                scanPath: String,
                count: Long,
                params: Bundle?
            ) {
                callback.onScanProgress(scanType, internalScanType, index, scanPath, count, params)
            }
        }

        // The same key 120 is passed as the last argument to worker.execScan below.
        val cached = ScanResultCache.instance.get(120)

        // Deliver cached results instead of scanning again
        if (cached != null && !cached.items.isEmpty()) {
            // A null entry or one with zero items falls through to a real scan. A hit is reported
            // once, tagged SDCARD_CACHE, on an IO coroutine.
            ScopeProvider.scope().launch(Dispatchers.IO) {
                callback.onScanResult(
                    scanType,
                    InternalScanType.SDCARD_CACHE,
                    cached,
                    Bundles.factory.createFromCacheBundle(true)
                )
            }
            return
        }

        // Without an application context no scan starts and the callback hears nothing.
        val context = AppContextHolder.getContext() ?: return

        worker.execScan(context, "com.tencent.mm", scanType,wrapCallback,120)
    }
}
