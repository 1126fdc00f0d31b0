/*
 * The clean hub's binding: inflate builds clean_activity with no parent and keeps the root plus
 * two of its views. It uses the module's own R class, not the app's.
 */
package app.files.cleaner.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import app.files.cleaner.main.R;

/** The clean hub's views: back button, title and the fragment container. */
public final class ActivityBinding implements ViewBinding {
    public final View root;
    public final ImageView image;
    public final TextView label;

    /**
     * Private, so instances come only from inflate.
     */
    private ActivityBinding(View root) {
        this.root = root;
        // image is the view with id clean_back and label the one with clean_title; a missing id
        // leaves that field null.
        this.image = root.findViewById(R.id.clean_back);
        this.label = root.findViewById(R.id.clean_title);
    }

    public static ActivityBinding inflate(LayoutInflater inflater) {
        return new ActivityBinding(inflater.inflate(R.layout.clean_activity, null, false));
    }

    @Override
    public View getRoot() {
        return root;
    }
}
