package app.lib.permission.core;

import android.app.Activity;

/**
 * Hears how a permission request goes: onRequest as the guide screen asks for each permission,
 * onResult once with the outcome. A callback made around another hands both on to it.
 */
public class PermissionCallback {
    /**
     * Null for an outermost callback. Both hooks then do nothing, so subclasses override the ones
     * they need.
     */
    public final PermissionCallback delegate;

    public PermissionCallback() {
        this(null);
    }

    public PermissionCallback(PermissionCallback delegate) {
        this.delegate = delegate;
    }

    /**
     * permissions is the whole requested list, not just the granted ones.
     */
    public void onResult(boolean allGranted, String... permissions) {
        if (delegate != null) {
            delegate.onResult(allGranted, permissions);
        }
    }

    public void onRequest(Activity activity, String permission) {
        if (delegate != null) {
            delegate.onRequest(activity, permission);
        }
    }
}
