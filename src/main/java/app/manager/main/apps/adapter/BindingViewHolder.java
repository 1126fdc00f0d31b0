/*
 * RecyclerView holder built from a view binding: the binding's root becomes the item view, and the
 * binding stays reachable so adapters can fill its child views.
 */
package app.manager.main.apps.adapter;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

public final class BindingViewHolder<V extends ViewBinding> extends RecyclerView.ViewHolder {

    public V binding;

    public BindingViewHolder(@NonNull V binding) {
        super(binding.getRoot());
        this.binding = binding;
    }

    public final V getBinding() {
        return binding;
    }

}
