package app.shared.base.common.adapter;

import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBinding;
import jrmjritjm.tthuebuebti.itptiir.sjirsrsuebM_2;

import evladex.iueb.iueb.core.TextCodec;

/**
 * ViewHolder for Adapters with ViewBinding.
 */
public final class BindingHolder<V extends ViewBinding> extends RecyclerView.ViewHolder {

    public V binding;
    
    public BindingHolder(final V binding) {
        super(binding.getRoot());
        sjirsrsuebM_2.rspii(binding, TextCodec.decode(""));

        this.binding = binding;
    }

    public final V getBinding() {
        return binding;
    }
}
