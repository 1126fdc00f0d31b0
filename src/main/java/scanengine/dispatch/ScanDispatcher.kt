/*
 * Collects per-item scan results on a dedicated background thread, turns them into SelectionState
 * objects per item type, and reports when each type group and then each whole scan is finished.
 * postResult wraps a result as a 0x10 message. The handler caches the result, marks the item id in
 * scannedIds, builds a selection state, and calls dispatchResult once every id in the item's type
 * group is scanned. dispatchResult calls the item callback and, depending on the scan type, may
 * check that every id of the fast or deep list is scanned before it fires the completion callback.
 * When driven by the handler, both callbacks run on the "nonUi" thread; reset clears the state
 * between sessions.
 */
package scanengine.dispatch

import android.os.Bundle
import android.os.Handler
import android.os.HandlerThread
import android.os.Message
import android.util.SparseArray
import android.util.SparseIntArray
import cleaner.scan.model.Bundles
import cleancore.model.item.ScanItemMapping
import cleaner.scan.model.SelectionState
import cleancore.model.scan.ScanOptions
import app.core.scan.ScanType
import scanner.model.ScanResultBundle
import scanner.model.ScanResultCache
import scanengine.data.SingleScanFinishData
import filescan.callback.InternalScanType
import scanengine.provider.SelectionBuilders
import scanengine.selection.SelectionBuilder
import scanengine.util.ScanTypes

/**
 * 扫描结果分发器
 * 管理扫描项结果收集、分发，以及扫描完成时机判断
 */
