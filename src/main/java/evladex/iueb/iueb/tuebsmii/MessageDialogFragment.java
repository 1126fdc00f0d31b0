/*
 * Shows a confirm dialog with the title and message given at construction, whose delete button
 * runs the caller's callback.
 */
package evladex.iueb.iueb.tuebsmii;

import android.app.Dialog;
import android.os.Bundle;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;

import com.velvoro.wxqlzjhorcts.R;

/** A confirm dialog: a title, a message, and a button that runs the callback. */
public final class MessageDialogFragment extends DialogFragment {
    public final String title;
    public final String message;
    public final ActionCallback callback;

    public MessageDialogFragment(String title, String message, ActionCallback callback) {
        this.title = title;
        this.message = message;
        this.callback = callback;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // Cancel has no listener, so it only dismisses the dialog; the delete button calls the
        // callback, and the dialog then closes as AlertDialog buttons do.
        return new AlertDialog.Builder(requireContext())
                .setTitle(title)
                .setMessage(message)
                .setPositiveButton(R.string.clean_delete_button, (dialog, which) -> callback.onAction())
                .setNegativeButton(R.string.clean_confirm_cancel, null)
                .create();
    }

    /**
     * Called on the main thread when delete is pressed.
     */
    public interface ActionCallback {
        void onAction();
    }
}
