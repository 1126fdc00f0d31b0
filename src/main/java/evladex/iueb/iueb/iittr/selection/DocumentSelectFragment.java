/*
 * Lists file items with check boxes, keeps the selected ones and their summed size, and lets the
 * user delete that selection through a dialog. The selected list is handed to the row binder, and
 * its select and deselect callbacks pass each row's size so the fragment can adjust selectedSize
 * and update the delete button and the select-all box. The select-all click replaces the whole
 * selection, and the delete click opens DeleteDialog with the selected count. A sticky
 * DownCleanItemBean arrives on the main thread; when its type is 0, matching paths are removed
 * from both lists and the totals are recomputed from the lists.
 */
package evladex.iueb.iueb.iittr.selection;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentActivity;

import java.util.ArrayList;
import java.util.ListIterator;
import java.util.Objects;

import app.shared.ui.base.BaseFragment;
import evladex.iueb.iueb.core.TextCodec;
import app.main.media.ui.picker.SelectableItemAdapter;
import app.cleaner.main.feature.databinding.DocumentSelectBinding;
import app.text.SizeFormatter;

import com.drakeet.multitype.MultiTypeAdapter;

import common.data.file.FileItem;
import media.stats.report.core.EventReporter;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import defPackage.DownloadItemActivity;

import trade.cleanup.matrices.downloadcleaning.bean.DownCleanItemBean;

public final class DocumentSelectFragment extends BaseFragment<DocumentSelectBinding> {
    public static final Companion COMPANION = new Companion();
    /**
     * Running sum of the selected items' sizes; the row callbacks adjust it by deltas, and
     * refreshTotals recomputes it from the selected list.
     */
    public long selectedSize;
    public MultiTypeAdapter adapter;
    /**
     * Sum of all item sizes: it is first summed in onViewCreated, then recomputed by refreshTotals
     * after removals.
     */
    public long totalSize;
    /**
     * The constructor keeps the caller's list reference, and the adapter is built on this same
     * list, so removals here appear after notifyDataSetChanged.
     */
    public final ArrayList<FileItem> items;
    /**
     * Starts empty and is passed to the row binder, whose getSelectedItems() the callbacks compare
     * against items.
     */
    public ArrayList<FileItem> selected;

    public DocumentSelectFragment(ArrayList<FileItem> items) {
        super();
        this.items = items;
        selected = new ArrayList<>();
    }

    // Accessors used by the selection callbacks, the delete dialog and its task.
    public static final MultiTypeAdapter adapterOf(DocumentSelectFragment fragment) {
        return fragment.adapter;
    }

    public static final void setSelectedSize(DocumentSelectFragment fragment, long selectedSize) {
        fragment.selectedSize = selectedSize;
    }

    public static final long selectedSizeOf(DocumentSelectFragment fragment) {
        return fragment.selectedSize;
    }

    public static final ArrayList<FileItem> selectedOf(DocumentSelectFragment fragment) {
        return fragment.selected;
    }

    /**
     * Reads the box state after the click. With items of 10, 20 and 30 bytes, checking sets the
     * selection to all three and selectedSize to 60; unchecking clears the selection and sets the
     * size to 0.
     */
    public static final void onSelectAllClick(DocumentSelectBinding binding, DocumentSelectFragment fragment, View view) {
        if (binding.checkAll.isChecked()) {
            fragment.selected.clear();
            fragment.selected.addAll(fragment.getItems());
            fragment.selectedSize = fragment.totalSize;
            // Rows only redraw their check marks from the new selection after this notify.
            fragment.adapter.notifyDataSetChanged();
            binding.deleteButton.setText(TextCodec.decode("") + SizeFormatter.format(fragment.totalSize));
            binding.deleteButton.setSelected(true);
        } else {
            fragment.selected.clear();
            fragment.selectedSize = 0L;
            fragment.adapter.notifyDataSetChanged();
            binding.deleteButton.setText(TextCodec.decode(""));
            binding.deleteButton.setSelected(false);
        }
    }

    public static final void onDeleteClick(DocumentSelectFragment fragment, DocumentSelectBinding binding, View view) {
        // With nothing selected the click does nothing, and no dialog is shown while the fragment
        // has no activity.
        if (fragment.selected.size() <= 0) {
            return;
        }
        FragmentActivity activity = fragment.getActivity();
        if (activity != null) {
            int size = fragment.selected.size();
            new DeleteDialog(fragment, binding, activity, size).show();
        }
    }

