package app.core.core.common.dialog;

import android.content.Context;

import androidx.appcompat.app.AlertDialog;

import com.velvoro.wxqlzjhorcts.R;

import app.core.scan.ScanType;

/** Asks before leaving a scan that is still running; onLeave runs when the user leaves. */
public abstract class LeaveScanDialog {
    private final AlertDialog dialog;

    public LeaveScanDialog(Context context, ScanType type) {
        // Built once here, so show can open the same dialog again. The negative button has no
        // listener, so Stay only closes the dialog and the scan goes on.
        dialog = new AlertDialog.Builder(context)
                .setMessage(R.string.fast_scan_leave_message)
                .setPositiveButton(R.string.fast_scan_leave, (shown, which) -> onLeave())
                .setNegativeButton(R.string.fast_scan_stay, null)
                .create();
    }

    public abstract void onLeave();

    public void show() {
        dialog.show();
    }
}
