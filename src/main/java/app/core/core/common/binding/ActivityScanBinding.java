/*
 * View binding of the fast scan screen. The private constructor looks up five child views from an
 * inflated root, so inflate is the only way to get one. Unlike most of the other bindings, it
 * keeps the root typed as View, so any root layout class works.
 */
package app.core.core.common.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.velvoro.wxqlzjhorcts.R;

/** View binding of the fast scan screen. */
public final class ActivityScanBinding implements ViewBinding {
    private final View root;
    public final LottieAnimationView animationView;
    public final View placeholderView;
    public final TextView statusText;
    public final ImageView iconView;
    public final View cancelButton;

    /**
     * Private, so every instance comes from inflate with a freshly inflated root.
     */
    private ActivityScanBinding(View root) {
        this.root = root;
        // Each lookup takes its type from the field it is assigned to, so a view of another class
        // throws ClassCastException. A missing id leaves that field null.
        this.animationView = root.findViewById(R.id.fast_scan_animation);
        this.placeholderView = root.findViewById(R.id.fast_scan_placeholder);
        this.statusText = root.findViewById(R.id.fast_scan_status);
        this.iconView = root.findViewById(R.id.fast_scan_icon);
        this.cancelButton = root.findViewById(R.id.fast_scan_cancel);
    }

    @Override
    public View getRoot() {
        return root;
    }

    public static ActivityScanBinding inflate(LayoutInflater inflater) {
        // No parent is given, so the root's layout_ attributes from XML are not applied.
        return new ActivityScanBinding(inflater.inflate(R.layout.activity_fast_scan, null, false));
    }
}
