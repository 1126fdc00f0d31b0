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

    public final ImageView checkBox;

    public final CheckBox icon;

    public final TextView subtitle;

    public final RecyclerView recyclerView;

    public final ImageView emptyView;

    // 创建布局的工厂方法
    public static TrackRowBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }
    // 创建布局的方法，带有parent和attachToParent参数
    public static TrackRowBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(ItemLayouts.emptyLayout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
    // 绑定布局的方法
    public static TrackRowBinding bind(View rootView) {
        int id = ViewIds.selectButton;
        TextView title = rootView.findViewById(id);
        if (title != null) {
            id = ViewIds.rootView;
            ConstraintLayout listView = rootView.findViewById(id);
            if (listView != null) {
                id = ViewIds.selectAllBox;
                ImageView checkBox = rootView.findViewById(id);
                if (checkBox != null) {
                    id = ViewIds.checkBox;
                    CheckBox icon = rootView.findViewById(id);
                    if (icon != null) {
                        id = ViewIds.refreshLayout;
                        ImageView emptyView = rootView.findViewById(id);
                        if (emptyView != null) {
                            id = ViewIds.emptyView;
                            RecyclerView recyclerView = rootView.findViewById(id);
                            if (recyclerView != null) {
                                id = ViewIds.listView;
                                ConstraintLayout root = rootView.findViewById(id);
                                if (root != null) {
                                    id = ViewIds.subtitle;
                                    TextView subtitle = rootView.findViewById(id);
                                    if (subtitle != null) {
                                        return new TrackRowBinding((ConstraintLayout) rootView, title, listView, checkBox, icon, emptyView, recyclerView, root, subtitle);
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException(TextCodec.decode("") . concat(missingId));
    }

    @Override
    public ConstraintLayout getRoot() {
        return root;
    }
    // 构造函数
    public TrackRowBinding(ConstraintLayout root, TextView title, ConstraintLayout listView, ImageView checkBox, CheckBox icon, ImageView emptyView, RecyclerView recyclerView, ConstraintLayout root1, TextView subtitle) {
        this.root = root;
        this.title = title;
        this.checkBox = checkBox;
        this.icon = icon;
        this.emptyView = emptyView;
        this.recyclerView = recyclerView;
        this.subtitle = subtitle;
    }

    public final TextView title;
}
