/*
 * Wraps a view binding as a RecyclerView holder: the binding's root view becomes the holder's item
 * view, and the binding is kept so bind code can reach child views without lookups.
 */
package app.shared.base.common.adapter;

import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBinding;
import kotlin.jvm.internal.Intrinsics;

import evladex.iueb.iueb.core.TextCodec;

/**
 * ViewHolder for Adapters with ViewBinding.
 */
public final class BindingHolder<V extends ViewBinding> extends RecyclerView.ViewHolder {

    public V binding;
    
    public BindingHolder(final V binding) {
        super(binding.getRoot());
        Intrinsics.checkNotNullParameter(binding, TextCodec.decode(""));

        this.binding = binding;
    }

    public final V getBinding() {
        return binding;
    }
}
