/*
 * Shows a list of file items with a select-all box, a running total of the selected size and a
 * confirm action that removes the selection from the list. onViewCreated builds a MultiTypeAdapter
 * over the items list and registers a SelectableItemAdapter that shares the selectedItems list and
 * reports each toggle back, so amount and the title are adjusted one click at a time. The
 * select-all click, the confirm dialog's task and the sticky preview event all change items and
 * selectedItems in place, then call notifyDataSetChanged. All but the select-all click then call
 * refreshTotals to redraw the summary. The adapter field is set only in onViewCreated, so its null
 * checks throw if they are reached before the view exists.
 */
package evladex.iueb.iueb.iittr.selection;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import app.shared.ui.base.BaseFragment;
import evladex.iueb.iueb.core.TextCodec;
import com.lorvono.app.ui.BaseTask;
import app.main.media.ui.picker.SelectableItemAdapter;
import com.app.client.main.databinding.GroupItemBinding;
import com.app.client.main.dialog.ActionDialog;
import app.text.SizeFormatter;

import media.stats.report.core.EventReporter;
import common.data.file.FileItem;

import defPackage.DownloadItemActivity;

import java.util.ArrayList;
import java.util.Collection;
import java.util.ListIterator;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import trade.cleanup.matrices.downloadcleaning.bean.DownCleanItemBean;

import com.drakeet.multitype.MultiTypeAdapter;

public final class CleanItemSelectFragment extends BaseFragment<GroupItemBinding> {
    public static final Companion Companion = new Companion(null);
    /**
     * Summed sizes of the selected items, kept in the units getSize returns; the select callbacks
     * adjust it step by step, while refreshTotals recomputes it from selectedItems.
     */
    public long amount;
    public MultiTypeAdapter adapter;
    /**
     * Summed size of every entry in items, shown in the subtitle and copied into amount when
     * everything is selected.
     */
    public long total;
    /**
     * The list handed to the constructor is stored as is, and the adapter is built from it, so
     * removals here show up after notifyDataSetChanged.
     */
    public final ArrayList<FileItem> items;
    /**
     * The selection list is passed into SelectableItemAdapter, so the row adapter and this
     * fragment read and write the same list.
     */
    public ArrayList<FileItem> selectedItems;

    /**
     * A null list fails the parameter check at once; an empty list is accepted and hides the
     * select-all box later.
     */
    public CleanItemSelectFragment(ArrayList<FileItem> arrayList) {
        Intrinsics.checkNotNullParameter(arrayList, TextCodec.decode(""));
        this.items = arrayList;
        this.selectedItems = new ArrayList<>();
    }

    /**
     * Called after the click has already toggled the box, so isChecked gives the new state: for
     * sizes 100, 200 and 300, ticking it makes amount 600 and selects all three, unticking makes
     * amount 0.
     */
    public static final void onSelectAllClicked(GroupItemBinding itemBinding, CleanItemSelectFragment cleanItemSelectFragment, View view) {
        Intrinsics.checkNotNullParameter(itemBinding, TextCodec.decode(""));
        Intrinsics.checkNotNullParameter(cleanItemSelectFragment, TextCodec.decode(""));
        if (itemBinding.checkBox.isChecked()) {
            cleanItemSelectFragment.selectedItems.clear();
            // Clearing first keeps duplicates out when some rows were already selected.
            cleanItemSelectFragment.selectedItems.addAll(cleanItemSelectFragment.getItems());
            cleanItemSelectFragment.amount = cleanItemSelectFragment.total;
            RecyclerView.Adapter adapter = cleanItemSelectFragment.adapter;
            if (adapter == null) {
                Intrinsics.throwUninitializedPropertyAccessException(TextCodec.decode(""));
                throw null;
            }
            adapter.notifyDataSetChanged();
            // Here the title is set from total directly rather than from amount.
            itemBinding.titleView.setText(Intrinsics.stringPlus(TextCodec.decode(""), SizeFormatter.format(cleanItemSelectFragment.total)));
            itemBinding.titleView.setSelected(true);
            return;
        }
        cleanItemSelectFragment.selectedItems.clear();
        cleanItemSelectFragment.amount = 0L;
        RecyclerView.Adapter adapter2 = cleanItemSelectFragment.adapter;
        if (adapter2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException(TextCodec.decode(""));
            throw null;
        }
        adapter2.notifyDataSetChanged();
        itemBinding.titleView.setText(TextCodec.decode(""));
        itemBinding.titleView.setSelected(false);
    }

