package app.base.main.feature.fragment;

import android.annotation.SuppressLint;
import android.widget.RelativeLayout;

import defPackage.FileCleanActivity;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

import lang.jvm.internal.Preconditions;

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
    public final List<FileItem> items;

    public DeleteAction(ItemListFragment itemListFragment, List<FileItem> list) {
        this.fragment = itemListFragment;
        this.items = list;
    }

    @Override
    @SuppressLint({"NotifyDataSetChanged"})
    public void onAction() {
        this.fragment.progress.show(this.fragment.getFragmentManager(), "");
        BaseCleaner cleaner = FileCleanActivity.companion.getScanner();
        if (cleaner != null) {
            Context requireContext = this.fragment.requireContext();
            Preconditions.checkNotNullExpressionValue(requireContext, TextCodec.decode(""));
            ContentSource contentSource = this.fragment.dataSet;
            Long totalSize = contentSource == null ? null : Long.valueOf(contentSource.getTotalSize());
            Preconditions.checkNotNull(totalSize);
            cleaner.deleteFiles(requireContext, totalSize, (ArrayList) this.items, deletedSize -> afterDelete(this.fragment, deletedSize));
        } else {
            this.fragment.progress.dismiss();
        }
    }

    public static final void afterDelete(ItemListFragment itemListFragment, long j) {
        Preconditions.checkNotNullParameter(itemListFragment, TextCodec.decode(""));
        itemListFragment.progress.dismiss();
        if (j == 0) {
            Toasts.show(itemListFragment.getString(StringResourceIds.resourceId14));
            return;
        }
        List<ModuleState> items = itemListFragment.items;
        Integer lastIndex = items == null ? null : Integer.valueOf(items.size() - 1);
        Preconditions.checkNotNull(lastIndex);
        // walk backwards so removals do not shift the remaining indices
        for (int i = lastIndex; i >= 0; i--) {
            List<ModuleState> list = itemListFragment.items;
            Preconditions.checkNotNull(list);
            if (list.get(i).isEnabled()) {
                List<ModuleState> list2 = itemListFragment.items;
                Preconditions.checkNotNull(list2);
                dropFromSource(itemListFragment.dataSet, list2.remove(i));
            }
        }
        itemListFragment.refreshAdapter();
        ContentSource contentSource = itemListFragment.dataSet;
        // the size left: the deleted entries are gone from the scan result, so a second delete counts from there
        Long valueOf = contentSource == null ? null : Long.valueOf(itemListFragment.totalSize());
        Preconditions.checkNotNull(valueOf);
        long longValue = valueOf.longValue();
        itemListFragment.getBinding().sizeInfo.sizeText.setText(SizeFormatter.format(longValue));
        RelativeLayout relativeLayout = itemListFragment.getBinding().emptyView;
        if (longValue == 0) {
            relativeLayout.setVisibility(0);
        } else {
            relativeLayout.setVisibility(8);
        }
    }

    // Takes a deleted row's entry out of the scan result: a group (with its size), or an APK file from its group.
    public static final void dropFromSource(ContentSource source, ModuleState removed) {
        if (source == null || source.getData() == null) {
            return;
        }
        if (removed.getCallback() != null) {
            source.getData().remove(removed.getCallback());
            return;
        }
        for (ContentItem group : source.getData()) {
            if (group.children != null && group.children.remove(removed.getRegistry())) {
                group.totalSize -= removed.getRegistry().size;
            }
        }
    }
}
