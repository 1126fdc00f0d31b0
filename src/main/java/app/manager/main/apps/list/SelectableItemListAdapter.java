/*
 * Adapter for a checkable list of AppItem rows, each showing name, formatted size, package name, a
 * date and the package icon. Row checkboxes add and remove positions in selectedPositions and then
 * report through two callbacks: one for whether anything is selected and one for whether
 * everything is. selectAll, toggleSelection and removeSelection change the same set directly, and
 * getSelectedItems and getSelectedTotalSize read it back against the current items. Selection is
 * stored by position, not by item.
 */
package app.manager.main.apps.list;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.core.util.SparseArrayKt;
import androidx.viewbinding.ViewBinding;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.MultiTransformation;
import com.bumptech.glide.load.resource.bitmap.CenterInside;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.data.model.AppItem;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Iterator;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import app.manager.main.apps.DrawableRes;
import app.manager.main.apps.StringRes;
import app.manager.main.apps.adapter.BindingViewHolder;
import app.manager.main.apps.adapter.ItemListAdapter;
import app.manager.main.apps.databinding.AppItemBinding;
import app.files.manager.feature.util.FileSizeFormatter;
import app.manager.main.apps.pkg.PackageUtils;

public final class SelectableItemListAdapter extends ItemListAdapter<AppItem, BindingViewHolder<ViewBinding>> {

    /**
     * Used for the package manager lookup and dp conversion; the constructor sets it to the same
     * context given to the base class.
     */
    public Context hostContext;
    public Function1<? super Boolean, Unit> onSelectionChanged;
    public Function1<? super Boolean, Unit> onSelectAllChanged;

    /**
     * Set of selected positions: each key maps to itself, and a position counts as selected when
     * get returns non-null.
     */
    public final SparseArray<Integer> selectedPositions;

    /**
     * When true, rows hide their checkbox and do not show the stored selection.
     */
    public boolean readOnly;

    public SelectableItemListAdapter(
            @NonNull Context context,
            @NonNull Function1<? super Boolean, Unit> onSelectionChanged,
            @NonNull Function1<? super Boolean, Unit> onSelectAllChanged
    ) {
        super(context);
        this.hostContext = context;
        this.onSelectionChanged = onSelectionChanged;
        this.onSelectAllChanged = onSelectAllChanged;
        selectedPositions = new SparseArray<>();
    }

    @Override
    public BindingViewHolder<ViewBinding> createItemViewHolder(@NonNull ViewGroup parent, int viewType) {
        AppItemBinding binding = AppItemBinding.inflate(getInflater(), parent, false);

        return new BindingViewHolder<>(binding);
    }

    @Override
    public void bindItem(@NonNull BindingViewHolder<ViewBinding> holder, int position) {
        AppItemBinding binding = (AppItemBinding) holder.getBinding();

        // drop the listener of a recycled holder before restoring the checked state
        binding.checkBox.setOnCheckedChangeListener(null);
        // A hidden checkbox keeps whatever checked state the recycled view had; only visible ones
        // are restored from selectedPositions.
        if (! readOnly) {
            binding.checkBox.setVisibility(View.VISIBLE);
            binding.checkBox.setChecked(selectedPositions.get(position) != null);
        } else {
            binding.checkBox.setVisibility(View.GONE);
        }

        binding.checkBox.setOnCheckedChangeListener((buttonView, isChecked) -> {
            // The listener captures the position this row was bound with and updates the set
            // before either callback runs.
            if (isChecked) {
                selectedPositions.put(position, position);
            } else {
                selectedPositions.remove(position);
            }

            // With rows present but nothing selected, both callbacks get false; otherwise
            // select-all gets isAllSelected and selection gets true. For example, with three items
            // and all three checked, both receive true.
            if (isNoneSelectedNonEmpty()) {
                getOnSelectionChanged().invoke(false);
                getOnSelectAllChanged().invoke(false);
            } else {
                getOnSelectAllChanged().invoke(isAllSelected());
                getOnSelectionChanged().invoke(true);
            }
        });
        // Each field reads the item again through getItem, which returns null for out-of-range
        // positions, and then shows null text.
        AppItem nameItem = getItem(position);
        binding.nameText.setText(nameItem == null ? null : nameItem.getName());
        AppItem sizeItem = getItem(position);
        binding.sizeText.setText(sizeItem == null ? null : FileSizeFormatter.instance.format(sizeItem.getSize()));
        AppItem packageItem = getItem(position);
        binding.packageText.setText(packageItem == null ? null : packageItem.getPackageName());
        // handle date
        int year, month, day;
        final String date;
        AppItem dateItem = getItem(position);
        // A missing item or a non-positive timestamp shows the NO_DATE string instead of a date.
        if ((dateItem == null ? 0L : dateItem.getDate()) <= 0) {
            date = getContext().getString(StringRes.NO_DATE);
        } else {
            Calendar calendar = Calendar.getInstance();
            AppItem timeItem = getItem(position);
            calendar.setTime(new Date(timeItem != null ? timeItem.getDate() : 0L));
            year = calendar.get(Calendar.YEAR);
            // Calendar.MONTH counts from 0
            month = calendar.get(Calendar.MONTH) + 1;
            day = calendar.get(Calendar.DAY_OF_MONTH);
            // Builds number-plus-suffix text for year, month and day; a Calendar.MONTH of 0 shows
            // as 1 before its suffix.
            date = year + getContext().getString(StringRes.YEAR_SUFFIX)
                    + month + getContext().getString(StringRes.MONTH_SUFFIX)
                    + day + getContext().getString(StringRes.DAY_SUFFIX);
        }
        binding.dateText.setText(date);
        // get package info
        PackageManager pm = hostContext.getPackageManager();
        AppItem iconItem = getItem(position);
        // The lookup gets the row's package name, or null when the item is missing; a null result
        // leaves an empty string as the load source.
        PackageInfo packageInfo = PackageUtils.getPackageInfo(pm, iconItem != null ? iconItem.getPackageName() : null);
        Object icon;
        if (packageInfo == null) {
            icon = "";
        } else {
            icon = packageInfo.applicationInfo.loadIcon(hostContext.getPackageManager());
        }
        // Glide loads the icon drawable or string into the row's ImageView, with the placeholder
        // resource set, then applies centre-inside scaling with corners rounded to 8 dp in pixels.
        Glide.with(getContext())
                .load(icon)
                .placeholder(DrawableRes.PLACEHOLDER)
                .transform(new MultiTransformation<>(
                        new CenterInside(),
                        new RoundedCorners(dpToPx(hostContext, 8f))
                ))
                .into(binding.icon);
        // The click listener is read at click time, so setting it after binding still takes
        // effect.
        binding.getRoot().setOnClickListener(v -> {
            if (getItemClickListener() != null)
                getItemClickListener().onItemClick(holder, position);
        });
    }

