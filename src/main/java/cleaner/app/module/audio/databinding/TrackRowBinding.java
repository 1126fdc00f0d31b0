/*
 * Binds the list layout, built around a RecyclerView, to typed view references, using the same
 * inflate-then-bind pattern as the preview binding. bind checks eight children in a fixed order
 * and fails with a NullPointerException naming the first one it cannot find. The views it finds
 * are kept in public final fields for callers. The root must be a ConstraintLayout or the cast in
 * bind fails.
 */
package cleaner.app.module.audio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import evladex.iueb.iueb.core.TextCodec;
import app.core.base.module.ItemLayouts;
import app.core.base.module.ViewIds;

public final class TrackRowBinding implements androidx.viewbinding.ViewBinding {
    public final ConstraintLayout root;

    /**
     * Field-to-id mapping: sortButton comes from ViewIds.barIcon, selectAllBox from checkBox,
     * subtitle from summaryText, recyclerView from recyclerView, emptyView from emptyImage, and
     * deleteButton from deleteButton.
     */
    public final ImageView sortButton;

    public final CheckBox selectAllBox;

    public final TextView subtitle;

    public final RecyclerView recyclerView;

    public final ImageView emptyView;

    // 创建布局的工厂方法
    public static TrackRowBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }
    // 创建布局的方法，带有parent和attachToParent参数
    public static TrackRowBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The view is always inflated unattached. When attachToParent is true, parent must be
        // non-null for addView to succeed.
        View root = inflater.inflate(ItemLayouts.listLayout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
    // 绑定布局的方法
    public static TrackRowBinding bind(View rootView) {
        // id is reassigned just before each lookup, so when the nested chain falls through it
        // still names the view that was null. For example, if deleteButton and deleteBar exist but
        // barIcon does not, id ends as ViewIds.barIcon.
        int id = ViewIds.deleteButton;
        TextView deleteButton = rootView.findViewById(id);
        if (deleteButton != null) {
            id = ViewIds.deleteBar;
            ConstraintLayout deleteBar = rootView.findViewById(id);
            if (deleteBar != null) {
                id = ViewIds.barIcon;
                ImageView sortButton = rootView.findViewById(id);
                if (sortButton != null) {
                    id = ViewIds.checkBox;
                    CheckBox selectAllBox = rootView.findViewById(id);
                    if (selectAllBox != null) {
                        id = ViewIds.emptyImage;
                        ImageView emptyView = rootView.findViewById(id);
                        if (emptyView != null) {
                            id = ViewIds.recyclerView;
                            RecyclerView recyclerView = rootView.findViewById(id);
                            if (recyclerView != null) {
                                id = ViewIds.topBar;
                                ConstraintLayout topBar = rootView.findViewById(id);
                                if (topBar != null) {
                                    id = ViewIds.summaryText;
                                    TextView subtitle = rootView.findViewById(id);
                                    if (subtitle != null) {
                                        // The root is cast only once all eight lookups have
                                        // succeeded.
                                        return new TrackRowBinding((ConstraintLayout) rootView, deleteButton, deleteBar, sortButton, selectAllBox, emptyView, recyclerView, topBar, subtitle);
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // The exception message is a fixed decoded prefix followed by the full resource name of
        // the first missing view.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException(TextCodec.decode("") . concat(missingId));
    }

    @Override
    public ConstraintLayout getRoot() {
        return root;
    }
    // 构造函数
    public TrackRowBinding(ConstraintLayout root, TextView deleteButton, ConstraintLayout deleteBar, ImageView sortButton, CheckBox selectAllBox, ImageView emptyView, RecyclerView recyclerView, ConstraintLayout topBar, TextView subtitle) {
        // The constructor performs no null checks; only bind guarantees that every view passed in
        // is non-null.
        this.root = root;
        this.deleteButton = deleteButton;
        this.sortButton = sortButton;
        this.selectAllBox = selectAllBox;
        this.emptyView = emptyView;
        this.recyclerView = recyclerView;
        this.subtitle = subtitle;
    }

    /**
     * Although declared after the constructor, this field is still assigned there, because Java
     * field order does not affect assignment. It holds the view with id ViewIds.deleteButton.
     */
    public final TextView deleteButton;
}
