/*
 * Builds a two-button message dialog from Kotlin-style default arguments and fills its views in
 * onCreate. The constructor keeps the given words but drops those the mask marks as left out.
 * onCreate then shows the title only when one is kept, and keeps the layout's own Cancel and OK
 * words where none was given. Cancel dismisses the dialog.
 */
package cleaner.app.common.ui.dialog;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.DefaultConstructorMarker;

import com.velvoro.wxqlzjhorcts.R;

/** A message with Cancel and OK; OK runs onConfirm. */
public class MessageDialog extends BaseDialog {
    private final String message;
    private final String title;
    private final String cancelText;
    private final String confirmText;
    private final Function0<Unit> onConfirm;

    /** Kotlin's default-argument form: bits 4, 8 and 16 of mask leave the title, cancel and OK words out. */
    public MessageDialog(Context context, String message, String title, String cancelText, String confirmText,
                         Function0<Unit> onConfirm, int mask, DefaultConstructorMarker marker) {
        super(context);
        this.message = message;
        // Example: mask 12 (bits 4 and 8) drops the title and the cancel word but keeps the OK
        // word.
        this.title = (mask & 4) != 0 ? null : title;
        this.cancelText = (mask & 8) != 0 ? null : cancelText;
        this.confirmText = (mask & 16) != 0 ? null : confirmText;
        this.onConfirm = onConfirm;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.audio_message_dialog);
        ((TextView) findViewById(R.id.audio_dialog_message)).setText(message);
        TextView titleView = findViewById(R.id.audio_dialog_title);
        titleView.setText(title);
        // With no title, the title view is removed from the layout (GONE), not just left blank.
        titleView.setVisibility(title == null ? View.GONE : View.VISIBLE);
        TextView cancelView = findViewById(R.id.audio_dialog_cancel);
        if (cancelText != null) {
            cancelView.setText(cancelText);
        }
        cancelView.setOnClickListener(v -> dismiss());
        TextView confirmView = findViewById(R.id.audio_dialog_confirm);
        if (confirmText != null) {
            confirmView.setText(confirmText);
        }
        confirmView.setOnClickListener(v -> onConfirm.invoke());
    }
}
