/*
 * Wraps a GroupItemBinding and exposes its views under other names: checkBox as checkAll,
 * titleView as deleteButton and subtitleView as summaryText. Both bindings hold references to the
 * same view objects, so a change made through either one shows in the other.
 */
package app.cleaner.main.feature.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.app.client.main.databinding.GroupItemBinding;

/** DocumentSelectFragment's view of GroupItemBinding: the same layout, its views under the names that screen uses. */
public final class DocumentSelectBinding implements ViewBinding {
    public final ConstraintLayout rootView;
    public final CheckBox checkAll;
    public final RecyclerView recyclerView;
    public final TextView deleteButton;
    public final TextView summaryText;

    /**
     * No views are inflated or looked up here; the fields only copy the wrapped binding's
     * references.
     */
    public DocumentSelectBinding(GroupItemBinding binding) {
        this.rootView = binding.rootView;
        this.checkAll = binding.checkBox;
        this.recyclerView = binding.recyclerView;
        this.deleteButton = binding.titleView;
        this.summaryText = binding.subtitleView;
    }

    @Override
    public ConstraintLayout getRoot() {
        // This is the same root as the wrapped binding's, so adding either root to a hierarchy
        // adds the same tree.
        return rootView;
    }

    public static DocumentSelectBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The attach flag is passed through unchanged, so attaching behaves exactly as in
        // GroupItemBinding.inflate.
        return new DocumentSelectBinding(GroupItemBinding.inflate(inflater, parent, attachToParent));
    }
}
