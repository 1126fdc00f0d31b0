package app.core.core.common.dialog;

import android.content.Context;

import androidx.appcompat.app.AlertDialog;

import com.velvoro.wxqlzjhorcts.R;

import scanner.engine.option.ScanMode;

/** Asks before leaving a scan that is still running; onCompleted runs when the user leaves. */
public abstract class ProgressDialog {
    private final AlertDialog dialog;

    public ProgressDialog(Context context, ScanMode mode) {
        dialog = new AlertDialog.Builder(context)
                .setMessage(R.string.fast_scan_leave_message)
                .setPositiveButton(R.string.fast_scan_leave, (shown, which) -> onCompleted())
                .setNegativeButton(R.string.fast_scan_stay, null)
                .create();
    }

    public abstract void onCompleted();

    public void show() {
        dialog.show();
    }
}
