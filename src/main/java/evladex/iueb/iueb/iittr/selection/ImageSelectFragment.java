/*
 * Lists file items with per-item selection, a running selected size, a select-all box and deletion
 * of the selection. onViewCreated builds a MultiTypeAdapter over items and a SelectableItemAdapter
 * given the selected list; its callbacks keep selectedBytes, the title and the check box in step.
 * Tapping the title opens DeleteConfirmDialog, whose DeleteItemsTask edits items and selected
 * through the static accessors and then calls refreshTotals. DownCleanItemBean events from the
 * event bus can drop a file, matched by path, from both lists.
 */
package evladex.iueb.iueb.iittr.selection;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentActivity;

import defPackage.DownloadItemActivity;

import java.util.ArrayList;
import java.util.ListIterator;
import java.util.Objects;

import kotlin.jvm.internal.DefaultConstructorMarker;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import app.shared.ui.base.BaseFragment;
import app.main.media.ui.picker.SelectableItemAdapter;
import com.app.client.main.databinding.GroupItemBinding;
import app.text.SizeFormatter;
import evladex.iueb.iueb.core.TextCodec;

import common.data.file.FileItem;

import trade.cleanup.matrices.downloadcleaning.bean.DownCleanItemBean;

public final class ImageSelectFragment extends BaseFragment<GroupItemBinding> {
    /**
     * Edited in place by deletions and by preview results, so the adapter and the totals must be
     * refreshed after each edit.
     */
    public final ArrayList<FileItem> items;
    public com.drakeet.multitype.MultiTypeAdapter adapter;
    /**
     * Running byte sum of the selected items, kept by the selection callbacks and recomputed in
     * refreshTotals.
     */
    public long selectedBytes;
    /**
     * Byte sum of all items; the select-all branch copies it into selectedBytes.
     */
    public long totalBytes;
    /**
     * Passed to SelectableItemAdapter and handed out by getSelected, so the dialog and the delete
     * task work on this same list.
     */
    public ArrayList<FileItem> selected;

    public ImageSelectFragment(ArrayList<FileItem> items) {
        this.items = items;
        this.selected = new ArrayList<>();
    }

    public static final com.drakeet.multitype.MultiTypeAdapter getAdapter(ImageSelectFragment owner) {
        return owner.adapter;
    }

    /**
     * Returns the live field, so callers that clear or read it change this fragment's state
     * directly.
     */
    public static final ArrayList<FileItem> getSelected(ImageSelectFragment owner) {
        return owner.selected;
    }

    @Override
    public GroupItemBinding createBinding(LayoutInflater layoutInflater, ViewGroup viewGroup) {
        return GroupItemBinding.inflate(layoutInflater, viewGroup, false);
    }

