/*
 * View binding of a selectable file row. inflate builds multi_select_row, attaches it to the
 * parent if asked, and passes the root and seven child views to the constructor. The root must be
 * a RelativeLayout.
 */
package app.files.browser.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.velvoro.wxqlzjhorcts.R;

/** View binding of a selectable file row (layout multi_select_row). */
public final class ItemBinding implements ViewBinding {
    public final RelativeLayout rootView;
    public final CheckBox checkBox;
    public final ImageView iconView;
    public final View errorView;
    public final TextView titleView;
    public final TextView sizeView;
    public final TextView pathView;
    public final TextView dateView;

    public ItemBinding(RelativeLayout rootView, CheckBox checkBox, ImageView iconView, View errorView, TextView titleView,
            TextView sizeView, TextView pathView, TextView dateView) {
        this.rootView = rootView;
        this.checkBox = checkBox;
        this.iconView = iconView;
        this.errorView = errorView;
        this.titleView = titleView;
        this.sizeView = sizeView;
        this.pathView = pathView;
        this.dateView = dateView;
    }

    @Override
    public RelativeLayout getRoot() {
        return rootView;
    }

    public static ItemBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Passing the parent with attach set to false still gives the root layout params generated
        // by that parent, and the root is not added to it yet.
        View root = inflater.inflate(R.layout.multi_select_row, parent, false);
        // Adding the view here gives the same tree as attaching during inflation. A null parent
        // with attachToParent true throws NullPointerException at addView.
        if (attachToParent) {
            // Inside a RecyclerView adapter the flag must be false, because RecyclerView adds the
            // row itself and rejects a view that already has a parent.
            parent.addView(root);
        }
        // errorView is typed as a plain View, so any view class fits it. Every other child must
        // match its declared type or a ClassCastException is thrown, and a missing id leaves its
        // field null.
        return new ItemBinding((RelativeLayout) root, root.findViewById(R.id.multi_select_check), root.findViewById(R.id.multi_select_icon),
                root.findViewById(R.id.multi_select_error), root.findViewById(R.id.multi_select_title), root.findViewById(R.id.multi_select_size),
                root.findViewById(R.id.multi_select_path), root.findViewById(R.id.multi_select_date));
    }
}
