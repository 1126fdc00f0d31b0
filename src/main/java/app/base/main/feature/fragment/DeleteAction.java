/*
 * Runs the confirmed deletion for ItemListFragment and then brings the fragment's state in line
 * with the result. onAction shows the fragment's progress dialog and hands the chosen files to the
 * scanner from FileCleanActivity.companion. The scanner's callback comes back into afterDelete,
 * which removes the selected rows from fragment.items and, through dropFromSource, from the
 * fragment's dataSet. It then refreshes the list, the size text and the empty view.
 */
package app.base.main.feature.fragment;

import android.annotation.SuppressLint;
import android.view.View;
import android.widget.RelativeLayout;

import defPackage.FileCleanActivity;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

import evladex.iueb.iueb.core.TextCodec;
import com.lorvono.app.feature.clean.BaseCleaner;
import app.text.SizeFormatter;
import evladex.iueb.iueb.tuebsmii.MessageDialogFragment;
import cleaner.app.main.ui.StringResourceIds;
import app.state.ModuleState;

import base.util.common.helpers.Toasts;
import common.data.file.FileItem;
import cleaner.scan.model.ContentItem;
import cleaner.scan.model.source.ContentSource;

public final class DeleteAction implements MessageDialogFragment.ActionCallback {
    public final ItemListFragment fragment;
    /**
     * Files to delete; onAction casts this to ArrayList, so the caller must pass an ArrayList, as
     * the fragment's delete click does.
     */
    public final List<FileItem> items;

    public DeleteAction(ItemListFragment fragment, List<FileItem> items) {
        this.fragment = fragment;
        this.items = items;
    }

    @Override
    @SuppressLint({"NotifyDataSetChanged"})
    public void onAction() {
        this.fragment.progress.show(this.fragment.getFragmentManager(), "");
        BaseCleaner cleaner = FileCleanActivity.companion.getScanner();
        if (cleaner != null) {
            Context context = this.fragment.requireContext();
            Intrinsics.checkNotNullExpressionValue(context, TextCodec.decode(""));
            ContentSource contentSource = this.fragment.dataSet;
            // dataSet must be set by now: a null source leaves totalSize null and checkNotNull
            // throws.
            Long totalSize = contentSource == null ? null : Long.valueOf(contentSource.getTotalSize());
            Intrinsics.checkNotNull(totalSize);
            cleaner.deleteFiles(context, totalSize, (ArrayList) this.items, deletedSize -> afterDelete(this.fragment, deletedSize));
        } else {
            this.fragment.progress.dismiss();
        }
    }

    public static final void afterDelete(ItemListFragment fragment, long deletedSize) {
        Intrinsics.checkNotNullParameter(fragment, TextCodec.decode(""));
        fragment.progress.dismiss();
        // A zero deleted size shows a message and leaves the rows, the scan result and the
        // selection untouched.
        if (deletedSize == 0) {
            Toasts.show(fragment.getString(StringResourceIds.resourceId14));
            return;
        }
        List<ModuleState> items = fragment.items;
        // An empty list gives -1 and the loop is skipped. Example with rows [A selected, B, C
        // selected]: i=2 removes C, i=1 keeps B, i=0 removes A, leaving [B].
        Integer lastIndex = items == null ? null : Integer.valueOf(items.size() - 1);
        Intrinsics.checkNotNull(lastIndex);
        // walk backwards so removals do not shift the remaining indices
        for (int i = lastIndex; i >= 0; i--) {
            List<ModuleState> list = fragment.items;
            Intrinsics.checkNotNull(list);
            if (list.get(i).isSelected()) {
                List<ModuleState> entries = fragment.items;
                Intrinsics.checkNotNull(entries);
                dropFromSource(fragment.dataSet, entries.remove(i));
            }
        }
        fragment.refreshAdapter();
        ContentSource contentSource = fragment.dataSet;
        // the size left: the deleted entries are gone from the scan result, so a second delete counts from there
        Long sizeLeft = contentSource == null ? null : Long.valueOf(fragment.totalSize());
        Intrinsics.checkNotNull(sizeLeft);
        long longValue = sizeLeft.longValue();
        fragment.getBinding().sizeInfo.sizeText.setText(SizeFormatter.format(longValue));
        RelativeLayout emptyView = fragment.getBinding().emptyView;
        if (longValue == 0) {
            emptyView.setVisibility(View.VISIBLE);
        } else {
            emptyView.setVisibility(View.GONE);
        }
    }

    // Takes a deleted row's entry out of the scan result: a group (with its size), or an APK file from its group.
    public static final void dropFromSource(ContentSource source, ModuleState removed) {
        if (source == null || source.getData() == null) {
            return;
        }
        // A row with an item stands for a whole group, so removing it drops that group's totalSize
        // from the sum the fragment shows.
        if (removed.getItem() != null) {
            source.getData().remove(removed.getItem());
            return;
        }
        // Every group is checked, with no early exit, so the file leaves each group holding it.
        // For example, a group of 500 holding a file of 120 is left at 380.
        for (ContentItem group : source.getData()) {
            if (group.children != null && group.children.remove(removed.getFile())) {
                group.totalSize -= removed.getFile().size;
            }
        }
    }
}
