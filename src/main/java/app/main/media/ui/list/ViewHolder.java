package app.main.media.ui.list;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/** A row of a BaseListAdapter: its views by id and the item it shows now. */
public class ViewHolder<T> extends RecyclerView.ViewHolder {
    /**
     * Null until the first bind.
     */
    public T item;

    public ViewHolder(View itemView) {
        super(itemView);
    }

    /**
     * Looks up on every call with no cache. Returns null when the row lacks the id.
     */
    public View getView(int id) {
        return itemView.findViewById(id);
    }

    public Context getContext() {
        return itemView.getContext();
    }

    public T getItem() {
        return item;
    }
}
