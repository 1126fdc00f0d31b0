/*
 * Removes files the user just deleted from the scan result shared through
 * FileCleanActivity.companion and lowers the stored sizes, then refreshes the activity's adapter
 * on the UI thread. ChatFileCleanActivity.deleteItems runs it on a worker thread as a Kotlin
 * Function0, and it reads the activity's source type and type code through that class's static
 * accessors.
 */
package defPackage;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import evladex.iueb.iueb.core.TextCodec;
import app.state.FlaggedPayload;

import cleaner.scan.model.ContentItem;
import common.data.file.FileItem;
import scanner.model.result.source.ScanResult;
import scanner.model.clean.CleanType;
import base.util.common.helpers.CollectionUtils;

public final class RemoveItemsAction extends Lambda implements Function0 {
    public final List<FileItem> selectedItems;
    public final ChatFileCleanActivity activity;

    public RemoveItemsAction(List<FileItem> selectedItems, ChatFileCleanActivity activity) {
        super(0);
        this.selectedItems = selectedItems;
        this.activity = activity;
    }

    @Override
    public Object invoke() {
        removeItems();
        return Unit.INSTANCE;
    }

    // Drops the deleted files from the shared scan result and subtracts their sizes from the totals.
    public final void removeItems() {
        FlaggedPayload payloadHolder = FileCleanActivity.companion.getResult();
        Object payload = payloadHolder == null ? null : payloadHolder.getPayload();
        if (payload != null) {
            Iterable<ContentItem> data = ((ScanResult) payload).getSource().getData();
            // Each deleted file is searched for in every group; a null data list skips all files.
            for (FileItem removeItem : selectedItems) {
                if (data == null) {
                    continue;
                }
                for (ContentItem group : data) {

                    // Outside APK, groups hold files directly in children, so a hit lowers
                    // group.totalSize by the file size, e.g. 500 minus 120 leaves 380.
                    if (ChatFileCleanActivity.getSourceType(activity) != CleanType.APK) {
                        ArrayList<FileItem> children = group.children;
                        // The null checks turn a missing children list into no match instead of an
                        // exception; the size only drops when remove reports success.
                        if (Intrinsics.areEqual(children == null ? null : Boolean.valueOf(children.contains(removeItem)), Boolean.TRUE)) {
                            ArrayList<FileItem> children1 = group.children;
                            if (Intrinsics.areEqual(children1 == null ? null : Boolean.valueOf(children1.remove(removeItem)), Boolean.TRUE)) {
                                group.totalSize -= removeItem.size;
                            }
                        }
                    } else if (!CollectionUtils.isEmpty(group.children)) {
                        for (FileItem child : group.children) {
                            Integer msgId = ChatFileCleanActivity.getMsgId(activity);
                            // For APK only children whose msgType equals the activity's type code
                            // are searched, and a removed file lowers both that child's size and
                            // the group's totalSize.
                            if (msgId == null || child.msgType != msgId.intValue()
                                    || CollectionUtils.isEmpty(child.children)) {
                                continue;
                            }
                            ArrayList<FileItem> childFiles = child.children;
                            if (Intrinsics.areEqual(childFiles == null ? null : Boolean.valueOf(childFiles.contains(removeItem)), Boolean.TRUE)) {
                                ArrayList<FileItem> childFiles1 = child.children;
                                if (Intrinsics.areEqual(childFiles1 == null ? null : Boolean.valueOf(childFiles1.remove(removeItem)), Boolean.TRUE)) {
                                    child.size -= removeItem.size;
                                    group.totalSize -= removeItem.size;
                                }
                            }
                        }
                    }
                }
            }
            final ChatFileCleanActivity target = this.activity;
            // Adapter notifications must happen on the main thread, so the refresh is posted there
            // after pruning.
            target.runOnUiThread(() -> refreshAdapter(target));
        } else {
            // A missing payload throws on the worker thread, and no refresh is posted.
            throw new NullPointerException(TextCodec.decode(""));
        }
    }

    /**
     * Redraws all rows when the adapter has been created; before initView sets it, nothing
     * happens.
     */
    public static final void refreshAdapter(ChatFileCleanActivity activity) {
        RecyclerView.Adapter listAdapter = ChatFileCleanActivity.getAdapter(activity);
        if (listAdapter != null) {
            listAdapter.notifyDataSetChanged();
        }
    }
}
