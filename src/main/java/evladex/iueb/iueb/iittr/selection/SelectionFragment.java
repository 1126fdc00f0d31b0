/*
 * A fragment that lists FileItems with their sizes, lets the user select them, and shows the total
 * size, the item count, the selected size and a select-all box. The items list comes from the
 * constructor. The selected list is shared by reference with SelectableItemAdapter and
 * DeleteDialog, so everyone works on the same selection. Adapter callbacks adjust selectedSize by
 * deltas, while toggleAll and refreshTotals set it from whole lists. A sticky DownCleanItemBean
 * event of type 0 removes matching items by path. onViewCreated must run first because it creates
 * the adapter that the other methods use.
 */
package evladex.iueb.iueb.iittr.selection;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.shared.ui.base.BaseFragment;
import evladex.iueb.iueb.core.TextCodec;
import app.main.media.ui.picker.SelectableItemAdapter;
import com.lorvono.app.ui.binding.SelectionBinding;
import app.text.SizeFormatter;

import defPackage.DownloadItemActivity;

import common.data.file.FileItem;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.ListIterator;
import java.util.Objects;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import trade.cleanup.matrices.downloadcleaning.bean.DownCleanItemBean;

import androidx.fragment.app.FragmentActivity;

import com.drakeet.multitype.MultiTypeAdapter;

public final class SelectionFragment extends BaseFragment<SelectionBinding> {
    public static final Companion Companion = new Companion();
    /**
     * This list is mutated in place by DeleteDialog and onPreviewResult, so every user sees the
     * same contents.
     */
    public final ArrayList<FileItem> items;
    /**
     * This exact instance is handed to SelectableItemAdapter and returned by getSelected, so it
     * must be changed in place, never replaced.
     */
    public ArrayList<FileItem> selected = new ArrayList<>();
    public MultiTypeAdapter adapter;
    public long totalSize;
    /**
     * A running sum of the selected items' sizes, moved up and down by each select or deselect
     * delta.
     */
    public long selectedSize;

    public SelectionFragment(ArrayList<FileItem> items) {
        super();
        this.items = items;
    }

    public static final MultiTypeAdapter getAdapter(SelectionFragment fragment) {
        return fragment.adapter;
    }

    public static final void setSelectedSize(SelectionFragment fragment, long selectedSize) {
        fragment.selectedSize = selectedSize;
    }

    public static final long getSelectedSize(SelectionFragment fragment) {
        return fragment.selectedSize;
    }

    public static final ArrayList<FileItem> getSelected(SelectionFragment fragment) {
        return fragment.selected;
    }

    public final void refreshList() {
        this.adapter.notifyDataSetChanged();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // This clears every sticky event on the default bus, not only DownCleanItemBean, so none
        // is replayed to a later registration.
        EventBus.getDefault().removeAllStickyEvents();
    }

    @NonNull
    @Override
    public SelectionBinding createBinding(@NonNull LayoutInflater inflater, @Nullable ViewGroup viewGroup) {
        return SelectionBinding.inflate(inflater, viewGroup, false);
    }

    @Override
    public void onViewCreated(@NonNull final SelectionBinding holder, @Nullable Bundle savedInstanceState) {
        // Because the subscriber is sticky, the last posted DownCleanItemBean is delivered to this
        // fragment once it registers.
        EventBus.getDefault().register(this);
        this.adapter = new MultiTypeAdapter(this.items);
        // Sizes are summed from zero each time the view is created, for example 100 and 250 give
        // 350.
        this.totalSize = 0L;
        Iterator<FileItem> iterator = this.items.iterator();

        while (iterator.hasNext()) {
            FileItem fileInfo = iterator.next();
            this.totalSize += fileInfo.getSize();
        }

        holder.subtitleView.setText(SizeFormatter.format(this.totalSize) + TextCodec.decode("") + this.items.size() + TextCodec.decode(""));
        holder.checkBox.setOnClickListener((View view) -> {
            toggleAll(holder, this, view);
        });
        // The adapter is given the same selected list, so its checked state and this fragment's
        // selection stay in step.
        this.adapter.register(FileItem.class, new SelectableItemAdapter(this.selected, 2) {
            @Override
            public void onItemSelected(long size) {
                SelectionFragment fragment = SelectionFragment.this;
                // This applies the size change as a delta, for example 300 plus a 200-byte item
                // gives 500.
                setSelectedSize(fragment, getSelectedSize(fragment) + size);
                holder.selectedSizeView.setText(TextCodec.decode("") + SizeFormatter.format(SelectionFragment.getSelectedSize(SelectionFragment.this)));
                if (this.getSelectedItems().size() > 0) {
                    holder.selectedSizeView.setSelected(true);
                }
                // The size > 0 guard keeps the select-all box unchecked when the list is empty,
                // where 0 == 0 would otherwise check it.
                if (SelectionFragment.this.getItems().size() > 0 && this.getSelectedItems().size() == SelectionFragment.this.getItems().size()) {
                    holder.checkBox.setChecked(true);
                }
            }

            @Override
            public void onItemDeselected(long size) {
                SelectionFragment fragment = SelectionFragment.this;
                setSelectedSize(fragment, getSelectedSize(fragment) - size);
                holder.selectedSizeView.setText(TextCodec.decode("") + SizeFormatter.format(SelectionFragment.getSelectedSize(SelectionFragment.this)));
                if (this.getSelectedItems().size() == 0) {
                    holder.selectedSizeView.setSelected(false);
                }
                // Deselecting any one item out of a fully selected list unchecks the select-all
                // box.
                if (SelectionFragment.this.getItems().size() > 0 && this.getSelectedItems().size() < SelectionFragment.this.getItems().size()) {
                    holder.checkBox.setChecked(false);
                }
            }

            @Override
            public void onItemClick(@NonNull FileItem item, boolean isChecked) {
                SelectionFragment.Companion.select(item);
                Context context = SelectionFragment.this.getContext();
                // getContext is null once the fragment is detached, so the detail activity is
                // started only while attached.
                if (context != null) {
                    SelectionFragment.this.startActivity(DownloadItemActivity.Companion.newIntent(context, item, isChecked));
                }
            }
        });
        holder.recyclerView.setAdapter(this.adapter);
        // With nothing to select, the select-all box is hidden.
        if (this.items == null || this.items.isEmpty()) {
            holder.checkBox.setVisibility(View.GONE);
        }

        holder.selectedSizeView.setOnClickListener((View view) -> {
            showDeleteDialog(this, holder, view);
        });
    }

