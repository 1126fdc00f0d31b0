/*
 * Binds the preview item layout to typed view references. Either inflate method builds the layout
 * without attaching it, adds it to the parent only when asked, then passes the root to bind. bind
 * looks up each required child by id in a fixed order and stops at the first one that is missing,
 * throwing a NullPointerException that names it. When every lookup succeeds, the constructor
 * stores the views in public final fields, which callers read directly or through getRoot.
 */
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

    /**
     * Each view field is filled from the ViewIds entry bind looks it up under: checkBox from
     * previewCheck, barIcon from barIcon, thumbnail from thumbnail, dateText from previewDate,
     * deleteButton from previewDelete, nameText from previewName, sizeText from previewSize,
     * player from player, pathText from previewPath and confirmButton from previewConfirm.
     */
    public final CheckBox checkBox;

    public final ImageView barIcon;

    public final ImageView thumbnail;

    public final TextView dateText;

    public final TextView deleteButton;

    public final TextView nameText;

    public final TextView sizeText;

    public final VideoPlayerView player;

    public final TextView pathText;

    public final TextView confirmButton;

    // 静态inflate方法，只接收LayoutInflater参数
    public static TrackHeaderBinding inflate(LayoutInflater inflater) {
        // With a null parent the inflater has no parent to build layout params from, so the root's
        // layout attributes from the XML are not applied, and the view comes back detached.
        return inflate(inflater, null, false);
    }

    // 静态inflate方法，接收LayoutInflater、parent和attachToParent参数
    public static TrackHeaderBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The attach flag is always false here so that attaching is done explicitly below. When
        // attachToParent is true, parent must be non-null or addView throws.
        View root = inflater.inflate(ItemLayouts.previewLayout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // bind runs after the optional addView, so if a child is missing the exception is thrown
        // after the root has already been added to the parent.
        return bind(root);
    }

    // 静态bind方法，接收rootView参数
    public static TrackHeaderBinding bind(View rootView) {
            // find view by id
            int id = ViewIds.player;
            // id2 always mirrors id and is read only after the chain falls through. It then holds
            // the id of the lookup that returned null. For example, if the player is found but
            // previewCheck is not, id2 ends as ViewIds.previewCheck.
            int id2 = id;
            // Each lookup is nested inside the previous null check, so a later view is searched
            // only when all earlier ones were found. The order is player, previewCheck, barIcon,
            // topBar, previewName, previewDelete, thumbnail, previewSize, previewPath,
            // previewConfirm, previewDate.
            VideoPlayerView player = rootView.findViewById(id);
            if (player != null) {
                id = ViewIds.previewCheck;
                id2 = id;
                CheckBox checkBox = rootView.findViewById(id);
                if (checkBox != null) {
                    id = ViewIds.barIcon;
                    id2 = id;
                    ImageView barIcon = rootView.findViewById(id);
                    if (barIcon != null) {
                        id = ViewIds.topBar;
                        id2 = id;
                        ConstraintLayout topBar = rootView.findViewById(id);
                        if (topBar != null) {
                            id = ViewIds.previewName;
                            id2 = id;
                            TextView nameText = rootView.findViewById(id);
                            if (nameText != null) {
                                id = ViewIds.previewDelete;
                                id2 = id;
                                TextView deleteButton = rootView.findViewById(id);
                                if (deleteButton != null) {
                                    id = ViewIds.thumbnail;
                                    id2 = id;
                                    ImageView thumbnail = rootView.findViewById(id);
                                    if (thumbnail != null) {
                                        id = ViewIds.previewSize;
                                        id2 = id;
                                        TextView sizeText = rootView.findViewById(id);
                                        if (sizeText != null) {
                                            id = ViewIds.previewPath;
                                            id2 = id;
                                            TextView pathText = rootView.findViewById(id);
                                            if (pathText != null) {
                                                id = ViewIds.previewConfirm;
                                                id2 = id;
                                                TextView confirmButton = rootView.findViewById(id);
                                                if (confirmButton != null) {
                                                    id = ViewIds.previewDate;
                                                    id2 = id;
                                                    TextView dateText = rootView.findViewById(id);
                                                    // The cast of rootView to ConstraintLayout happens
                                                    // only after the last lookup succeeds. A root of any
                                                    // other type throws ClassCastException instead of
                                                    // the NullPointerException below.
                                                    if (dateText != null) {
                                                        // if all views are found, create a new TrackHeaderBinding object
                                                        return new TrackHeaderBinding((ConstraintLayout) rootView, player, checkBox, barIcon, topBar, nameText, deleteButton, thumbnail, sizeText, pathText, confirmButton, dateText);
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
            // getResourceName returns the full "package:type/entry" name of the missing view, and
            // the message is a fixed decoded prefix followed by that name.
            throw new NullPointerException(TextCodec.decode("") . concat(missingId));
        }

    // getRoot方法，返回根布局
    @Override
    public ConstraintLayout getRoot() {
        // This is the inflated root itself, already cast by bind, not a lookup of a child.
        return root;
    }

    // 构造函数，接收根布局和所有其他视图元素
    public TrackHeaderBinding(ConstraintLayout root, VideoPlayerView player, CheckBox checkBox, ImageView barIcon, ConstraintLayout topBar, TextView nameText, TextView deleteButton, ImageView thumbnail, TextView sizeText, TextView pathText, TextView confirmButton, TextView dateText) {
        // The constructor does no null checks; bind guarantees non-null views, so callers that
        // construct the binding directly must do the same.
        this.root = root;
        this.player = player;
        this.checkBox = checkBox;
        this.barIcon = barIcon;
        this.deleteButton = deleteButton;
        this.nameText = nameText;
        this.thumbnail = thumbnail;
        this.sizeText = sizeText;
        this.pathText = pathText;
        this.confirmButton = confirmButton;
        this.dateText = dateText;
    }
}
