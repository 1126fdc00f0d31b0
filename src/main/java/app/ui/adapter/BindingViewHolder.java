/*
 * Lets a RecyclerView row hold a view binding: the binding's root view becomes the holder's item
 * view, and the binding is kept so adapters can reach its typed child views.
 */
package app.ui.adapter;

import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBinding;

import kotlin.jvm.internal.Intrinsics;

import evladex.iueb.iueb.core.TextCodec;

public final class BindingViewHolder<V extends ViewBinding> extends RecyclerView.ViewHolder {
   public V binding;

   public BindingViewHolder(V binding) {
      super(binding.getRoot());
      Intrinsics.checkNotNull(binding, TextCodec.decode(""));
      this.binding = binding;
   }

   public final V getBinding() {
      return this.binding;
   }
}
