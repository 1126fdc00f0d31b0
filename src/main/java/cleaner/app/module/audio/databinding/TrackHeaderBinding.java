package cleaner.app.module.audio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import defPackage.VideoPlayerView;

import evladex.iueb.iueb.core.TextCodec;
import app.core.base.module.ItemLayouts;
import app.core.base.module.ViewIds;

/**
 * 布局绑定类，用于绑定xml布局文件中的视图元素。
 */

public final class TrackHeaderBinding implements androidx.viewbinding.ViewBinding {
    // 根布局
    public final ConstraintLayout root;

    public final CheckBox checkBox;

    public final ImageView icon;

    public final ImageView thumbnail;

    public final TextView countText;

    public final TextView titleText;

    public final TextView titleView;

    public final TextView durationText;

    public final VideoPlayerView header;

    public final TextView sizeText;

    public final TextView extraText;

    // 静态inflate方法，只接收LayoutInflater参数
    public static TrackHeaderBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    // 静态inflate方法，接收LayoutInflater、parent和attachToParent参数
    public static TrackHeaderBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(ItemLayouts.headerLayout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    // 静态bind方法，接收rootView参数
    public static TrackHeaderBinding bind(View rootView) {
            // find view by id
            int id = ViewIds.container;
            int id2 = id;
            VideoPlayerView header = rootView.findViewById(id);
            if (header != null) {
                id = ViewIds.selectCheckBox;
                id2 = id;
                CheckBox checkBox = rootView.findViewById(id);
                if (checkBox != null) {
                    id = ViewIds.selectAllBox;
                    id2 = id;
                    ImageView icon = rootView.findViewById(id);
                    if (icon != null) {
                        id = ViewIds.listView;
                        id2 = id;
                        ConstraintLayout root = rootView.findViewById(id);
                        if (root != null) {
                            id = ViewIds.titleView;
                            id2 = id;
                            TextView titleView = rootView.findViewById(id);
                            if (titleView != null) {
                                id = ViewIds.progressBar;
                                id2 = id;
                                TextView titleText = rootView.findViewById(id);
                                if (titleText != null) {
                                    id = ViewIds.thumbnail;
                                    id2 = id;
                                    ImageView thumbnail = rootView.findViewById(id);
                                    if (thumbnail != null) {
                                        id = ViewIds.countText;
                                        id2 = id;
                                        TextView durationText = rootView.findViewById(id);
                                        if (durationText != null) {
                                            id = ViewIds.toolbar;
                                            id2 = id;
                                            TextView sizeText = rootView.findViewById(id);
                                            if (sizeText != null) {
                                                id = ViewIds.footer;
                                                id2 = id;
                                                TextView extraText = rootView.findViewById(id);
                                                if (extraText != null) {
                                                    id = ViewIds.countLabel;
                                                    id2 = id;
                                                    TextView countLabel = rootView.findViewById(id);
                                                    if (countLabel != null) {
                                                        // if all views are found, create a new TrackHeaderBinding object
                                                        return new TrackHeaderBinding((ConstraintLayout) rootView, header, checkBox, icon, root, titleView, titleText, thumbnail, durationText, sizeText, extraText, countLabel);
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
            // if any view is not found, throw a NullPointerException
            String missingId = rootView.getResources().getResourceName(id2);
            throw new NullPointerException(TextCodec.decode("") . concat(missingId));
        }

    // getRoot方法，返回根布局
    @Override
    public ConstraintLayout getRoot() {
        return root;
    }

    // 构造函数，接收根布局和所有其他视图元素
    public TrackHeaderBinding(ConstraintLayout root, VideoPlayerView header, CheckBox checkBox, ImageView icon, ConstraintLayout root1, TextView titleView, TextView titleText, ImageView thumbnail, TextView durationText, TextView sizeText, TextView extraText, TextView countText) {
        this.root = root;
        this.header = header;
        this.checkBox = checkBox;
        this.icon = icon;
        this.titleText = titleText;
        this.titleView = titleView;
        this.thumbnail = thumbnail;
        this.durationText = durationText;
        this.sizeText = sizeText;
        this.extraText = extraText;
        this.countText = countText;
    }
}
