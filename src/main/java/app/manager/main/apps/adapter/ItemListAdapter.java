package app.manager.main.apps.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import java.util.ArrayList;
import java.util.List;

import evladex.iueb.iueb.core.TextCodec;

public abstract class ItemListAdapter<T, VH extends BindingViewHolder<ViewBinding>> extends RecyclerView.Adapter<VH> {

    public OnItemClickListener itemClickListener;

    public final Context context;

    public final ArrayList<T> items;

    public LayoutInflater inflater;

    public ItemListAdapter(Context context) {
        this.context = context;
        items = new ArrayList<>();
        inflater = (LayoutInflater) context.getApplicationContext().getSystemService(TextCodec.decode(""));
    }

    public final Context getContext() {
        return context;
    }

    public final OnItemClickListener getItemClickListener() {
        return itemClickListener;
    }

    public final List<T> getItems() {
        return items;
    }

    public final LayoutInflater getInflater() {
        return inflater;
    }

    @NonNull
    @Override
    public VH onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return createItemViewHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(@NonNull VH holder, int position) {
        bindItem(holder, position);
    }

    /**
     * Creates a ViewHolder for the given view type.
     *
     * @param parent    The ViewGroup into which the new View will be added
     * @param viewType  The view type of the new View
     *
     * @return A new ViewHolder that holds a View of the given view type
     */
    public abstract VH createItemViewHolder(@NonNull ViewGroup parent, int viewType);

    /**
     * Binds the data at the specified position to the given view holder.
     *
     * @param holder    The ViewHolder which should be updated to represent the contents of the item at the given position in the data set
     * @param position  The position of the item within the adapter's data set
     */
    public abstract void bindItem(@NonNull VH holder, int position);

    public final void setItemClickListener(OnItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    /**
     * Returns the item at the specified position of the list.
     * If the specified position is out of bounds, returns null.
     *
     * @param position The position of the item to retrieve
     *
     * @return The item at the specified position, or null if out of bounds
     */
    @Nullable
    public final T getItem(int position) {
        return position >= 0 && position < items.size() ? items.get(position) : null;
    }

    /**
     * Sets the items of this ItemListAdapter.
     *
     * @param items The list of items to set
     */
    @SuppressLint("NotifyDataSetChanged")
    public void setItems(@NonNull List<? extends T> items) {
        this.items.clear();
        this.items.addAll(items);
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public interface OnItemClickListener {
        void onItemClick(@NonNull RecyclerView.ViewHolder viewHolder, int position);
    }

}
