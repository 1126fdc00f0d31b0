/*
 * Shows a list of file items in a RecyclerView, lets the user tick entries, keeps a running byte
 * total of the ticked ones and removes them after a confirmation dialog. The `items` and
 * `selected` lists are shared by reference: the row adapter gets `selected`, and both the
 * select-all box and the delete path change these lists directly. Row callbacks adjust
 * `selectedSize` by each row's size, while `refreshTotals` recomputes both totals from the lists
 * after removals. Sticky bus events, delivered on the main thread, can drop one item by path.
 * `onViewCreated` creates the adapter, so the methods that call `notifyDataSetChanged` depend on
 * it having run.
 */
package evladex.iueb.iueb.iittr.selection;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import defPackage.DownloadItemActivity;

import java.util.ArrayList;
import java.util.ListIterator;
import java.util.Objects;

import org.greenrobot.eventbus.ThreadMode;

import app.shared.ui.base.BaseFragment;
import evladex.iueb.iueb.core.TextCodec;
import com.lorvono.app.ui.BaseTask;
import app.main.media.ui.picker.SelectableItemAdapter;
import cleaner.app.ui.download.binding.DownloadItemHolder;
import com.app.client.main.dialog.ActionDialog;
import app.text.SizeFormatter;

import common.data.file.FileItem;

import trade.cleanup.matrices.downloadcleaning.bean.DownCleanItemBean;

public final class VideoSelectFragment extends BaseFragment<DownloadItemHolder> {
    public static final Companion COMPANION = new Companion();
    /**
     * Stored by reference from the constructor, so removals here also change the caller's list;
     * the adapter renders this same list.
     */
    public final ArrayList<FileItem> items;
    public com.drakeet.multitype.MultiTypeAdapter adapter;
    /**
     * Shared with the row adapter; select-all is decided by comparing its size with the size of
     * `items`.
     */
    public ArrayList<FileItem> selected;
    /**
     * Kept up to date by adding or subtracting row sizes in the callbacks, and rebuilt from the
     * list by `refreshTotals`.
     */
    public long selectedSize;
    public long totalSize;

    public static final class Companion {
        public Companion() {
        }

        public final void onItemSelected(FileItem item) {
            handleItemSelected(item);
        }
    }

    public VideoSelectFragment(ArrayList<FileItem> items) {
        this.items = items;
        this.selected = new ArrayList<>();
    }

    @Override
    public void unregisterBus() {
        super.unregisterBus();
        // Clears every sticky event on the default bus, not only ones this fragment handles, so no
        // old event is delivered on a later registration.
        org.greenrobot.eventbus.EventBus.getDefault().removeAllStickyEvents();
    }

    public final void refreshAdapter() {
        // Null until `onViewCreated` has run; calling this earlier throws.
        com.drakeet.multitype.MultiTypeAdapter multiTypeAdapter = this.adapter;
        multiTypeAdapter.notifyDataSetChanged();
    }

    @Override
    public DownloadItemHolder createBinding(LayoutInflater inflater, ViewGroup parent) {
        return DownloadItemHolder.inflate(inflater, parent, false);
    }

