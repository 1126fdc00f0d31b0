/*
 * View binding of the loading dialog. inflate builds the loading_dialog layout with no parent,
 * casts its root to RelativeLayout and finds the icon view by id.
 */
package app.core.common.shared.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.viewbinding.ViewBinding;

import com.velvoro.wxqlzjhorcts.R;

/** View binding of the loading dialog (layout loading_dialog). */
public final class LoadingDialogBinding implements ViewBinding {
    public final RelativeLayout rootView;
    public final ImageView loadingIcon;

    public LoadingDialogBinding(RelativeLayout rootView, ImageView loadingIcon) {
        this.rootView = rootView;
        this.loadingIcon = loadingIcon;
    }

    @Override
    public RelativeLayout getRoot() {
        return rootView;
    }

    public static LoadingDialogBinding inflate(LayoutInflater inflater) {
        // With a null parent, the root's layout_ attributes from XML are not applied.
        View rootView = inflater.inflate(R.layout.loading_dialog, null, false);
        // A root of another class fails the cast here; if loading_dialog_icon is missing,
        // loadingIcon is null.
        return new LoadingDialogBinding((RelativeLayout) rootView, rootView.findViewById(R.id.loading_dialog_icon));
    }
}
