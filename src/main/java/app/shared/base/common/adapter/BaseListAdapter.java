/*
 * Keeps a list of items for a RecyclerView and leaves holder creation and binding to subclasses
 * through createHolder and bindItem, which the overridden callbacks forward to after their null
 * checks. The item count follows the backing list, which updateItems or replaceItems swap in whole
 * before a full redraw.
 */
package app.shared.base.common.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import androidx.viewbinding.ViewBinding;
import kotlin.jvm.internal.Intrinsics;

import evladex.iueb.iueb.core.TextCodec;

/**
 * Generic adapter for RecyclerView with convenient list management.
 */
public abstract class BaseListAdapter<T, VH extends BindingHolder<ViewBinding>> extends RecyclerView.Adapter<VH> {
    
    /**
     * Listener for events on an item's holder.
     */
    public interface OnItemClickListener {
        void onItemClick(RecyclerView.ViewHolder viewHolder, int position);
    }

    /**
     * Shared with getItems, which returns this same list, so edits made through it reach
     * RecyclerView only after a notify call.
     */
    public final ArrayList<T> items;

    public final Context context;

    public LayoutInflater inflater;
    
    public OnItemClickListener listener;

    public BaseListAdapter(final Context context) {
        Intrinsics.checkNotNullParameter(context, TextCodec.decode(""));

        this.context = context;
        items = new ArrayList<>();
        getClass().getSimpleName();
        // Looked up on the application context and cast to LayoutInflater; a null result ends
        // construction with a NullPointerException instead of leaving the inflater unset.
        Object systemService = this.context.getApplicationContext().getSystemService(TextCodec.decode(""));
        if (systemService == null) {
            throw new NullPointerException(TextCodec.decode(""));
        }
        inflater = (LayoutInflater) systemService;
    }

    public abstract VH createHolder(final ViewGroup parent, final int viewType);

    public abstract void bindItem(final VH holder, final int position);

    @Override
    public VH onCreateViewHolder(final ViewGroup parent, final int viewType) {
        Intrinsics.checkNotNullParameter(parent, TextCodec.decode(""));

        return createHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(final VH holder, final int position) {
        Intrinsics.checkNotNullParameter(holder, TextCodec.decode(""));

        bindItem(holder, position);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @SuppressLint("NotifyDataSetChanged")
    public void updateItems(final List<? extends T> items) {
        // Clearing first means a null argument empties the adapter rather than keeping the old
        // rows.
        this.items.clear();
        if (items != null) {
            this.items.addAll(items);
        }
        // No diff of old and new lists is made, so every row is redrawn.
        notifyDataSetChanged();
    }

    public final T getItem(final int position) {
        // Out-of-range positions give null instead of throwing: with three items, positions -1 and
        // 3 both return null.
        return position >= 0 && position < items.size() ? items.get(position) : null;
    }

    public final List<T> getItems() {
        return items;
    }

    public final Context getContext() {
        return this.context;
    }

    public final LayoutInflater getInflater() {
        return this.inflater;
    }
    
    public final OnItemClickListener getListener() {
        return listener;
    }
    
    public final void setListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    @SuppressLint("NotifyDataSetChanged")
    public void replaceItems(final List<? extends T> items) {
        // Unlike updateItems, null is rejected here before clearing, so the current items stay in
        // place.
        Intrinsics.checkNotNullParameter(items, TextCodec.decode(""));
        this.items.clear();
        this.items.addAll(items);
        notifyDataSetChanged();
    }
}
