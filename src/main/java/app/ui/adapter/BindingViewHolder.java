package app.ui.adapter;

import androidx.recyclerview.widget.RecyclerView;

import common.binding.Payload;

import kotlin.jvm.internal.Intrinsics;

import evladex.iueb.iueb.core.TextCodec;

public final class BindingViewHolder<V extends Payload> extends RecyclerView.ViewHolder {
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
