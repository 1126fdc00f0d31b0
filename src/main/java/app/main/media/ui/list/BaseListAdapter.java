package app.main.media.ui.list;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.DiffUtil;

import com.drakeet.multitype.ItemViewBinder;
import com.velvoro.wxqlzjhorcts.R;

/**
 * A multitype item binder for the file rows of the selection screens: it inflates the row,
 * lets the subclass set its listeners once, then binds each item to it.
 */
public abstract class BaseListAdapter<T> extends ItemViewBinder<T, ViewHolder<T>> {
    /**
     * Only stored here. The binder itself never calls it.
     */
    public final DiffUtil.ItemCallback<T> diff;

    public BaseListAdapter(DiffUtil.ItemCallback<T> diff) {
        this.diff = diff;
    }

    /**
     * Runs once per created row, before any item is bound. Rows are reused, so listeners should
     * read getItem() when they fire.
     */
    public void setupListeners(ViewHolder<T> viewHolder) {
    }

    public abstract void bind(ViewHolder<T> viewHolder, T item);

    @Override
    public ViewHolder<T> onCreateViewHolder(LayoutInflater inflater, ViewGroup parent) {
        ViewHolder<T> viewHolder = new ViewHolder<>(inflater.inflate(R.layout.selection_file_row, parent, false));
        setupListeners(viewHolder);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(ViewHolder<T> viewHolder, T item) {
        // Set before bind, so listeners set up once see the current item.
        viewHolder.item = item;
        bind(viewHolder, item);
    }
}