class ScanDispatcher(
    val itemScanFinishCallback: (Int, SelectionState) -> Unit,
    val scanCompleteCallback: (ScanType) -> Unit
) {

    /**
     * Presence of a key marks that item id as scanned. The stored value is always 1, and absence
     * is detected through the -500 default on get. filterUnscanned reads it under a lock on this
     * object.
     */
    var scannedIds = SparseIntArray()
    /**
     * Keyed by item type id, not item id, so it holds the state most recently built by any item of
     * that type.
     */
    var selectionStates = SparseArray<SelectionState>()
    /**
     * Started at construction. All message handling, and so all state changes from messages, run
     * on its looper one at a time.
     */
    var workerThread: HandlerThread = HandlerThread("nonUi").also { it.start() }
    var nonUiHandler: Handler = object : Handler(workerThread.looper) {
        override fun handleMessage(msg: Message) {
            when (msg.what) {
                0x10 -> {
                    val scanTypeId = msg.arg1
                    val forceRefresh = msg.arg2
                    val data = msg.obj as SingleScanFinishData
                    val resultBundle = data.resultBundle
                    val extras = data.extras
                    val fromCache = Bundles.factory.isDataFromCache(extras)
                    // arg2 carries the force flag as 1 or 0, set by postResult.
                    val force = forceRefresh == 1
                    if (resultBundle != null) {
                        val itemId = resultBundle.itemId
                        // Forced or cached results are still dispatched but never written to the
                        // shared result cache.
                        if (!force && !fromCache) {
                            ScanResultCache.instance.put(itemId, resultBundle)
                        }
                        // Only the first result for an item id goes further. A repeat for an id
                        // already scanned is cached above but otherwise ignored.
                        if (scannedIds.get(itemId, -500) == -500) {
                            scannedIds.put(itemId, 1)
                            val itemTypeId = ScanItemMapping.typeOf(itemId)
                            // Checked in order: a result with detail uses the detail builder, an
                            // empty item list gets no builder, the listed ids use the group
                            // builder, and all others use the default. For example, id 130 with
                            // items and no detail takes the group builder, while id 130 with zero
                            // items takes none.
                            val builder: SelectionBuilder? = when {
                                resultBundle.detail != null -> SelectionBuilders.getInstance().detailBuilder()
                                resultBundle.items.size == 0 -> null
                                itemId == 116 || itemId == 117 || itemId == 120 || itemId == 121 || itemId == 136 ->
                                    SelectionBuilders.getInstance().groupBuilder()
                                itemId in 128..132 -> SelectionBuilders.getInstance().groupBuilder()
                                else -> SelectionBuilders.getInstance().defaultBuilder()
                            }
                            if (builder != null) {
                                val selectionState = builder.build(resultBundle)
                                // A null build leaves any earlier state for this type in place.
                                if (selectionState != null) {
                                    selectionStates.put(itemTypeId, selectionState)
                                }
                            }
                            val groupItems = ScanItemMapping.itemsOf(itemTypeId)
                            // An item whose type has no group list is cached and marked scanned
                            // but never dispatched.
                            if (groupItems != null) {
                                // Dispatch happens only when the last id of the type group
                                // arrives; earlier ids just record their state.
                                if (filterUnscanned(groupItems).isEmpty()) {
                                    var selectionState: SelectionState?
                                    selectionState = selectionStates.get(itemTypeId)
                                    // No item in the group produced a state, so an empty one with
                                    // zero sizes is sent so that listeners still learn the group
                                    // finished.
                                    if (selectionState == null) {
                                        selectionState = SelectionState()
                                        selectionState.setTypeCode(itemTypeId)
                                        selectionState.setTotalSize(0L)
                                        selectionState.setSelectedSize(0L)
                                    }
                                    dispatchResult(scanTypeId, selectionState)
                                }
                            }
                        }
                    }
                }
                // 0x11 reports a ready state directly: every id in the group named by typeCode is
                // marked scanned, so later 0x10 results for them are skipped.
                0x11 -> {
                    val scanTypeId = msg.arg1
                    @Suppress("UNUSED_VARIABLE")
                    val force = (msg.arg2 == 1)
                    // Any other payload type ends handling with no dispatch and no ids marked.
                    val selectionState = msg.obj as? SelectionState ?: return
                    val groupItems = ScanItemMapping.itemsOf(selectionState.typeCode)
                    if (groupItems != null) {
                        for (id in groupItems) {
                            scannedIds.put(id, 1)
                        }
                    }
                    dispatchResult(scanTypeId, selectionState)
                }
            }
        }
    }

    /**
     * The item callback always fires first; whether the scan is complete then depends on the scan
     * type.
     */
    fun dispatchResult(scanTypeId: Int, selectionState: SelectionState) {
        itemScanFinishCallback(scanTypeId, selectionState)
        val isDeepClean = scanTypeId == ScanType.DEEP_CLEAN.id
        val isFastScan = scanTypeId == ScanType.FAST_SCAN.id
        val isChatOrResidual = scanTypeId == ScanType.WECHAT.id ||
            scanTypeId == ScanType.QQ.id ||
            scanTypeId == ScanType.WHATSAPP.id ||
            scanTypeId == ScanType.RESIDUAL.id
        val isFacebook = scanTypeId == ScanType.FACEBOOK.id
        val isOtherApp = scanTypeId == ScanType.LINE.id ||
            scanTypeId == ScanType.KAKAO_TALK.id ||
            scanTypeId == ScanType.TELEGRAM.id ||
            scanTypeId == ScanType.VIBER.id ||
            scanTypeId == ScanType.TIKTOK.id ||
            scanTypeId == ScanType.YOUTUBE.id
        // Deep clean, big file, duplicate file and APK scans wait for all deep ids, and fast scan
        // waits for all fast ids. Chat, residual, Facebook and the listed app types complete on
        // every dispatch, and other types never complete here. For example, with 11 of the 12 fast
        // ids scanned, a fast-scan dispatch does not complete, but the dispatch after the last id
        // does. Any later fast-scan dispatch completes again.
        val isComplete = when {
            isDeepClean -> filterUnscanned(DEEP_SCAN_ITEM_IDS).isEmpty()
            isFastScan -> filterUnscanned(FAST_SCAN_ITEM_IDS).isEmpty()
            isChatOrResidual -> true
            scanTypeId == ScanType.BIG_FILE.id -> filterUnscanned(DEEP_SCAN_ITEM_IDS).isEmpty()
            scanTypeId == ScanType.DUPLICATE_FILE.id -> filterUnscanned(DEEP_SCAN_ITEM_IDS).isEmpty()
            isFacebook -> true
            scanTypeId == ScanType.APK.id -> filterUnscanned(DEEP_SCAN_ITEM_IDS).isEmpty()
            isOtherApp -> true
            else -> false
        }
        if (isComplete) {
            // Maps the numeric id back to the ScanType passed to the completion callback.
            val scanType = ScanTypes.fromId(scanTypeId)
            scanCompleteCallback(scanType)
        }
    }

    /**
     * Callable from any thread: the result is queued to the worker looper and handled in posting
     * order. internalScanType and scanOptions are not forwarded.
     */
    fun postResult(
        scanType: ScanType,
        @Suppress("UNUSED_PARAMETER") internalScanType: InternalScanType,
        resultBundle: ScanResultBundle?,
        @Suppress("UNUSED_PARAMETER") scanOptions: ScanOptions?,
        force: Boolean,
        extras: Bundle?
    ) {
        val msg = nonUiHandler.obtainMessage()
        msg.what = 0x10
        msg.arg1 = scanType.id
        msg.arg2 = if (force) 1 else 0
        msg.obj = SingleScanFinishData(resultBundle, extras)
        msg.sendToTarget()
    }

    /**
     * Returns the ids not yet marked, in input order. An empty list, which also results from an
     * empty input array, is what callers treat as complete.
     */
    fun filterUnscanned(itemIds: IntArray): ArrayList<Int> {
        synchronized(scannedIds) {
            val unscanned = ArrayList<Int>()
            for (id in itemIds) {
                if (scannedIds.get(id, -500) == -500) {
                    unscanned.add(id)
                }
            }
            return unscanned
        }
    }

    /**
     * Pending messages are dropped so results from the previous session cannot mark ids in the new
     * one; the maps are cleared on the worker thread, after the result it may be handling.
     */
    fun reset() {
        // A null token removes every pending message and posted runnable on this handler.
        nonUiHandler.removeCallbacksAndMessages(null)
        nonUiHandler.post {
            scannedIds.clear()
            selectionStates.clear()
        }
    }

    companion object {
        /**
         * A fast scan completes once all 12 of these ids are scanned. Many ids also appear in the
         * deep list, so one result can count toward both.
         */
        @Suppress("SpellCheckingInspection")
        @JvmField
        val FAST_SCAN_ITEM_IDS = intArrayOf(
            102, 123, 104, 106, 107, 103, 124, 110, 109, 108, 125, 126
        )
        /**
         * Deep clean, big file, duplicate file and APK scans complete only once all 21 of these
         * ids are scanned.
         */
        @Suppress("SpellCheckingInspection")
        @JvmField
        val DEEP_SCAN_ITEM_IDS = intArrayOf(
            101, 124, 102, 103, 125, 104, 105, 106, 107, 109, 110, 108,
            111, 112, 113, 115, 118, 119, 123, 126, 127
        )
    }
}
