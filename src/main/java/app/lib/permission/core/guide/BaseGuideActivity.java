package app.lib.permission.core.guide;

import android.app.Activity;
import android.os.Build;
import android.os.Bundle;

import java.util.ArrayList;

import app.lib.permission.core.PermissionCallback;
import app.lib.permission.core.Permissions;

/**
 * The guide screen: asks the system for the pending request's permissions not yet held, telling
 * the callback of each (the guide tip shows for it), then reports the outcome.
 */
public abstract class BaseGuideActivity extends Activity {
    /** The request code when the config sets none. */
    public static final int DEFAULT_REQUEST_CODE = 1001;

    private PermissionCallback callback;
    private String[] permissions;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The theme must be set before super.onCreate to apply to the window.
        setTheme(PermissionManager.getConfig().getStyleRes());
        super.onCreate(savedInstanceState);
        callback = Permissions.pendingCallback;
        // Claims the request, so a recreated or second guide screen finds null and finishes
        // instead of reporting twice.
        Permissions.pendingCallback = null;
        if (callback == null) {
            finish();
            return;
        }
        permissions = Permissions.pendingPermissions.toArray(new String[0]);
        ArrayList<String> missing = new ArrayList<>();
        for (String permission : permissions) {
            if (!Permissions.hasPermissions(this, permission)) {
                missing.add(permission);
                callback.onRequest(this, permission);
            }
        }
        int requestCode = PermissionManager.getConfig().getRequestCode();
        if (Build.VERSION.SDK_INT >= 23) {
            // A negative configured code falls back to DEFAULT_REQUEST_CODE.
            requestPermissions(missing.toArray(new String[0]), requestCode < 0 ? DEFAULT_REQUEST_CODE : requestCode);
        } else {
            // before Android 6 permissions are granted at install: nothing to ask
            onRequestPermissionsResult(requestCode, missing.toArray(new String[0]), new int[0]);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] requested, int[] grantResults) {
        // Grant results are ignored. report rechecks every permission, so allGranted is true only
        // when all are held now.
        super.onRequestPermissionsResult(requestCode, requested, grantResults);
        report();
        // Without autoFinish the screen stays open after reporting.
        if (Permissions.isAutoFinish()) {
            finish();
        }
    }

    @Override
    public void onBackPressed() {
        // When not cancelable, back is swallowed and the screen stays.
        if (Permissions.isCancelable()) {
            report();
            finish();
        }
    }

    /**
     * Clears callback before calling it, so a later result or back press reports nothing more.
     */
    private void report() {
        if (callback != null) {
            PermissionCallback target = callback;
            callback = null;
            target.onResult(Permissions.hasPermissions(this, permissions), permissions);
        }
    }
}
