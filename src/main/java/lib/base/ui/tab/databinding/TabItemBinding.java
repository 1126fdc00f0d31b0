/*
 * Binds the tab layout's icon and label views once, so callers reach them as fields instead of
 * looking them up again.
 */
package lib.base.ui.tab.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.velvoro.wxqlzjhorcts.R;

/** View binding of a main-screen tab: its icon and its label. */
public final class TabItemBinding implements ViewBinding {
    private final View root;
    public final ImageView icon;
    public final TextView label;

    private TabItemBinding(View root) {
        this.root = root;
        // findViewById gives null if the inflated view has no such id.
        this.icon = root.findViewById(R.id.tab_icon);
        this.label = root.findViewById(R.id.tab_label);
    }

    @Override
    public View getRoot() {
        return root;
    }

    public static TabItemBinding inflate(LayoutInflater inflater) {
        // No parent is passed, so the root is not attached and gets no layout params from a
        // parent.
        return bind(inflater.inflate(R.layout.tab_item, null, false));
    }

    public static TabItemBinding bind(View view) {
        return new TabItemBinding(view);
    }
}
