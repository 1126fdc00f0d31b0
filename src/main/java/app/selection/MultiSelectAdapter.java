/*
 * Backs a list of file rows, each showing a checkbox, name, size, path, date and an icon loaded
 * with Glide, and tracks which rows are checked. Selection is kept in one SparseArray keyed by
 * adapter position, so it follows row indexes rather than the items themselves. Checkbox changes
 * go through onCheckChanged, which updates that array and then reports to two callbacks: whether
 * anything is selected and whether everything is. selectAll, toggle and deselect change the same
 * array directly, and selectedItems and selectedTotalSize read it back against the current item
 * list.
 */
package app.selection;

import android.content.Context;
import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.TextView;

import androidx.core.util.SparseArrayKt;
import androidx.viewbinding.ViewBinding;

import evladex.iueb.iueb.core.TextCodec;
import app.files.browser.ui.Strings;
import app.shared.base.common.adapter.BaseListAdapter;
import app.shared.base.common.adapter.BindingHolder;
import app.files.browser.ui.databinding.ItemBinding;
import app.files.browser.ui.util.icon.IconResolver;
import app.text.SizeFormatter;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.load.MultiTransformation;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.BaseRequestOptions;
import common.data.file.FileItem;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Iterator;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

public final class MultiSelectAdapter extends BaseListAdapter<FileItem, BindingHolder<ViewBinding>> {
    /**
     * Selection starts empty; the first callback receives whether at least one row is checked, the
     * second whether every row is.
     */
    public MultiSelectAdapter(Context context, Function1<? super Boolean, Unit> onAnySelected, Function1<? super Boolean, Unit> onAllSelected) {
        super(context);
        Intrinsics.checkNotNullParameter(context, TextCodec.decode(""));
        Intrinsics.checkNotNullParameter(onAnySelected, TextCodec.decode(""));
        Intrinsics.checkNotNullParameter(onAllSelected, TextCodec.decode(""));
        this.context = context;
        this.onAnySelected = onAnySelected;
        this.onAllSelected = onAllSelected;
        this.selected = new SparseArray<>();
    }

    /**
     * Updates the selection first and then reports. For example, with 3 items and positions 0 and
     * 2 checked, checking 1 makes the size 3, so onAllSelected gets true and onAnySelected gets
     * true. Unchecking the last checked row sends false to both.
     */
    public static final void onCheckChanged(MultiSelectAdapter adapter, int position, CompoundButton buttonView, boolean isChecked) {
        Intrinsics.checkNotNullParameter(adapter, TextCodec.decode(""));
        if (isChecked) adapter.selected.put(position, position);
        else adapter.selected.remove(position);
        if (adapter.noneSelected()) {
            adapter.getOnAnySelected().invoke(Boolean.FALSE);
            adapter.getOnAllSelected().invoke(Boolean.FALSE);
        } else {
            if (adapter.allSelected()) adapter.getOnAllSelected().invoke(Boolean.TRUE);
            else adapter.getOnAllSelected().invoke(Boolean.FALSE);
            adapter.getOnAnySelected().invoke(Boolean.TRUE);
        }
    }

    /**
     * The holder and position are the ones captured when the row was bound; nothing happens if no
     * listener is set.
     */
    public static final void onRowClick(MultiSelectAdapter adapter, BindingHolder holder, int position, View v) {
        Intrinsics.checkNotNullParameter(adapter, TextCodec.decode(""));
        Intrinsics.checkNotNullParameter(holder, TextCodec.decode(""));
        OnItemClickListener listener = adapter.getListener();
        if (listener != null) {
            listener.onItemClick(holder, position);
        }
    }