    @Override
    public void onViewCreated(DownloadItemHolder holder, Bundle savedInstanceState) {
        org.greenrobot.eventbus.EventBus.getDefault().register(this);
        // The adapter wraps `items` itself, so any change to that list shows after
        // `notifyDataSetChanged`.
        this.adapter = new com.drakeet.multitype.MultiTypeAdapter(this.items);
        Class cls = FileItem.class;
        com.drakeet.multitype.MultiTypeAdapter multiTypeAdapter = this.adapter;
        ArrayList<FileItem> arrayList = this.selected;
        multiTypeAdapter.register(cls, new SelectableItemAdapter(arrayList, 1) {
            @Override
            public void onItemSelected(long size) {
                VideoSelectFragment downloadSelectAdapter = VideoSelectFragment.this;
                // The running total moves by the row's size, e.g. 1000 bytes selected plus a
                // 500-byte row gives 1500.
                VideoSelectFragment.setSelectedSize(downloadSelectAdapter, VideoSelectFragment.getSelectedSize(downloadSelectAdapter) + size);
                holder.sizeView.setText(TextCodec.decode("") + SizeFormatter.format(VideoSelectFragment.getSelectedSize(VideoSelectFragment.this)));
                if (getSelectedItems().size() > 0) {
                    holder.sizeView.setSelected(true);
                }
                // The non-empty guard stops an empty list (0 == 0) from ticking the box; it is
                // ticked only once every item is selected.
                if (VideoSelectFragment.this.getItems().size() > 0 && getSelectedItems().size() == VideoSelectFragment.this.getItems().size()) {
                    holder.checkBox.setChecked(true);
                }
            }

            @Override
            public void onItemDeselected(long size) {
                VideoSelectFragment downloadSelectAdapter = VideoSelectFragment.this;
                VideoSelectFragment.setSelectedSize(downloadSelectAdapter, VideoSelectFragment.getSelectedSize(downloadSelectAdapter) - size);
                holder.sizeView.setText(TextCodec.decode("") + SizeFormatter.format(VideoSelectFragment.getSelectedSize(VideoSelectFragment.this)));
                if (getSelectedItems().size() == 0) {
                    holder.sizeView.setSelected(false);
                }
                // Unselecting any single row unticks the select-all box.
                if (VideoSelectFragment.this.getItems().size() > 0 && getSelectedItems().size() < VideoSelectFragment.this.getItems().size()) {
                    holder.checkBox.setChecked(false);
                }
            }

            @Override
            public void onItemClick(FileItem item, boolean checked) {
                VideoSelectFragment.COMPANION.onItemSelected(item);
                Context context = VideoSelectFragment.this.getContext();
                // With no context (fragment detached) the click opens nothing.
                if (context != null) {
                    VideoSelectFragment.this.startActivity(DownloadItemActivity.Companion.newIntent(context, item, checked));
                }
            }
        });
        RecyclerView recyclerView = holder.recyclerView;
        com.drakeet.multitype.MultiTypeAdapter multiTypeAdapter2 = this.adapter;
        recyclerView.setAdapter(multiTypeAdapter2);
        // Reset before summing so that recreating the view does not add the sizes twice.
        this.totalSize = 0L;
        for (FileItem item : this.items) {
            this.totalSize += item.getSize();
        }
        // Summary text joins the formatted total with the number of items.
        holder.summaryView.setText(SizeFormatter.format(this.totalSize) + TextCodec.decode("") + this.items.size() + TextCodec.decode(""));
        holder.checkBox.setOnClickListener(view -> onSelectAllClicked(holder, this, view));
        boolean z = true;
        // `z` stays true for a null or empty list, and then the select-all box is hidden without
        // taking space.
        if (this.items != null && !this.items.isEmpty()) {
            z = false;
        }
        if (z) {
            View view = holder.checkBox;
            view.setVisibility(8);
        }
        // The size label doubles as the delete button.
        holder.sizeView.setOnClickListener(view2 -> onDeleteClicked(this, holder, view2));
    }

    /**
     * Called after the box has toggled itself, so `isChecked` gives the new state. Checking it
     * copies every item into `selected` and takes `totalSize` as the selected size instead of
     * summing. Unchecking empties the list and sets the size to 0. In both cases the full refresh
     * redraws each row against the shared list.
     */
    public static final void onSelectAllClicked(DownloadItemHolder holder, VideoSelectFragment this$0, View it) {
        if (holder.checkBox.isChecked()) {
            this$0.selected.clear();
            this$0.selected.addAll(this$0.getItems());
            this$0.selectedSize = this$0.totalSize;
            com.drakeet.multitype.MultiTypeAdapter multiTypeAdapter = this$0.adapter;
            multiTypeAdapter.notifyDataSetChanged();
            holder.sizeView.setText(TextCodec.decode("") + SizeFormatter.format(this$0.totalSize));
            holder.sizeView.setSelected(true);
            return;
        }
        this$0.selected.clear();
        this$0.selectedSize = 0L;
        com.drakeet.multitype.MultiTypeAdapter multiTypeAdapter2 = this$0.adapter;
        multiTypeAdapter2.notifyDataSetChanged();
        holder.sizeView.setText(TextCodec.decode(""));
        holder.sizeView.setSelected(false);
    }

    public static final void onDeleteClicked(VideoSelectFragment this$0, DownloadItemHolder holder, View it) {
        // With nothing selected, no dialog opens.
        if (this$0.selected.size() <= 0) {
            return;
        }
        androidx.fragment.app.FragmentActivity handle = this$0.getProgressHandle();
        // Without a handle activity the dialog is skipped.
        if (handle != null) {
            new DeleteConfirmDialog(this$0, holder, handle, this$0.selected.size()).show();
        }
    }

