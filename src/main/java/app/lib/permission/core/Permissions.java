package app.lib.permission.core;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;

import androidx.core.content.ContextCompat;

import java.util.ArrayList;
import java.util.HashMap;

import app.lib.permission.core.guide.PermissionManager;

/**
 * Checks runtime permissions and runs a request through the guide screen, which asks for the
 * permissions not yet held and reports back to the pending callback.
 */
public final class Permissions {
    /**
     * All state is static, so there is one pending request at a time. A second request before the
     * guide screen starts replaces the first one's callback.
     */
    private static final HashMap<String, GuideCallback> guideCallbacks = new HashMap<>();
    private static boolean cancelable;
    private static boolean autoFinish;
    /** The request the guide screen is working on. */
    public static PermissionCallback pendingCallback;
    public static ArrayList<String> pendingPermissions;

    private Permissions() {
    }

    public static void setCancelable(boolean cancelable) {
        Permissions.cancelable = cancelable;
    }

    public static boolean isCancelable() {
        return cancelable;
    }

    public static void setAutoFinish(boolean autoFinish) {
        Permissions.autoFinish = autoFinish;
    }

    public static boolean isAutoFinish() {
        return autoFinish;
    }

    public static GuideCallback getGuideCallback(String tag) {
        return guideCallbacks.get(tag);
    }

    public static void setGuideCallback(String tag, GuideCallback callback) {
        guideCallbacks.put(tag, callback);
    }

    public static boolean hasPermissions(Context context, String... permissions) {
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }

    /** Reports at once when every permission is held, else opens the guide screen for them. */
    public static void request(Context context, PermissionCallback callback, ArrayList<String> permissions) {
        // An empty list passes hasPermissions and reports granted here, so names[0] below always
        // exists.
        String[] names = permissions.toArray(new String[0]);
        if (hasPermissions(context, names)) {
            callback.onResult(true, names);
            return;
        }
        pendingCallback = callback;
        pendingPermissions = permissions;
        // The first permission alone picks the guide screen class for the whole request.
        Intent intent = new Intent(context, PermissionManager.getConfig().getTargetClass(names[0]));
        // A context that is not an Activity needs a new task to start one.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }
}