    @Override
    public BindingHolder<ViewBinding> createHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because the list attaches the row view itself.
        ItemBinding binding = ItemBinding.inflate(getInflater(), parent, false);
        Intrinsics.checkNotNullExpressionValue(binding, TextCodec.decode(""));
        return new BindingHolder<>(binding);
    }

    @Override
    public void bindItem(BindingHolder<ViewBinding> holder, int position) {
        Intrinsics.checkNotNullParameter(holder, TextCodec.decode(""));
        ItemBinding binding = (ItemBinding) holder.getBinding();
        // The checkbox is visible only while selectionMode is false.
        binding.checkBox.setVisibility(this.selectionMode ? View.GONE : View.VISIBLE);
        // Detach the listener of a recycled row so that restoring the checked state does not alter another position
        binding.checkBox.setOnCheckedChangeListener(null);
        // Checked state is restored only for a visible checkbox, from whether the position has an
        // entry in the selection.
        if (!this.selectionMode) {
            binding.checkBox.setChecked(this.selected.get(position) != null);
        }
        // The new listener captures this bind's position, so a later toggle updates the row now
        // shown here.
        binding.checkBox.setOnCheckedChangeListener((buttonView, isChecked) -> onCheckChanged(this, position, buttonView, isChecked));
        FileItem titleItem = getItem(position);
        binding.titleView.setText(titleItem == null ? null : titleItem.getName());
        FileItem sizeItem = getItem(position);
        binding.sizeView.setText(sizeItem == null ? null : SizeFormatter.format(sizeItem.getSize()));
        FileItem pathItem = getItem(position);
        binding.pathView.setText(pathItem == null ? null : pathItem.getPath());
        TextView dateView = binding.dateView;
        FileItem dateItem = getItem(position);
        CharSequence date;
        // A missing item or a date of zero or less shows the no-date string instead.
        if ((dateItem == null ? 0L : dateItem.getDate()) <= 0L) {
            date = getContext().getString(Strings.noDate);
        } else {
            Calendar calendar = Calendar.getInstance();
            FileItem timeItem = getItem(position);
            Date time = new Date(timeItem != null ? timeItem.getDate() : 0L);
            calendar.setTime(time);
            // Calendar months are zero-based
            String str = calendar.get(Calendar.YEAR) + getContext().getString(Strings.yearSuffix) + (calendar.get(Calendar.MONTH) + 1) + getContext().getString(Strings.monthSuffix) + calendar.get(Calendar.DAY_OF_MONTH) + getContext().getString(Strings.daySuffix);
            date = str;
        }
        dateView.setText(date);
        FileItem item = getItem(position);
        String path = item == null ? null : item.getPath();
        // The suffix begins at the last occurrence of the decoded marker. A null path gives 0, and
        // a marker that is absent gives -1; both fall through to an empty suffix.
        int suffixIndex = path == null ? 0 : path.lastIndexOf(TextCodec.decode(""));
        String suffix;
        if (suffixIndex > 0) {
            FileItem suffixItem = getItem(position);
            String suffixPath = suffixItem == null ? null : suffixItem.getPath();
            if (suffixPath != null) {
                // The suffix keeps the marker itself, because the substring starts at its index.
                suffix = suffixPath.substring(suffixIndex);
                Intrinsics.checkNotNullExpressionValue(suffix, TextCodec.decode(""));
            } else {
                suffix = null;
            }
        } else {
            suffix = "";
        }
        // A positive result is a drawable resource to show. Any other value makes Glide load the
        // file at the item's path instead.
        int iconRes = IconResolver.resolve(suffix != null ? suffix : "");
        // Reset on every bind so a recycled row does not keep another row's error state.
        binding.errorView.setVisibility(View.GONE);
        BaseRequestOptions request;
        MultiTransformation transformation;
        // A resolved icon resource is shown as is; otherwise the file at the item's path is loaded
        if (iconRes > 0) {
            request = Glide.with(getContext()).load(iconRes);
            transformation = new MultiTransformation<>(new CenterCrop(), new RoundedCorners(dpToPx(this.context, 8.0f)));
        } else {
            // Only -2 reveals the error view, and the path is still loaded behind it.
            if (iconRes == -2) {
                binding.errorView.setVisibility(View.VISIBLE);
            }
            RequestManager manager = Glide.with(getContext());
            FileItem loadItem = getItem(position);
            request = manager.load(loadItem != null ? loadItem.getPath() : null);
            transformation = new MultiTransformation<>(new CenterCrop(), new RoundedCorners(dpToPx(this.context, 8.0f)));
        }
        ((RequestBuilder) request.transform(transformation)).into(binding.iconView);
        binding.getRoot().setOnClickListener(v -> onRowClick(this, holder, position, v));
    }

    /**
     * Rebuilds the selection as positions 0 to count-1, or leaves it empty. Only onAnySelected is
     * called here. notifyDataSetChanged rebinds the rows so the checkboxes match. With an empty
     * list and select true, nothing gets selected and false is reported.
     */
    public final void selectAll(boolean select) {
        this.selected.clear();
        if (select) {
            int count = getItems().size();
            for (int i = 0; i < count; i++) {
                this.selected.put(i, i);
            }
        } else {
            this.selected.clear();
        }
        if (noneSelected()) {
            this.onAnySelected.invoke(Boolean.FALSE);
        } else {
            this.onAnySelected.invoke(Boolean.TRUE);
        }
        notifyDataSetChanged();
    }

    /**
     * Removes the entry silently: no callback fires and no row is redrawn.
     */
    public final void deselect(int position) {
        this.selected.remove(position);
    }

    public final boolean isSelected(int position) {
        return this.selected.get(position) != null;
    }


    public Function1<? super Boolean, Unit> onAnySelected;

    public final Function1<Boolean, Unit> getOnAnySelected() {
        return (Function1<Boolean, Unit>) onAnySelected;
    }

    public Function1<? super Boolean, Unit> onAllSelected;

    public final Function1<Boolean, Unit> getOnAllSelected() {
        return (Function1<Boolean, Unit>) onAllSelected;
    }

    
    /**
     * When true, checkboxes are hidden and their checked state is not restored in bindItem.
     */
    public boolean selectionMode;

    /**
     * Key and value are both the row position; the values are what the size and item lookups
     * iterate.
     */
    public final SparseArray<Integer> selected;

    public Context context;

    /**
     * Converts density-independent pixels to pixels, rounded to the nearest whole pixel.
     */
    public final int dpToPx(Context context, float dp) {
        float density = context.getResources().getDisplayMetrics().density;
        // Adding 0.5 before the int cast rounds to the nearest pixel. For example, 3 dp at density
        // 1.5 gives 4.5 + 0.5 = 5.0, so 5 px.
        return (int) (dp * density + 0.5F);
    }


    /**
     * Returns the new state of the position. No callback fires and no row is redrawn, so the
     * caller must refresh the view.
     */
    public final boolean toggle(int position) {
        if (isSelected(position)) {
            this.selected.remove(position);
            return false;
        } else {
            this.selected.put(position, position);
            return true;
        }
    }

    /**
     * Walks the selected positions in ascending order. Any position for which getItem returns null
     * adds nothing.
     */
    public final long selectedTotalSize() {
        Iterator iterator = SparseArrayKt.valueIterator(this.selected);

        long sum = 0L;
        while (iterator.hasNext()) {
            int i = ((Number) iterator.next()).intValue();
            FileItem item = this.getItem(i);
            sum += item == null ? 0L : item.getSize();
        }

        return sum;
    }

    public final ArrayList<FileItem> selectedItems() {
        ArrayList list = new ArrayList();
        Iterator iterator = SparseArrayKt.valueIterator(this.selected);

        while (iterator.hasNext()) {
            int i = ((Number) iterator.next()).intValue();
            // Skips positions at or beyond the current item count, which can remain selected after
            // the list shrinks.
            if (getItems().size() > i) {
                list.add(this.getItems().get(i));
            }
        }

        return list;
    }

    public final boolean noneSelected() {
        return this.selected.size() == 0;
    }

    /**
     * Compares counts only. An empty list with no selection also returns true, but onCheckChanged
     * tests noneSelected before calling this.
     */
    public final boolean allSelected() {
        return this.selected.size() == this.getItems().size();
    }

}
