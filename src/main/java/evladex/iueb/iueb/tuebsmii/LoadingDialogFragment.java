/*
 * Shows a dialog with no frame and a centered wrap-content window that neither the back key nor an
 * outside touch can cancel. onCreateView inflates the binding and starts an endless rotation of
 * its loading icon. onDestroyView cancels that animation. The binding must be set before anything
 * reads it, which is why inflation comes before the animation start.
 */
package evladex.iueb.iueb.tuebsmii;

import android.animation.ObjectAnimator;
import android.app.Dialog;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.RelativeLayout;

import androidx.fragment.app.DialogFragment;

import kotlin.jvm.internal.Intrinsics;

import app.core.common.shared.databinding.LoadingDialogBinding;
import evladex.iueb.iueb.core.TextCodec;

/**
 * Non-cancelable loading dialog with a rotating spinner.
 */
public final class LoadingDialogFragment extends DialogFragment {
    /**
     * Set in onCreateView through setBinding; getBinding throws if it is read before that.
     */
    public LoadingDialogBinding binding;
    /**
     * Assigned only by startSpinnerAnimation, so onDestroyView relies on onCreateView having run.
     */
    public ObjectAnimator animator;

    public final void setBinding(LoadingDialogBinding binding) {
        Intrinsics.checkNotNullParameter(binding, TextCodec.decode(""));
        this.binding = binding;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(DialogFragment.STYLE_NO_FRAME, StyleIds.loadingDialogStyle);
    }

    public final LoadingDialogBinding getBinding() {
        LoadingDialogBinding binding = this.binding;
        if (binding == null) {
            // The helper throws, so the following throw is never reached; it only ends the path
            // for Java's flow checks.
            Intrinsics.throwUninitializedPropertyAccessException(TextCodec.decode(""));
            throw null;
        }
        return binding;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, TextCodec.decode(""));
        LoadingDialogBinding binding = LoadingDialogBinding.inflate(inflater);
        Intrinsics.checkNotNullExpressionValue(binding, TextCodec.decode(""));
        // Must precede startSpinnerAnimation, which reads the icon through getBinding.
        setBinding(binding);
        startSpinnerAnimation();
        RelativeLayout root = getBinding().getRoot();
        Intrinsics.checkNotNullExpressionValue(root, TextCodec.decode(""));
        return root;
    }

    @Override
    public void onStart() {
        Dialog dialog = getDialog();
        if (dialog != null) {
            // With both flags off, closing depends on dismissDialog or another dismiss call.
            dialog.setCancelable(false);
            dialog.setCanceledOnTouchOutside(false);
            Window window = dialog.getWindow();
            if (window != null) {
                // Attributes are applied before super.onStart, which is where DialogFragment shows
                // the dialog.
                WindowManager.LayoutParams params = window.getAttributes();
                params.width = WindowManager.LayoutParams.WRAP_CONTENT;
                params.height = WindowManager.LayoutParams.WRAP_CONTENT;
                params.gravity = Gravity.CENTER;
                window.setAttributes(params);
            }
        }
        super.onStart();
    }

    public final void dismissDialog() {
        dismiss();
    }

    public final void startSpinnerAnimation() {
        // Rotate the spinner continuously.
        ObjectAnimator animator = ObjectAnimator.ofFloat(getBinding().loadingIcon, TextCodec.decode(""), 0F, 360F);
        animator.setRepeatCount(ObjectAnimator.INFINITE);
        animator.setRepeatMode(ObjectAnimator.RESTART);
        animator.setDuration(1500L);
        animator.start();
        this.animator = animator;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Without this cancel the INFINITE animator would keep running after the view is gone.
        animator.cancel();
    }
}