    /**
     * Does nothing with an empty selection; otherwise the dialog is given the selected count.
     */
    public static final void onConfirmClicked(CleanItemSelectFragment cleanItemSelectFragment, GroupItemBinding itemBinding, View view) {
        Intrinsics.checkNotNullParameter(cleanItemSelectFragment, TextCodec.decode(""));
        Intrinsics.checkNotNullParameter(itemBinding, TextCodec.decode(""));
        if (cleanItemSelectFragment.selectedItems.size() <= 0) {
            return;
        }
        // With no host activity no dialog is shown and the selection stays as it is.
        androidx.fragment.app.FragmentActivity progressHandle = cleanItemSelectFragment.getProgressHandle();
        if (progressHandle != null) {
            new ConfirmDialog(cleanItemSelectFragment, itemBinding, progressHandle, cleanItemSelectFragment.selectedItems.size()).show();
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        // This clears every sticky event on the default bus, not just the preview result this
        // fragment listens for, so a later registration will not get a stale one again.
        EventBus.getDefault().removeAllStickyEvents();
    }

    public final ArrayList<FileItem> getItems() {
        return this.items;
    }

    // after items left the list: the summary, the selected size and the select-all box again
    public final void refreshTotals() {
        // Uses FileItem.totalSize here, while onViewCreated sums getSize in a loop.
        this.total = FileItem.totalSize(this.items);
        this.amount = FileItem.totalSize(this.selectedItems);
        GroupItemBinding itemBinding = getBinding();
        itemBinding.subtitleView.setText(SizeFormatter.format(total) + TextCodec.decode("") + this.items.size() + TextCodec.decode(""));
        itemBinding.titleView.setText(this.selectedItems.isEmpty() ? TextCodec.decode("") : Intrinsics.stringPlus(TextCodec.decode(""), SizeFormatter.format(this.amount)));
        itemBinding.titleView.setSelected(!this.selectedItems.isEmpty());
        // An empty list leaves the box unticked even though both sizes are zero.
        itemBinding.checkBox.setChecked(!this.items.isEmpty() && this.selectedItems.size() == this.items.size());
    }

    /**
     * Throws if called before onViewCreated has created the adapter.
     */
    public final void notifyDataChanged() {
        RecyclerView.Adapter adapter = this.adapter;
        if (adapter == null) {
            Intrinsics.throwUninitializedPropertyAccessException(TextCodec.decode(""));
            throw null;
        }
        adapter.notifyDataSetChanged();
    }

    @Override
    public GroupItemBinding createBinding(LayoutInflater layoutInflater, ViewGroup viewGroup) {
        Intrinsics.checkNotNullParameter(layoutInflater, TextCodec.decode(""));
        GroupItemBinding inflate = GroupItemBinding.inflate(layoutInflater, viewGroup, false);
        Intrinsics.checkNotNullExpressionValue(inflate, TextCodec.decode(""));
        return inflate;
    }

    @Override
    public void onViewCreated(GroupItemBinding itemBinding, Bundle bundle) {
        Intrinsics.checkNotNullParameter(itemBinding, TextCodec.decode(""));
        // Registering here makes any pending sticky DownCleanItemBean arrive on the main thread
        // through onPreviewResult.
        EventBus.getDefault().register(this);
        adapter = new MultiTypeAdapter(this.items);
        // Reset before summing, so a recreated view does not add onto the previous total.
        total = 0L;
        for (FileItem size : items) {
            total += size.getSize();
        }
        itemBinding.subtitleView.setText(SizeFormatter.format(total) + TextCodec.decode("") + this.items.size() + TextCodec.decode(""));
        itemBinding.checkBox.setOnClickListener(view -> onSelectAllClicked(itemBinding, this, view));
        MultiTypeAdapter multiTypeAdapter = this.adapter;
        if (multiTypeAdapter == null) {
            Intrinsics.throwUninitializedPropertyAccessException(TextCodec.decode(""));
            throw null;
        }
        // The shared selectedItems list lets the callbacks below check the selection size without
        // keeping their own count.
        multiTypeAdapter.register(FileItem.class, new SelectableItemAdapter(selectedItems, 4) {
            @Override
            public void onItemSelected(long size) {
                CleanItemSelectFragment fragment = CleanItemSelectFragment.this;
                // Adds the row's size: with amount 300, selecting a 200 row makes it 500.
                CleanItemSelectFragment.setAmount(fragment, CleanItemSelectFragment.getAmount(fragment) + size);
                itemBinding.titleView.setText(Intrinsics.stringPlus(TextCodec.decode(""),
                        SizeFormatter.format(CleanItemSelectFragment.getAmount(CleanItemSelectFragment.this))));
                if (getSelectedItems().size() > 0) {
                    itemBinding.titleView.setSelected(true);
                }
                // Everything is selected: tick the select-all box
                if (CleanItemSelectFragment.this.getItems().size() > 0 && getSelectedItems().size() == CleanItemSelectFragment.this.getItems().size()) {
                    itemBinding.checkBox.setChecked(true);
                }
            }

            @Override
            public void onItemDeselected(long size) {
                CleanItemSelectFragment fragment = CleanItemSelectFragment.this;
                // Subtracts the row's size: with amount 600, deselecting a 200 row leaves 400 and,
                // with 2 of 3 rows left selected, unticks the box.
                CleanItemSelectFragment.setAmount(fragment, CleanItemSelectFragment.getAmount(fragment) - size);
                itemBinding.titleView.setText(Intrinsics.stringPlus(TextCodec.decode(""),
                        SizeFormatter.format(CleanItemSelectFragment.getAmount(CleanItemSelectFragment.this))));
                if (getSelectedItems().size() == 0) {
                    itemBinding.titleView.setSelected(false);
                }
                if (CleanItemSelectFragment.this.getItems().size() > 0 && getSelectedItems().size() < CleanItemSelectFragment.this.getItems().size()) {
                    itemBinding.checkBox.setChecked(false);
                }
            }

            @Override
            public void onItemClick(FileItem cleanItem, boolean checked) {
                Intrinsics.checkNotNullParameter(cleanItem, TextCodec.decode(""));
                CleanItemSelectFragment.Companion.select(cleanItem);
                EventReporter.getInstance().report(TextCodec.decode(""), TextCodec.decode(""));
                // Opens the detail screen with the item and its checked state only while the
                // fragment has a host context.
                Context context = CleanItemSelectFragment.this.getHostContext();
                if (context != null) {
                    CleanItemSelectFragment.this.startActivity(DownloadItemActivity.Companion.newIntent(context, cleanItem, checked));
                }
            }
        });
        RecyclerView recyclerView = itemBinding.recyclerView;
        MultiTypeAdapter multiTypeAdapter2 = this.adapter;
        if (multiTypeAdapter2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException(TextCodec.decode(""));
            throw null;
        }
        recyclerView.setAdapter(multiTypeAdapter2);
        Collection collection = this.items;
        // The null test cannot pass since the constructor rejects null, so only the empty case
        // hides the select-all box.
        if (collection == null || collection.isEmpty()) {
            View checkBox = itemBinding.checkBox;
            Intrinsics.checkNotNullExpressionValue(checkBox, TextCodec.decode(""));
            checkBox.setVisibility(View.GONE);
        }
        // Registered last, after the adapter is in place, because the confirm path reads the
        // selection the adapter fills.
        itemBinding.titleView.setOnClickListener(view -> onConfirmClicked(this, itemBinding, view));
    }

    /**
     * Being sticky, this also fires for an event posted before the fragment registered.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public final void onPreviewResult(DownCleanItemBean downCleanItemBean) {
        Intrinsics.checkNotNullParameter(downCleanItemBean, TextCodec.decode(""));
        ArrayList arrayList = new ArrayList();
        // The one-item list is built before any removal, so the task below gets the event's item
        // whether or not it was in the list.
        arrayList.add(downCleanItemBean.getItem());
        // Type 0: drop every entry with the same path from both lists
        if (downCleanItemBean.getType() == 0) {
            ListIterator<FileItem> listIterator = items.listIterator();
            Intrinsics.checkNotNullExpressionValue(listIterator, TextCodec.decode(""));
            while (listIterator.hasNext()) {
                FileItem object = listIterator.next();
                Intrinsics.checkNotNullExpressionValue(object, TextCodec.decode(""));
                // Matches by path, not by object, so every copy with that path goes; areEqual
                // treats two null paths as equal.
                if (Intrinsics.areEqual(object.getPath(), downCleanItemBean.getItem().getPath())) {
                    listIterator.remove();
                }
            }
            ListIterator<FileItem> listIterator2 = selectedItems.listIterator();
            Intrinsics.checkNotNullExpressionValue(listIterator2, TextCodec.decode(""));
            while (listIterator2.hasNext()) {
                FileItem object2 = listIterator2.next();
                Intrinsics.checkNotNullExpressionValue(object2, TextCodec.decode(""));
                if (Intrinsics.areEqual(object2.getPath(), downCleanItemBean.getItem().getPath())) {
                    listIterator2.remove();
                }
            }
        }
        // For any type other than 0 the lists are untouched, but the rows and totals are still
        // redrawn.
        RecyclerView.Adapter adapter2 = this.adapter;
        if (adapter2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException(TextCodec.decode(""));
            throw null;
        }
        adapter2.notifyDataSetChanged();
        refreshTotals();
        new ItemTask(arrayList);
    }

    public static final void handleSelect(FileItem cleanItem) {
    }

    /**
     * Returns the raw field, which may still be null; the callers check it themselves.
     */
    public static final MultiTypeAdapter getAdapter(CleanItemSelectFragment cleanItemSelectFragment) {
        return cleanItemSelectFragment.adapter;
    }

    public static final void setAmount(CleanItemSelectFragment cleanItemSelectFragment, long j) {
        cleanItemSelectFragment.amount = j;
    }

    public static final long getAmount(CleanItemSelectFragment cleanItemSelectFragment) {
        return cleanItemSelectFragment.amount;
    }

    /**
     * Hands out the live selection list, so callers that clear or change it change the fragment's
     * state.
     */
    public static final ArrayList selectedItemsOf(CleanItemSelectFragment cleanItemSelectFragment) {
        return cleanItemSelectFragment.selectedItems;
    }

    /**
     * Confirmation dialog whose confirm step builds a task over the current selection; the binding
     * is kept to reset the title afterwards.
     */
    public static final class ConfirmDialog extends ActionDialog {
        public final CleanItemSelectFragment fragment;
        public final GroupItemBinding binding;

        public ConfirmDialog(CleanItemSelectFragment fragment, GroupItemBinding binding, androidx.fragment.app.FragmentActivity progressHandle, int count) {
            super(progressHandle, count);
            this.fragment = fragment;
            this.binding = binding;
        }

        @Override
        public void onConfirm() {
            // The task is given the live selection list, not a snapshot, so later changes to the
            // selection are visible to it.
            ArrayList list = CleanItemSelectFragment.selectedItemsOf(fragment);
            new BaseTask(list) {
                @Override
                public void execute() {
                    // Reads the selection again at run time rather than using the list passed to
                    // the constructor.
                    Iterable iterable = CleanItemSelectFragment.selectedItemsOf(fragment);
                    CleanItemSelectFragment cleanItemSelectFragment = fragment;
                    for (FileItem cleanItem : (Iterable<FileItem>) iterable) {
                        // remove(Object) drops only the first equal entry for each selected item.
                        cleanItemSelectFragment.getItems().remove(cleanItem);
                    }
                    RecyclerView.Adapter adapter = CleanItemSelectFragment.getAdapter(fragment);
                    if (adapter == null) {
                        Intrinsics.throwUninitializedPropertyAccessException(TextCodec.decode(""));
                        throw null;
                    }
                    adapter.notifyDataSetChanged();
                    ConfirmDialog.this.dismiss();
                    binding.titleView.setText(TextCodec.decode(""));
                    // Clearing happens after the removals, since the loop above iterates this same
                    // list; refreshTotals then sees an empty selection and unticks the box.
                    CleanItemSelectFragment.selectedItemsOf(fragment).clear();
                    fragment.refreshTotals();
                }
            };
            // The dialog is dismissed as soon as the task is built; execute dismisses it again
            // when it runs.
            dismiss();
        }
    }

    public static final class ItemTask extends BaseTask {
        public ItemTask(ArrayList<FileItem> arrayList) {
            super(arrayList);
        }

        @Override
        public void execute() {
        }
    }

    /**
     * Holder for the static companion instance created in the field above; the marker constructor
     * just delegates to the no-argument one.
     */
    public static final class Companion {
        public Companion() {
        }

        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        public final void select(FileItem cleanItem) {
            CleanItemSelectFragment.handleSelect(cleanItem);
        }
    }
}