    /** Drops the item of a type 0 event from both lists, then refreshes the list. */
    @org.greenrobot.eventbus.Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public final void onPreviewResult(DownCleanItemBean bean) {
        // One-element list with the event's item, handed to the task below.
        final ArrayList<FileItem> arrayList = new ArrayList<>();
        arrayList.add(bean.getItem());
        // Only type 0 removes anything; any other type just refreshes the list and totals.
        if (bean.getType() == 0) {
            // Rows are matched by path, not identity, so every entry sharing that path is dropped;
            // `ListIterator.remove` allows deleting while looping.
            ListIterator<FileItem> itemIterator = this.items.listIterator();
            while (itemIterator.hasNext()) {
                FileItem next = itemIterator.next();
                if (Objects.equals(next.getPath(), bean.getItem().getPath())) {
                    itemIterator.remove();
                }
            }
            ListIterator<FileItem> selectedIterator = this.selected.listIterator();
            while (selectedIterator.hasNext()) {
                FileItem next2 = selectedIterator.next();
                if (Objects.equals(next2.getPath(), bean.getItem().getPath())) {
                    selectedIterator.remove();
                }
            }
        }
        com.drakeet.multitype.MultiTypeAdapter multiTypeAdapter = this.adapter;
        multiTypeAdapter.notifyDataSetChanged();
        // Totals are recomputed instead of adjusted, since the removed item may or may not have
        // been selected.
        refreshTotals();
        // Task over the received item with no follow-up work
        new BaseTask(arrayList) {
            @Override
            public void execute() {
            }
        };
    }

    public final ArrayList<FileItem> getItems() {
        return this.items;
    }

    // after items left the list: the summary, the selected size and the select-all box again
    public final void refreshTotals() {
        this.totalSize = FileItem.totalSize(this.items);
        this.selectedSize = FileItem.totalSize(this.selected);
        DownloadItemHolder holder = getBinding();
        holder.summaryView.setText(SizeFormatter.format(this.totalSize) + TextCodec.decode("") + this.items.size() + TextCodec.decode(""));
        // An empty selection shows the bare label; otherwise the label carries the formatted
        // selected size.
        holder.sizeView.setText(this.selected.isEmpty() ? TextCodec.decode("") : TextCodec.decode("") + SizeFormatter.format(this.selectedSize));
        holder.sizeView.setSelected(!this.selected.isEmpty());
        // E.g. 3 items with 3 selected ticks the box; an empty list leaves it unticked.
        holder.checkBox.setChecked(!this.items.isEmpty() && this.selected.size() == this.items.size());
    }

    /**
     * Static accessors let the nested dialog and the anonymous classes reach the private state by
     * instance.
     */
    public static final com.drakeet.multitype.MultiTypeAdapter getAdapter(VideoSelectFragment downloadSelectAdapter) {
        return downloadSelectAdapter.adapter;
    }

    public static final void handleItemSelected(FileItem downloadItem) {
    }

    /**
     * Confirmation dialog opened with the count of selected items; it keeps the fragment and view
     * holder so it can update both on confirm.
     */
    public static final class DeleteConfirmDialog extends ActionDialog {
        public final VideoSelectFragment adapter;
        public final DownloadItemHolder holder;

        public DeleteConfirmDialog(VideoSelectFragment downloadSelectAdapter, DownloadItemHolder downloadItemHolder, androidx.fragment.app.FragmentActivity handle, int size) {
            super(handle, size);
            this.adapter = downloadSelectAdapter;
            this.holder = downloadItemHolder;
        }

        @Override
        public void onConfirm() {
            // The same `selected` list, not a copy, is handed to the task.
            ArrayList selected = VideoSelectFragment.getSelected(this.adapter);
            final VideoSelectFragment downloadSelectAdapter = this.adapter;
            final DownloadItemHolder downloadItemHolder = this.holder;
            // Removes the selected items from the list, then closes the dialog
            new BaseTask(selected) {
                @Override
                public void execute() {
                    for (FileItem downloadItem : (Iterable<FileItem>) VideoSelectFragment.getSelected(downloadSelectAdapter)) {
                        // `remove(Object)` drops the first entry equal to each selected item.
                        downloadSelectAdapter.getItems().remove(downloadItem);
                    }
                    com.drakeet.multitype.MultiTypeAdapter adapter = VideoSelectFragment.getAdapter(downloadSelectAdapter);
                    adapter.notifyDataSetChanged();
                    DeleteConfirmDialog.this.dismiss();
                    downloadItemHolder.sizeView.setText(TextCodec.decode(""));
                    // Cleared only after the loop above has used it; `refreshTotals` then gives a
                    // selected size of 0 and unticks the box.
                    VideoSelectFragment.getSelected(downloadSelectAdapter).clear();
                    downloadSelectAdapter.refreshTotals();
                }
            };
        }
    }

    public static final ArrayList getSelected(VideoSelectFragment downloadSelectAdapter) {
        return downloadSelectAdapter.selected;
    }

    public static final void setSelectedSize(VideoSelectFragment downloadSelectAdapter, long j) {
        downloadSelectAdapter.selectedSize = j;
    }

    public static final long getSelectedSize(VideoSelectFragment downloadSelectAdapter) {
        return downloadSelectAdapter.selectedSize;
    }
}
