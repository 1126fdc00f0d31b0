package app.files.manager.base.dialog;

import android.content.Context;
import android.content.DialogInterface;

import androidx.appcompat.app.AlertDialog;

import com.velvoro.wxqlzjhorcts.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.DefaultConstructorMarker;

/** A confirm dialog: a message, a confirm button that runs onConfirm, a cancel button. */
public final class ConfirmDialog extends AlertDialog {
    public ConfirmDialog(Context context, String message, String title, String confirmText, String cancelText, Function0<Unit> onConfirm) {
        super(context);
        setTitle(title);
        setMessage(message);
        setButton(DialogInterface.BUTTON_POSITIVE, confirmText, (dialog, which) -> onConfirm.invoke());
        // Cancel only dismisses the dialog; onConfirm never runs from it.
        setButton(DialogInterface.BUTTON_NEGATIVE, cancelText, (dialog, which) -> dismiss());
    }

    /** Kotlin's default arguments: mask bits 2, 3, 4 leave out the title, the confirm text and the cancel text. */
    public ConfirmDialog(Context context, String message, String title, String confirmText, String cancelText, Function0<Unit> onConfirm, int mask, DefaultConstructorMarker marker) {
        // Each mask bit's place is the parameter's index: title 2 (value 4), confirm 3 (8), cancel
        // 4 (16). For example, mask 24 keeps the given title and takes both button texts from
        // string resources.
        this(context, message, (mask & 4) != 0 ? null : title,
                (mask & 8) != 0 ? context.getString(R.string.clean_delete_button) : confirmText,
                (mask & 16) != 0 ? context.getString(R.string.clean_confirm_cancel) : cancelText, onConfirm);
    }
}
