/*
 * Adapts a GroupItemBinding to the field names VideoSelectFragment uses, copying its views so both
 * refer to the same inflated layout; inflate builds the group binding and wraps it.
 */
package cleaner.app.ui.download.binding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.app.client.main.databinding.GroupItemBinding;

/** VideoSelectFragment's view of GroupItemBinding: the same layout, its views under the names that screen uses. */
public final class DownloadItemHolder implements ViewBinding {
    public final ConstraintLayout rootView;
    public final CheckBox checkBox;
    public final RecyclerView recyclerView;
    public final TextView sizeView;
    public final TextView summaryView;

    public DownloadItemHolder(GroupItemBinding binding) {
        this.rootView = binding.rootView;
        this.checkBox = binding.checkBox;
        this.recyclerView = binding.recyclerView;
        // The group's title view is exposed as sizeView, and its subtitle view as summaryView.
        this.sizeView = binding.titleView;
        this.summaryView = binding.subtitleView;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    public static DownloadItemHolder inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // attachToParent is passed through, so with true the row is added to parent at once.
        return new DownloadItemHolder(GroupItemBinding.inflate(inflater, parent, attachToParent));
    }
}
