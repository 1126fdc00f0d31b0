/*
 * Pads a view binding's root at the top by the status bar height so content starts below a
 * see-through status bar. The left, right and bottom paddings are kept.
 */
package app.cleaner.base;

import android.view.View;

import androidx.viewbinding.ViewBinding;

import com.qmuiteam.qmui.util.QMUIStatusBarHelper;

/** Keeps a screen's content below a see-through status bar. */
public final class BindingInsets {
    private BindingInsets() {
    }

    public static void fitStatusBar(ViewBinding binding) {
        View root = binding.getRoot();
        // The top padding is replaced, not added to, so a second call does not double it, but any
        // top padding from the layout is lost.
        root.setPadding(root.getPaddingLeft(), QMUIStatusBarHelper.getStatusbarHeight(root.getContext()), root.getPaddingRight(), root.getPaddingBottom());
    }
}