    public static final void handleItemSelected(FileItem item) {}

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Clears every sticky event on the default bus, not only DownCleanItemBean, so an old
        // result is not handed to a later subscriber.
        EventBus.getDefault().removeAllStickyEvents();
    }

    public final void refresh() {
        adapter.notifyDataSetChanged();
    }

    @Override
    public DocumentSelectBinding createBinding(LayoutInflater inflater, ViewGroup group) {
        return DocumentSelectBinding.inflate(inflater, group, false);
    }

    @Override
    public void onViewCreated(DocumentSelectBinding binding, Bundle bundle) {
        EventBus.getDefault().register(this);
        adapter = new MultiTypeAdapter(items);
        adapter.register(FileItem.class, new SelectableItemAdapter(selected, 3) {
            @Override
            public void onItemSelected(long size) {
                DocumentSelectFragment fragment = DocumentSelectFragment.this;
                setSelectedSize(fragment, selectedSizeOf(fragment) + size);
                binding.deleteButton.setText(TextCodec.decode("")
                        + SizeFormatter.format(selectedSizeOf(DocumentSelectFragment.this)));
                if (getSelectedItems().size() > 0) {
                    binding.deleteButton.setSelected(true);
                }
                if (DocumentSelectFragment.this.getItems().size() > 0
                        && getSelectedItems().size() == DocumentSelectFragment.this.getItems().size()) {
                    binding.checkAll.setChecked(true);
                }
            }

            @Override
            public void onItemDeselected(long size) {
                DocumentSelectFragment fragment = DocumentSelectFragment.this;
                setSelectedSize(fragment, selectedSizeOf(fragment) - size);
                binding.deleteButton.setText(TextCodec.decode("")
                        + SizeFormatter.format(selectedSizeOf(DocumentSelectFragment.this)));
                if (getSelectedItems().size() == 0) {
                    binding.deleteButton.setSelected(false);
                }
                if (DocumentSelectFragment.this.getItems().size() > 0 && getSelectedItems().size() < DocumentSelectFragment.this.getItems().size()) {
                    binding.checkAll.setChecked(false);
                }
            }

            @Override
            public void onItemClick(FileItem item, boolean checked) {
                COMPANION.onItemSelected(item);
                EventReporter.getInstance().report(TextCodec.decode(""), TextCodec.decode(""));
                Context context = DocumentSelectFragment.this.getContext();
                if (context != null) {
                    DocumentSelectFragment.this.startActivity(DownloadItemActivity.Companion.newIntent(context, item, checked));
                }
            }
        });
        binding.recyclerView.setAdapter(adapter);
        // Totals are summed once here; refreshTotals takes over after items are removed.
        totalSize = 0L;
        for (FileItem item : items) {
            totalSize += item.getSize();
        }
        binding.summaryText.setText(SizeFormatter.format(totalSize) + TextCodec.decode("") + items.size()
                + TextCodec.decode(""));
        // A click listener is used, not a checked-change listener, because the setChecked calls in
        // the row callbacks do not fire it and so never re-run select-all.
        binding.checkAll.setOnClickListener(view -> onSelectAllClick(binding, this, view));
        // With no items there is nothing to select, so the select-all box is hidden.
        if (items == null || items.isEmpty()) {
            binding.checkAll.setVisibility(View.GONE);
        }
        binding.deleteButton.setOnClickListener(view -> onDeleteClick(this, binding, view));
    }

    /**
     * 局部广播通知刷新界面
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public final void onPreviewResult(DownCleanItemBean bean) {
        // A single-item list carrying the bean's file, handed to SelectionTask after the lists are
        // updated.
        ArrayList<FileItem> list = new ArrayList<>();
        list.add(bean.getItem());
        // Only type 0 removes entries; any other type leaves both lists as they are but still
        // refreshes. Every entry whose path equals the bean's path is removed, and iterator
        // removal avoids a ConcurrentModificationException.
        if (bean.getType() == 0) {
            ListIterator<FileItem> iterator = items.listIterator();
            while (iterator.hasNext()) {
                FileItem item = iterator.next();
                if (Objects.equals(item.getPath(), bean.getItem().getPath())) {
                    iterator.remove();
                }
            }
            ListIterator<FileItem> selectedIterator = selected.listIterator();
            while (selectedIterator.hasNext()) {
                FileItem item = selectedIterator.next();
                if (Objects.equals(item.getPath(), bean.getItem().getPath())) {
                    selectedIterator.remove();
                }
            }
        }
        adapter.notifyDataSetChanged();
        // Totals are recomputed from the lists, not by deltas, because a removed item may also
        // have been selected.
        refreshTotals();
        new SelectionTask(list);
    }

    public final ArrayList<FileItem> getItems() {
        return items;
    }

    // after items left the list: the summary, the selected size and the select-all box again
    public final void refreshTotals() {
        // Example: remaining items of 10 and 20 bytes with the 20-byte one selected give a total
        // of 30 and a selected size of 20, and select-all stays unticked because 1 != 2.
        totalSize = FileItem.totalSize(items);
        selectedSize = FileItem.totalSize(selected);
        DocumentSelectBinding binding = getBinding();
        binding.summaryText.setText(SizeFormatter.format(totalSize) + TextCodec.decode("") + items.size() + TextCodec.decode(""));
        binding.deleteButton.setText(selected.isEmpty() ? TextCodec.decode("") : TextCodec.decode("") + SizeFormatter.format(selectedSize));
        binding.deleteButton.setSelected(!selected.isEmpty());
        // An empty list always leaves select-all unticked, even though both sizes are then 0.
        binding.checkAll.setChecked(!items.isEmpty() && selected.size() == items.size());
    }

    /**
     * The single instance lives in COMPANION; row clicks call its onItemSelected, which forwards
     * to the static handleItemSelected.
     */
    public static final class Companion {
        public Companion() {}

        public final void onItemSelected(FileItem item) {
            DocumentSelectFragment.handleItemSelected(item);
        }
    }
}