    public final boolean isNoneSelectedNonEmpty() {
        return selectedPositions.size() == 0 && ! getItems().isEmpty();
    }

    /**
     * Compares counts only, so an empty list with no selection counts as all selected.
     */
    public final boolean isAllSelected() {
        return selectedPositions.size() == getItems().size();
    }

    /**
     * Sums sizes of selected positions; a position beyond the current list adds 0 because getItem
     * returns null.
     */
    public final long getSelectedTotalSize() {
        long size = 0L;
        Iterator<Integer> iterator = SparseArrayKt.keyIterator(selectedPositions);
        while (iterator.hasNext()) {
            AppItem item = getItem(iterator.next());
            size += item == null ? 0L : item.getSize();
        }
        return size;
    }

    public final void removeSelection(int position) {
        selectedPositions.remove(position);
    }

    /**
     * Rounds to the nearest pixel for positive values: 8 dp at density 2.75 gives 22.0 + 0.5 =
     * 22.5, cast to 22.
     */
    public final int dpToPx(@NonNull Context context, float dp) {
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    public final Function1<Boolean, Unit> getOnSelectAllChanged() {
        return (Function1<Boolean, Unit>) onSelectAllChanged;
    }

    /**
     * Collects items in ascending key order from the sparse array, skipping positions not below
     * the current item count.
     */
    public final ArrayList<AppItem> getSelectedItems() {
        ArrayList<AppItem> selectedItems = new ArrayList<>();
        Iterator<Integer> iterator = SparseArrayKt.keyIterator(selectedPositions);
        while (iterator.hasNext()) {
            int i = iterator.next();
            if (getItems().size() > i) {
                selectedItems.add(getItems().get(i));
            }
        }
        return selectedItems;
    }

    public final Function1<Boolean, Unit> getOnSelectionChanged() {
        return (Function1<Boolean, Unit>) onSelectionChanged;
    }

    /**
     * Rebuilds the set as 0 to size minus one, or leaves it empty. It reports only to
     * onSelectionChanged and redraws every row so the checkboxes match.
     */
    public final void selectAll(boolean select) {
        selectedPositions.clear();
        if (select) {
            for (int i = 0; i <= getItems().size() - 1; ++i) {
                selectedPositions.put(i, i);
            }
        } else {
            selectedPositions.clear();
        }
        if (selectedPositions.size() == 0) {
            onSelectionChanged.invoke(false);
        } else {
            onSelectionChanged.invoke(true);
        }
        notifyDataSetChanged();
    }

    /**
     * Flips one position and returns its new state; unlike a checkbox click it calls no callback
     * and does not notify the adapter, so the row keeps its old checkbox until rebound.
     */
    public final boolean toggleSelection(int position) {
        boolean isSelected;
        if (isSelected(position)) {
            removeSelection(position);
            isSelected = false;
        } else {
            selectedPositions.put(position, position);
            isSelected = true;
        }

        return isSelected;
    }

    public final boolean isSelected(int position) {
        return selectedPositions.get(position) != null;
    }


}