    /**
     * The box's isChecked already reflects the click, because CompoundButton toggles its state
     * before calling the listener.
     */
    public static final void toggleAll(SelectionBinding holder, SelectionFragment fragment, View view) {
        TextView sizeView;
        boolean isSelected;
        if (holder.checkBox.isChecked()) {
            // The list is cleared before addAll so items already selected are not added twice, and
            // selectedSize then equals totalSize exactly.
            fragment.selected.clear();
            fragment.selected.addAll(fragment.getItems());
            fragment.selectedSize = fragment.totalSize;
            // notifyDataSetChanged redraws every row so the checkmarks match the selection that
            // was just replaced.
            fragment.adapter.notifyDataSetChanged();
            holder.selectedSizeView.setText(TextCodec.decode("") + SizeFormatter.format(fragment.totalSize));
            sizeView = holder.selectedSizeView;
            isSelected = true;
            sizeView.setSelected(isSelected);
        } else {
            fragment.selected.clear();
            fragment.selectedSize = 0L;
            fragment.adapter.notifyDataSetChanged();
            holder.selectedSizeView.setText(TextCodec.decode(""));
            sizeView = holder.selectedSizeView;
            isSelected = false;
            sizeView.setSelected(isSelected);
        }

    }

    public static final void handleSelect(final FileItem item) {

    }

    public static final void showDeleteDialog(SelectionFragment fragment, final SelectionBinding holder, View view) {
        // The dialog opens only when at least one item is selected.
        if (fragment.selected.size() <= 0) {
            return;
        }
        // When no activity handle is available, no dialog is shown.
        final FragmentActivity handle = fragment.getProgressHandle();
        if (handle != null) {
            (new DeleteDialog(fragment, holder, handle, fragment.selected.size())).show();
        }
    }

    @Subscribe(
            sticky = true,
            threadMode = ThreadMode.MAIN
    )
    public final void onPreviewResult(DownCleanItemBean itemBean) {
        // The incoming item is wrapped in a one-element list for the ExecuteTask created at the
        // end of this method.
        ArrayList<FileItem> list = new ArrayList<>();
        list.add(itemBean.getItem());
        // Only type 0 removes anything; any other type just refreshes the list and the totals.
        if (itemBean.getType() == 0) {
            ListIterator<FileItem> iterator = this.getItems().listIterator();
            while (iterator.hasNext()) {
                FileItem item = iterator.next();
                // Items match by path through Objects.equals, which handles null paths, and every
                // match is removed, including duplicates.
                if (Objects.equals(item.getPath(), itemBean.getItem().getPath())) {
                    iterator.remove();
                }
            }

            // The same path is also dropped from selected, so the selection never holds an item
            // that is no longer in the list.
            ListIterator<FileItem> selectedIterator = this.selected.listIterator();
            while (selectedIterator.hasNext()) {
                FileItem item = selectedIterator.next();
                if (Objects.equals(item.getPath(), itemBean.getItem().getPath())) {
                    selectedIterator.remove();
                }
            }
        }

        this.adapter.notifyDataSetChanged();
        // The totals are recomputed from the lists rather than by deltas, since the removed item's
        // selected state is not tracked here.
        refreshTotals();

        // the task is created for the received item; the instance itself is not kept
        new ExecuteTask(list);
    }

    public final ArrayList<FileItem> getItems() {
        return this.items;
    }

    // after items left the list: the summary, the selected size and the select-all box again
    public final void refreshTotals() {
        // Both sums come from the full lists, for example items 100, 250 and 50 with 250 selected
        // give totals of 400 and 250.
        this.totalSize = FileItem.totalSize(this.items);
        this.selectedSize = FileItem.totalSize(this.selected);
        // getBinding needs a live view, so this method must run between onViewCreated and the view
        // being destroyed.
        SelectionBinding holder = getBinding();
        holder.subtitleView.setText(SizeFormatter.format(this.totalSize) + TextCodec.decode("") + this.items.size() + TextCodec.decode(""));
        holder.selectedSizeView.setText(this.selected.isEmpty() ? TextCodec.decode("") : TextCodec.decode("") + SizeFormatter.format(this.selectedSize));
        holder.selectedSizeView.setSelected(!this.selected.isEmpty());
        // The check compares counts, not contents. For example, 3 items with 3 selected checks the
        // box, and an empty list leaves it unchecked.
        holder.checkBox.setChecked(!this.items.isEmpty() && this.selected.size() == this.items.size());
    }

    public static final class Companion {
        public Companion() {
        }

        /**
         * onItemClick uses this to forward the clicked item to the static handleSelect.
         */
        public final void select(FileItem sf) {
            SelectionFragment.handleSelect(sf);
        }

    }
}
