/*
 * Wraps an inflated GroupItemBinding and exposes its views under SelectionFragment's names, so
 * that screen reuses the group row layout without a binding class of its own.
 */
package com.lorvono.app.ui.binding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.app.client.main.databinding.GroupItemBinding;

/** SelectionFragment's view of GroupItemBinding: the same layout, its views under the names that screen uses. */
public final class SelectionBinding implements ViewBinding {
    public final ConstraintLayout rootView;
    public final CheckBox checkBox;
    public final RecyclerView recyclerView;
    public final TextView selectedSizeView;
    public final TextView subtitleView;

    public SelectionBinding(GroupItemBinding binding) {
        this.rootView = binding.rootView;
        this.checkBox = binding.checkBox;
        this.recyclerView = binding.recyclerView;
        // The layout's titleView is exposed here as selectedSizeView; both names refer to the same
        // view.
        this.selectedSizeView = binding.titleView;
        this.subtitleView = binding.subtitleView;
    }

    @Override
    public ConstraintLayout getRoot() {
        // Returns the wrapped binding's root, because the wrapper adds no view of its own.
        return rootView;
    }

    public static SelectionBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflates through GroupItemBinding, so parent and attachToParent behave exactly as they
        // do there.
        return new SelectionBinding(GroupItemBinding.inflate(inflater, parent, attachToParent));
    }
}
