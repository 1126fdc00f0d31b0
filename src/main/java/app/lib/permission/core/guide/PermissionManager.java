/*
 * Static entry point for guided permission requests. init must run first with a non-null
 * GuideConfig, which is kept in a shared static field and also pushed into Permissions as the
 * cancelable and auto-finish flags. request copies its varargs into a list for requestWithGuide.
 * requestWithGuide wraps the caller's callback so that each prompted permission schedules a
 * delayed bottom tip through the TipManager singleton, and the final result dismisses that tip.
 */
package app.lib.permission.core.guide;

import android.app.Activity;
import android.content.Context;
import android.os.Message;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import app.lib.permission.core.GuideCallback;
import app.lib.permission.core.PermissionCallback;
import app.lib.permission.core.Permissions;
import app.lib.permission.core.guide.tip.TipManager;

public class PermissionManager {

    public static GuideConfig config;

    public static void init(GuideConfig config) {
        if (null == config) {
            throw new IllegalArgumentException("config 参数异常");
        }
        // Calling init again replaces the stored config and re-applies both flags to Permissions.
        PermissionManager.config = config;
        Permissions.setCancelable(config.isCancelable());
        Permissions.setAutoFinish(config.isAutoFinish());
    }

    public static GuideConfig getConfig() {
        checkInit();
        return config;
    }

    /**
     * Throws when init has not stored a config. getConfig, setCallback and addIgnoredPermissions
     * call it directly. getCallback, hasPermissions and request do not call it, though onRequest
     * reaches it later through getConfig.
     */
    public static void checkInit() {
        if (null == config) {
            throw new RuntimeException("请先调用init初始化");
        }
    }

    public static GuideCallback getCallback(String tag) {
        return Permissions.getGuideCallback(tag);
    }

    public static void setCallback(String tag, GuideCallback callback) {
        checkInit();
        Permissions.setGuideCallback(tag, callback);
    }

    public static boolean hasPermissions(Context context, String... permissions) {
        return Permissions.hasPermissions(context, permissions);
    }

    public static void request(Context context, PermissionCallback callback, String... permissions) {
        // Null or empty varargs return at once, and the callback is never invoked.
        if (permissions == null || permissions.length == 0) {
            return;
        }
        List<String> permissionList = new ArrayList<>(permissions.length);
        permissionList.addAll(Arrays.asList(permissions));
        requestWithGuide(context, callback, permissionList);
    }

    public static void requestWithGuide(Context context, final PermissionCallback callback, List<String> permissions) {
        if (permissions != null && !permissions.isEmpty()) {
            // An ArrayList from the caller is passed on as the same object rather than copied; any
            // other List type is copied into a new ArrayList.
            final ArrayList<String> permissionList = permissions instanceof ArrayList ? (ArrayList<String>) permissions : new ArrayList<>(permissions);
            Permissions.request(
                    context,
                    new PermissionCallback(callback) {
                        @Override
                        public final void onResult(boolean isAllGranted, String... permissions) {
                            // Runs the base behaviour first, then hides any tip still showing or
                            // pending for this request.
                            super.onResult(isAllGranted, permissions);
                            TipManager.getInstance().dismiss();
                        }

                        @Override
                        public final void onRequest(Activity activity, String permission) {
                            super.onRequest(activity, permission);
                            // Permissions registered through addIgnoredPermissions never get a
                            // tip.
                            if (TipManager.getInstance().ignoredPermissions.contains(permission)) {
                                return;
                            }
                            if (getConfig().isShowBottomTip()) {
                                TipManager tipManager = TipManager.getInstance();
                                // Clearing every pending message first leaves only the newest
                                // permission's tip scheduled. A second prompt within the delay
                                // cancels the first tip.
                                tipManager.handler.removeCallbacksAndMessages(null);
                                // Post the tip for this permission after the configured delay
                                Message message = Message.obtain();
                                message.what = TipManager.MSG_SHOW_TIP;
                                // The Pair gives the handler both the activity to attach the tip
                                // to and the permission it describes.
                                message.obj = new androidx.core.util.Pair<>(activity, permission);
                                tipManager.handler.sendMessageDelayed(message, getConfig().getDelayMillis());
                            }
                        }
                    },
                    permissionList);
        }
    }

    /**
     * Requires init, then adds the names to TipManager's shared ignored collection, which affects
     * all later requests.
     */
    public static void addIgnoredPermissions(String... permissions) {
        checkInit();
        TipManager.getInstance().ignoredPermissions.addAll(Arrays.asList(permissions));
    }
}
