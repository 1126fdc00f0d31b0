package cleaner.app.common.ui.dialog;

import android.content.Context;

import androidx.appcompat.app.AppCompatDialog;

/** The screens' dialogs: show and dismiss. */
public class BaseDialog extends AppCompatDialog {

    public BaseDialog(Context context) {
        // Subclasses set their own content view in onCreate, as MessageDialog does.
        super(context);
    }
}
