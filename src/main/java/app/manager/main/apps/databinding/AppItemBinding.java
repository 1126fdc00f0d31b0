/*
 * Holds direct references to the views of one app list row: a checkbox, an icon and four text
 * views. inflate creates the row from the APP_ITEM layout and hands the root to bind. bind looks
 * up each child by id and either builds the binding or throws, naming the first id it could not
 * find. Adapters create one per row holder and then write into the fields directly.
 */
package app.manager.main.apps.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import app.manager.main.apps.IdRes;
import app.manager.main.apps.LayoutRes;
import evladex.iueb.iueb.core.TextCodec;

public final class AppItemBinding implements ViewBinding {
    public final RelativeLayout rootView;

    public final CheckBox checkBox;

    public final ImageView icon;

    public final TextView nameText;

    public final TextView packageText;

    public final TextView sizeText;

    public final TextView dateText;

    public AppItemBinding(
        @NonNull RelativeLayout rootView,
        @NonNull CheckBox checkBox,
        @NonNull ImageView icon,
        @NonNull TextView nameText,
        @NonNull TextView packageText,
        @NonNull TextView sizeText,
        @NonNull TextView dateText
    ) {
        this.rootView = rootView;
        this.checkBox = checkBox;
        this.icon = icon;
        this.nameText = nameText;
        this.packageText = packageText;
        this.sizeText = sizeText;
        this.dateText = dateText;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static AppItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static AppItemBinding inflate(
        @NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent,
        boolean attachToParent
    ) {
        // The root is always inflated unattached so that bind sees a detached tree; when
        // attachToParent is true it is added afterwards, which requires a non-null parent.
        View root = inflater.inflate(LayoutRes.APP_ITEM, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static AppItemBinding bind(@NonNull View rootView) {
        int id;
        // Each lookup writes its id into id before searching, so if a view is missing the block
        // falls through with id still holding that view's id, which the message below reports.
        missingId:
        {
            id = IdRes.ITEM_CHECKBOX;
            CheckBox checkBox = rootView.findViewById(id);
            if (checkBox != null) {
                id = IdRes.ITEM_ICON;
                ImageView icon = rootView.findViewById(id);
                if (icon != null) {
                    id = IdRes.ITEM_NAME;
                    TextView nameText = rootView.findViewById(id);
                    if (nameText != null) {
                        id = IdRes.ITEM_PACKAGE;
                        TextView packageText = rootView.findViewById(id);
                        if (packageText != null) {
                            id = IdRes.ITEM_SIZE;
                            TextView sizeText = rootView.findViewById(id);
                            if (sizeText != null) {
                                id = IdRes.ITEM_DATE;
                                TextView dateText = rootView.findViewById(id);
                                if (dateText != null) {
                                    // The root itself must be a RelativeLayout, because it is cast
                                    // here.
                                    return new AppItemBinding((RelativeLayout) rootView, checkBox, icon, nameText, packageText, sizeText, dateText);
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null; getResourceName turns the numeric id into its
        // resource name, which ends the NullPointerException message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException(TextCodec.decode("").concat(missingId));
    }
}