    @Override
    public void onViewCreated(final GroupItemBinding holder, Bundle bundle) {
        // Subscribes onPreviewResult; because it is sticky, the latest DownCleanItemBean already
        // posted is also delivered.
        EventBus.getDefault().register(this);
        adapter = new com.drakeet.multitype.MultiTypeAdapter(items);
        adapter.register(FileItem.class, new SelectableItemAdapter(selected, 0) {
            @Override
            public void onItemSelected(long j) {
                // The value is added to the running total: selecting 2 MB and 3 MB items gives 5
                // MB, and deselecting the first leaves 3 MB.
                selectedBytes += j;
                holder.titleView.setText(TextCodec.decode("") + SizeFormatter.format(selectedBytes));

                if (getSelectedItems().size() > 0) {
                    holder.titleView.setSelected(true);
                }
                // The size check keeps an empty list from counting as fully selected, since 0
                // would equal 0.
                if (ImageSelectFragment.this.getItems().size() > 0 && getSelectedItems().size() == ImageSelectFragment.this.getItems().size()) {
                    holder.checkBox.setChecked(true);
                }
            }

            @Override
            public void onItemDeselected(long j) {
                selectedBytes -= j;
                holder.titleView.setText(TextCodec.decode("") + SizeFormatter.format(selectedBytes));

                if (getSelectedItems().size() == 0) {
                    holder.titleView.setSelected(false);
                }
                // Any count below the full list unticks the select-all box.
                if (ImageSelectFragment.this.getItems().size() > 0 && getSelectedItems().size() < ImageSelectFragment.this.getItems().size()) {
                    holder.checkBox.setChecked(false);
                }
            }

            @Override
            public void onItemClick(FileItem downloadItem, boolean z) {
                companion.notifySelectionChanged(downloadItem);
                Context context = ImageSelectFragment.this.getContext();
                // getContext is null while the fragment is detached, so the detail screen opens
                // only when it is attached.
                if (context != null) {
                    ImageSelectFragment.this.startActivity(DownloadItemActivity.Companion.newIntent(context, downloadItem, z));
                }
            }
        });
        holder.recyclerView.setAdapter(adapter);

        // Reset before summing so a repeated onViewCreated does not add to an old total; items of
        // 1 MB and 4 MB give 5 MB.
        totalBytes = 0L;
        for (final FileItem downloadItem : items) {
            totalBytes += downloadItem.getSize();
        }
        holder.subtitleView.setText(SizeFormatter.format(totalBytes) + TextCodec.decode("") + items.size() + TextCodec.decode(""));
        if (items == null || items.isEmpty()) {
            holder.checkBox.setVisibility(View.GONE);
        }
        // The click has already toggled the box, so isChecked gives the new state. Checked selects
        // every item and takes totalBytes; unchecked empties the selection. notifyDataSetChanged
        // redraws the rows with the new selection.
        holder.checkBox.setOnClickListener(view -> {
            if (holder.checkBox.isChecked()) {
                selected.clear();
                selected.addAll(getItems());
                selectedBytes = totalBytes;
                adapter.notifyDataSetChanged();
                holder.titleView.setText(TextCodec.decode("") + SizeFormatter.format(totalBytes));
                holder.titleView.setSelected(true);
            } else {
                selected.clear();
                selectedBytes = 0L;
                adapter.notifyDataSetChanged();
                holder.titleView.setText(TextCodec.decode(""));
                holder.titleView.setSelected(false);
            }
        });

        holder.titleView.setOnClickListener(view -> {
            // Deletion is offered only for a non-empty selection, and its count goes to the
            // dialog; with a null activity nothing is shown.
            if (selected.size() > 0) {
                FragmentActivity activity = getActivity();
                if (activity != null) {
                    new DeleteConfirmDialog(this, holder, activity, selected.size()).show();
                }
            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Dropping sticky events keeps a later registration from replaying an old preview result.
        EventBus.getDefault().removeAllStickyEvents();
    }

    public final void refreshList() {
        adapter.notifyDataSetChanged();
    }

    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    public final void onPreviewResult(DownCleanItemBean bean) {
        ArrayList<FileItem> arrayList = new ArrayList<>();
        arrayList.add(bean.getItem());
        if (bean.getType() == 0) {
            // ListIterator.remove lets matches be dropped during iteration without a
            // ConcurrentModificationException. Objects.equals makes a null path match only a null
            // path.
            ListIterator<FileItem> listIterator = items.listIterator();
            while (listIterator.hasNext()) {
                FileItem next = listIterator.next();
                if (Objects.equals(next.getPath(), bean.getItem().getPath())) {
                    listIterator.remove();
                }
            }
            ListIterator<FileItem> listIterator2 = selected.listIterator();
            while (listIterator2.hasNext()) {
                FileItem next2 = listIterator2.next();
                if (Objects.equals(next2.getPath(), bean.getItem().getPath())) {
                    listIterator2.remove();
                }
            }
        }

        adapter.notifyDataSetChanged();
        refreshTotals();

        new NotifyTask(arrayList);
    }

    public final ArrayList<FileItem> getItems() {
        return items;
    }

    // after items left the list: the summary, the selected size and the select-all box again
    public final void refreshTotals() {
        // Totals are rebuilt from the lists rather than adjusted, so removals by path or by the
        // delete task need no size bookkeeping.
        totalBytes = FileItem.totalSize(items);
        selectedBytes = FileItem.totalSize(selected);
        GroupItemBinding holder = getBinding();
        holder.subtitleView.setText(SizeFormatter.format(totalBytes) + TextCodec.decode("") + items.size() + TextCodec.decode(""));
        holder.titleView.setText(selected.isEmpty() ? TextCodec.decode("") : TextCodec.decode("") + SizeFormatter.format(selectedBytes));
        holder.titleView.setSelected(!selected.isEmpty());
        // Same rule as the callbacks: 3 of 3 selected ticks the box, while an empty list never
        // does.
        holder.checkBox.setChecked(!items.isEmpty() && selected.size() == items.size());
    }

    public static final Companion companion = new Companion(null);

    public static final class Companion {
        public Companion() {
        }

        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        public final void notifySelectionChanged(FileItem item) {
            onSelectionChanged(item);
        }
    }

    public static final void onSelectionChanged(FileItem item) {
    }
}
